// Stand-in for com.google.firebase.database.MutableData (Firebase Realtime Database): the data at
// a location while a transaction runs, read and replaced by Transaction.Handler.doTransaction.
package com.google.firebase.database

class MutableData internal constructor(var value: Any?) {
    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(valueType: Class<T>): T? = ValueMapper.fromPlain(value, valueType) as T?
}
