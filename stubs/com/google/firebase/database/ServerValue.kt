// Stand-in for com.google.firebase.database.ServerValue (Firebase Realtime Database): increment()
// makes a marker that the in-memory tree adds to the number stored where it is written.
package com.google.firebase.database

object ServerValue {
    @JvmStatic
    fun increment(delta: Long): Any = Increment(delta)

    internal class Increment(val delta: Long)
}
