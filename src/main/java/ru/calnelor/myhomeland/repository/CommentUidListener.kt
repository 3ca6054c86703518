/*
 * Turns one database read into a single String answer for a suspended coroutine.
 */
package ru.calnelor.myhomeland.repository

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class CommentUidListener(private val cont: Continuation<String?>) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        // Only the first child's key is kept; an empty snapshot yields null, the same answer as a
        // cancelled read.
        val childFirst = snapshot.children.firstOrNull()
        cont.resume(childFirst?.key)
    }

    override fun onCancelled(error: DatabaseError) {
        cont.resume(null)
    }
}
