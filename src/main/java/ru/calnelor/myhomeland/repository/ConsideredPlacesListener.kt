/*
 * Streams a node's children into a flow's producer scope as a list of PlaceConsideredItem, sending
 * one fresh list per database update.
 */
package ru.calnelor.myhomeland.repository

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import ru.calnelor.myhomeland.model.PlaceConsideredItem

class ConsideredPlacesListener(
    private val scope: ProducerScope<List<PlaceConsideredItem>>
) : ValueEventListener {

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        val tempList = ArrayList<PlaceConsideredItem>()
        // Children whose value maps to null are skipped, and each kept item's id is overwritten
        // with its child key, so ids come from the node path rather than stored fields.
        dataSnapshot.children.forEach { child ->
            child.getValue(PlaceConsideredItem::class.java)?.also { it ->
                child.key?.also { id -> it.id = id } ?: run { it.id = "" }
                tempList.add(it)
            }
        }
        scope.trySend(tempList)
    }

    override fun onCancelled(error: DatabaseError) {
        // A database error closes the producer with a cancellation carrying the error message,
        // which ends the stream for its collector.
        scope.cancel(CancellationException(error.message))
    }
}
