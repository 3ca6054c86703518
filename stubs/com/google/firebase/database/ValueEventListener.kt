// Stand-in for com.google.firebase.database.ValueEventListener (Firebase Realtime Database):
// receives the data at a location or query, on the main thread.
package com.google.firebase.database

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)

    fun onCancelled(error: DatabaseError)
}
