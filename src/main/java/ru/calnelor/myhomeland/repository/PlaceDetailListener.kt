/*
 * Answers a suspended coroutine with one read of a node mapped to PlaceDetailItem, then removes
 * itself so the node does not call it again.
 */
package ru.calnelor.myhomeland.repository

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import ru.calnelor.myhomeland.model.PlaceDetailItem

class PlaceDetailListener(
    private val cont: Continuation<PlaceDetailItem?>,
    private val child: DatabaseReference
) : ValueEventListener {

    override fun onDataChange(snapshot: DataSnapshot) {
        val place = snapshot.getValue(PlaceDetailItem::class.java)
        cont.resume(place)
        child.removeEventListener(this)
    }

    /**
     * Cancellation resumes with null, the same answer as a node that holds no value.
     */
    override fun onCancelled(error: DatabaseError) {
        cont.resume(null)
        child.removeEventListener(this)
    }

}
