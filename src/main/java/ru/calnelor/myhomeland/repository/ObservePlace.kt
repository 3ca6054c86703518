/*
 * Keeps a PlaceItemListener attached to a node while the producer is open; awaitClose suspends
 * until closing and then removes that listener.
 */
package ru.calnelor.myhomeland.repository

import com.google.firebase.database.DatabaseReference
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import ru.calnelor.myhomeland.model.PlaceItem

suspend fun ProducerScope<PlaceItem?>.observePlace(child: DatabaseReference) {
    val placeListener = child.addValueEventListener(PlaceItemListener(this))
    awaitClose {
        child.removeEventListener(placeListener)
    }
}
