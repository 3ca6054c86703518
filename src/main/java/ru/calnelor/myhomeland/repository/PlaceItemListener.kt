/*
 * Pushes each value of a node, mapped to PlaceItem, into a flow's producer scope, staying attached
 * until the caller removes it as observePlace does.
 */
package ru.calnelor.myhomeland.repository

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import java.util.concurrent.CancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import ru.calnelor.myhomeland.model.PlaceItem

class PlaceItemListener(
    private val scope: ProducerScope<PlaceItem?>
) : ValueEventListener {

    override fun onDataChange(snapshot: DataSnapshot) {
        // A node with no value sends null rather than skipping the update.
        scope.trySend(snapshot.getValue(PlaceItem::class.java))
    }

    override fun onCancelled(error: DatabaseError) {
        scope.cancel(CancellationException(error.message))
    }
}
