/*
 * Keeps a signed-in user's favorite places in Firebase Realtime Database and a per-place favorites
 * counter in step with them. add stores a timestamp under users/<userId>/favorites/<placeId> and
 * raises place/<placeId>/countFavor by one in a transaction. remove deletes that entry and lowers
 * the counter the same way. loadAll turns the user's favorites node into a flow of place ids that
 * emits again on each change. Neither write is awaited, so add and remove return before the
 * database confirms them.
 */
package ru.calnelor.myhomeland.repository

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.MutableData
import com.google.firebase.database.Transaction
import com.google.firebase.database.ValueEventListener

import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.CancellationException

import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

import ru.calnelor.myhomeland.di.UserManager
import ru.calnelor.myhomeland.repository.interfaces.FavoriteRepository

class FavoriteRepositoryImpl(
    private val userManager: UserManager,
    private val database: DatabaseReference
) : FavoriteRepository {

    override suspend fun add(placeId: String) {
        // The stored value is the local time formatted as yyyy-MM-dd HH:mm:ss, and loadAll later
        // keeps only the key.
        database.child("users").child(userManager.userId).child("favorites").child(placeId)
            .setValue(SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date()).toString())
        val reference = database.child("place").child(placeId).child("countFavor")
        // The counter is incremented by one inside a transaction. If countFavor is
        // absent the read gives null and nothing is written.
        reference.runTransaction(object : Transaction.Handler {
            override fun doTransaction(currentData: MutableData): Transaction.Result {
                val temp = currentData.getValue(Int::class.java)
                if (temp != null) {
                    val push = temp+1
                    currentData.value = push
                }
                return Transaction.success(currentData)
            }

            // A failed update is ignored, and the favorite entry stays written.
            override fun onComplete(error: DatabaseError?, committed: Boolean, currentData: DataSnapshot?) {
            }
        })
    }

    override suspend fun remove(placeId: String) {
        database.child("users").child(userManager.userId).child("favorites").child(placeId)
            .removeValue()
        val reference =  database.child("place").child(placeId).child("countFavor")
        // Mirrors the transaction in add, so a counter of 5 becomes 4 and a missing counter stays
        // missing.
        reference.runTransaction(object : Transaction.Handler {
            override fun doTransaction(currentData: MutableData): Transaction.Result {
                val temp = currentData.getValue(Int::class.java)
                if (temp != null) {
                    val push = temp-1
                    currentData.value = push
                }
                return Transaction.success(currentData)
            }

            // As in add, a failed decrement is not reported and the favorite entry stays removed.
            override fun onComplete(error: DatabaseError?, committed: Boolean, currentData: DataSnapshot?) {
            }
        })
    }

    override fun loadAll(): Flow<List<String>> = callbackFlow {
        // A signed-out user gets one empty list, and awaitClose suspends here until the flow
        // closes, so that collector does not reach the listener below.
        if (!userManager.logined) {
            trySend(emptyList())
            awaitClose {}
        }

        val reference = database.child("users").child(userManager.userId).child("favorites")

        // addValueEventListener returns the listener it was given, and it is kept so awaitClose
        // can detach it.
        val listener = reference.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // The whole favorites node is read on every change. Entries without a key or a
                // string value are skipped, and only ids are sent, so {p1: time, p2: time} emits
                // [p1, p2].
                val favorites = mutableMapOf<String, String>()
                for (dataSnapshot in snapshot.children) {
                    val id = dataSnapshot.key ?: continue
                    val data = dataSnapshot.getValue(String::class.java) ?: continue
                    favorites[id] = data
                }
                trySend(favorites.keys.toList())
            }

            override fun onCancelled(error: DatabaseError) {
                // A read error cancels the flow's scope and carries the database error message.
                cancel(CancellationException(error.message))
            }
        })

        // Detaching the listener when collection stops ends the database callbacks for this flow.
        awaitClose { reference.removeEventListener(listener) }
    }

}
