/*
 * Counts a user's favorite and suggested places in Firebase Realtime Database as live flows. Each
 * count flow combines the shared places flow of visible place keys with a per-user listener flow.
 * It emits a new count whenever either source changes. Each listener is removed in awaitClose when
 * the collector stops. A cancelled database read cancels the flow with the error message.
 */
package ru.calnelor.myhomeland.ui.profile

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener

import java.util.concurrent.CancellationException

import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn

import ru.calnelor.myhomeland.di.modules.DatabaseModule

//Класс нужен для того, чтобы посчитать количество предложенного или понравившегося пользователю, проще говоря он отсеивает места
// которые были скрыты.
class CountRepository(val userId: String) {

    var database: DatabaseReference = FirebaseDatabase.getInstance().getReference(DatabaseModule.CURRENT_DATABASE)


    /**
     * Built once per repository, but callbackFlow is cold, so each collector of places registers
     * its own query listener.
     */
    val places: Flow<List<String>> = loadNotHiddenPlaces()

    /**
     * Flow для подсчета любимых мест
     */
    fun favoriteCount(): Flow<Int> = callbackFlow<Int> {
        // With an empty userId the flow emits a single 0 and stays open without touching the
        // database.
        if (userId.isEmpty()) {
            trySend(0)
            awaitClose { }
        } else {
            // combine emits only after both sources have emitted once; e.g. visible keys [a, b]
            // and favorites [a, c] give a count of 1.
            places.combine(
                loadFavorites()
            ) { listOfCheckPlaceFav, listOfFavorite ->
                trySend(listOfFavorite.filter {
                    listOfCheckPlaceFav.contains(it)
                }.size)
            }.launchIn(this)
            awaitClose { }
        }
    }


    /**
     * Flow для подсчета предложенных мест
     */
    fun offerCount(): Flow<Int> = callbackFlow<Int> {
        if (userId.isEmpty()) {
            trySend(0)
            awaitClose { }
        } else {
            places.combine(
                loadSuggestions()
            ) { listOfCheckPlaceOffer, listOfSuggestions ->
                // Только добавленные предложения сверяются со списком видимых мест
                val addedList = listOfSuggestions.child("added").children.mapNotNull { it.key }.filter {
                    // Only added suggestions are checked against the visible places, so keys of
                    // hidden or deleted places under added are dropped.
                    listOfCheckPlaceOffer.contains(it)
                }
                val toConsiderationList = listOfSuggestions.child("consideration").children.mapNotNull { it.key }
                val toRejectedList = listOfSuggestions.child("rejected").children.mapNotNull { it.key }
                // Keys under consideration and rejected are counted without the visibility check;
                // e.g. added {a, x} with only a visible, one under consideration and two rejected
                // give 1 + 1 + 2 = 4.
                trySend(addedList.size + toConsiderationList.size + toRejectedList.size)
            }.launchIn(this)
            awaitClose { }
        }
    }

    private fun loadFavorites(): Flow<List<String>> = callbackFlow {
        if (userId.isEmpty()) {
            trySend(emptyList())
            awaitClose { }
        } else {
            // Only the child keys under users/userId/favorites are used; their values are ignored.
            val userRef = database.child("users").child(userId)
            val favoritesRef = userRef.child("favorites")
            val placeListener = favoritesRef.addValueEventListener(object :
                ValueEventListener {

                override fun onDataChange(snapshot: DataSnapshot) {
                    trySend(snapshot.children.mapNotNull {
                        it.key
                    })
                }

                override fun onCancelled(error: DatabaseError) {
                    // Cancelling the producer scope ends the flow and runs awaitClose, which
                    // removes the listener.
                    cancel(CancellationException(error.message))
                }
            })
            awaitClose {
                favoritesRef.removeEventListener(placeListener)
            }
        }
    }


    private fun loadNotHiddenPlaces(): Flow<List<String>> = callbackFlow {
        val placesRef = database.child("place")
        // equalTo(false) matches only children whose isHidden field holds boolean false, so places
        // without the field are not counted as visible.
        val query: Query = placesRef.orderByChild("isHidden").equalTo(false)
        val eventListener: ValueEventListener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                val lor = snapshot.children.mapNotNull { it.key }
                trySend(lor)
            }

            override fun onCancelled(error: DatabaseError) {
                cancel(CancellationException(error.message))
            }
        }
        query.addValueEventListener(eventListener)
        awaitClose {
            query.removeEventListener(eventListener)
        }
    }

    private fun loadSuggestions(): Flow<DataSnapshot> = callbackFlow {
        // This flow has no empty-userId branch; offerCount calls it only when userId is not empty.
        val userRef = database.child("users").child(userId)
        val suggestionsRef = userRef
        // The listener sits on the whole user node, so any change under it, favorites included,
        // triggers a new snapshot and a recount.
        val placeListener = suggestionsRef.addValueEventListener(object :
            ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                trySend(snapshot)
            }

            override fun onCancelled(error: DatabaseError) {
                cancel(CancellationException(error.message))
            }
        })
        awaitClose {
            suggestionsRef.removeEventListener(placeListener)
        }
    }

}
