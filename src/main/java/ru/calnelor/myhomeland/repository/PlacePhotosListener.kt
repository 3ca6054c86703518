/*
 * Collects a node's children into a list of PhotoItem for a suspended coroutine, accepting
 * children stored either as plain strings or as objects, then detaches itself.
 */
package ru.calnelor.myhomeland.repository

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseException
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import ru.calnelor.myhomeland.model.PhotoItem

class PlacePhotosListener(
    private val cont: Continuation<List<PhotoItem>>,
    private val child: DatabaseReference
) : ValueEventListener {

    override fun onDataChange(snapshot: DataSnapshot) {
        val temp = mutableListOf<PhotoItem>()
        for (snap in snapshot.children) {
            try {
                // A plain string child is wrapped as the item's url, so both storage shapes
                // produce the same item type.
                if (snap.value is String) {
                    val url = snap.getValue(String::class.java)
                    if (url != null) temp.add(PhotoItem(url))
                } else {
                    // It's a PhotoItem object
                    snap.getValue(PhotoItem::class.java)?.also { temp.add(it) }
                }
            } catch (e: DatabaseException) {
                // Skip invalid data that doesn't match expected types
            }
        }
        // Children that failed to convert are left out, so the list can be shorter than the child
        // count; a node with no children gives an empty list.
        cont.resume(temp)
        child.removeEventListener(this)
    }

    override fun onCancelled(error: DatabaseError) {
        cont.resume(emptyList())
        child.removeEventListener(this)
    }

}
