/*
 * Streams each value of a node into a flow's producer scope as a pair, mapping the same snapshot
 * twice: once as PlaceItem and once as PlaceDetailItem.
 */
package ru.calnelor.myhomeland.repository

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import java.util.concurrent.CancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import ru.calnelor.myhomeland.model.PlaceDetailItem
import ru.calnelor.myhomeland.model.PlaceItem

class PlaceWithDetailListener(
    private val scope: ProducerScope<Pair<PlaceItem?, PlaceDetailItem?>>
) : ValueEventListener {

    override fun onDataChange(snapshot: DataSnapshot) {
        // Both halves read the same fields, so each carries only the properties its own class
        // declares; both are null when the node is empty.
        scope.trySend(
            Pair(
                snapshot.getValue(PlaceItem::class.java),
                snapshot.getValue(PlaceDetailItem::class.java)
            )
        )
    }

    override fun onCancelled(error: DatabaseError) {
        scope.cancel(CancellationException(error.message))
    }

}
