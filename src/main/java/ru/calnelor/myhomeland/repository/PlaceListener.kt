/*
 * Reads a node once for a suspended coroutine that wants a PlaceItem, detaching itself after the
 * first answer.
 */
package ru.calnelor.myhomeland.repository

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import ru.calnelor.myhomeland.model.PlaceItem

class PlaceListener(
    private val cont: Continuation<PlaceItem?>,
    private val child: DatabaseReference
) : ValueEventListener {

    override fun onDataChange(snapshot: DataSnapshot) {
        // Resumes with the mapped PlaceItem, or null when the snapshot holds none.
        cont.resume(snapshot.getValue(PlaceItem::class.java))
        // Removing after resuming keeps later changes to the node from calling this listener
        // again.
        child.removeEventListener(this)
    }

    /**
     * A failed read answers null, just like a missing place.
     */
    override fun onCancelled(error: DatabaseError) {
        child.removeEventListener(this)
        cont.resume(null)
    }
}
