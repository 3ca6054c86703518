// Stand-in for com.google.firebase.database.Transaction (Firebase Realtime Database): the handler
// that DatabaseReference.runTransaction runs, and the result that commits its data.
package com.google.firebase.database

object Transaction {
    interface Handler {
        fun doTransaction(currentData: MutableData): Result

        fun onComplete(error: DatabaseError?, committed: Boolean, currentData: DataSnapshot?)
    }

    class Result internal constructor(internal val data: MutableData)

    fun success(resultData: MutableData): Result = Result(resultData)
}
