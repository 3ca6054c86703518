/*
 * Reads and writes the current user's data in a Firebase Realtime Database tree, mostly under
 * users/<userId>, with the id taken from UserManager on each call. One-shot reads are wrapped in
 * suspendCoroutine and resume once with the result, or with null or false when the read is
 * cancelled. Continuous reads are exposed as callbackFlow streams that detach their listener in
 * awaitClose. The set/remove listener pairs let callers attach their own ValueEventListener and
 * later detach it. Removal only works when the caller passes back the same instance.
 */
package ru.calnelor.myhomeland.repository

import android.net.Uri
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import ru.calnelor.myhomeland.di.UserManager
import ru.calnelor.myhomeland.repository.interfaces.UserRepository

/**
 * Keeps no state beyond its two dependencies. Paths are rebuilt from userManager on every call, so
 * a user change affects later calls but not listeners already attached to the old user's path.
 */
class UserRepositoryImpl(
    private val userManager: UserManager,
    private val database: DatabaseReference,
) : UserRepository {

    /**
     * Overwrites users/<userId>/avatarURL with the URI's string form. Any listener set by
     * updateUserAvatar then copies it into userManager.photoUrl.
     */
    override fun savePicture(downloadUri: Uri) {
        database.child("users")
            .child(userManager.userId)
            .child("avatarURL")
            .setValue(downloadUri.toString())
    }

    /**
     * Deletes only the token/<userId>/<token> entry for the current token. When currentToken is
     * null, nothing is sent.
     */
    override fun removeToken() {
        userManager.currentToken?.let { currentToken ->
            database
                .child("token")
                .child(userManager.userId)
                .child(currentToken)
                .removeValue()
        }
    }

    /**
     * The place comes from userManager.placeId, not a parameter. The query keeps comments under
     * placeComments/<placeId> whose userID child equals the current user and returns the key of
     * the first match. It returns null when nothing matches or the read is cancelled.
     */
    override suspend fun getUserCommitId(): String? = suspendCoroutine {
        database
            .child("placeComments").child(userManager.placeId)
            .orderByChild("userID").equalTo(userManager.userId)
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    // All matches share the same userID, so Firebase orders them by key and the
                    // smallest key is returned.
                    val userCommitId = dataSnapshot.children.firstOrNull()?.key
                    it.resume(userCommitId)
                }

                override fun onCancelled(error: DatabaseError) {
                    it.resume(null)
                }
            })
    }

    /**
     * Attaches a persistent listener and keeps no reference to it, so it goes on updating
     * userManager.photoUrl after this returns. Each call adds one more listener.
     */
    override fun updateUserAvatar() {
        database
            .child("users")
            .child(userManager.userId)
            .child("avatarURL")
            .addValueEventListener(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    // A missing avatar (null value) leaves the cached photoUrl unchanged.
                    if (dataSnapshot.value != null) {
                        userManager.photoUrl = dataSnapshot.value as String
                    }
                }

                override fun onCancelled(databaseError: DatabaseError) { }
            })
    }

    /**
     * Signed-out users get false without any read, so userId is not used for them.
     */
    override suspend fun checkPlaceIsFavorite(placeId: String): Boolean = suspendCoroutine {
        if (!userManager.logined) {
            it.resume(false)
            return@suspendCoroutine
        }
        database
            .child("users")
            .child(userManager.userId)
            .child("favorites")
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    // Matched by key because addToFavorites stores the place id as the key and a
                    // timestamp as the value. For example, a favorites node holding key p7 makes
                    // checkPlaceIsFavorite("p7") true.
                    val isFavorite = dataSnapshot.children.any { dataSnapshot -> dataSnapshot.key == placeId }
                    it.resume(isFavorite)
                }

                override fun onCancelled(databaseError: DatabaseError) {
                    it.resume(false)
                }
            })
    }

    override suspend fun checkPlaceIsAdded(placeId: String): Boolean = suspendCoroutine {
        if (!userManager.logined) {
            it.resume(false)
            return@suspendCoroutine
        }
        database.child("users")
            .child(userManager.userId)
            .child("placeForRoutes")
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    // Unlike favorites, placeForRoutes is matched by child value, so an entry
                    // counts only if its string value equals placeId.
                    it.resume(dataSnapshot.children.any { dataSnapshot -> dataSnapshot.getValue(String::class.java) == placeId })
                }

                override fun onCancelled(databaseError: DatabaseError) {
                    it.resume(false)
                }
            })
    }

    /**
     * With observe true, a new list is emitted on every change. With observe false, exactly one
     * list is emitted, but the flow stays open until the collector cancels, because awaitClose
     * still suspends.
     */
    override fun loadConsideredPlaces(observe: Boolean): Flow<List<String>> =
        callbackFlow {
            val dataReference = database
                .child("users")
                .child(userManager.userId)
                .child("consideration")

            val listener = object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    val list = mutableListOf<String>()
                    dataSnapshot.children.forEach { data ->
                        val placeId = data.getValue(String::class.java)
                        // Null children are skipped, so the list may be shorter than the child
                        // count.
                        if (placeId != null) {
                            list.add(placeId)
                        }
                    }
                    // trySend does not suspend inside the database callback, and its result is
                    // ignored.
                    trySend(list)
                }

                override fun onCancelled(error: DatabaseError) {
                    // Cancelling the producer ends the flow for collectors and runs awaitClose,
                    // which detaches the listener.
                    cancel(CancellationException(error.message))
                }
            }
            if (observe) dataReference.addValueEventListener(listener)
            else dataReference.addListenerForSingleValueEvent(listener)
            awaitClose { dataReference.removeEventListener(listener) }
        }

    /**
     * push() only generates a unique, time-ordered key on the client. Nothing is written to the
     * database.
     */
    override fun getConsiderationKey(): String? {
        val reference = database.child("users")
            .child(userManager.userId)
            .child("consideration")
            .push()
        return reference.key
    }

    /**
     * Removal needs the same listener instance and the same path. If userId changes between set
     * and remove, the listener stays attached to the old user's node.
     */
    override fun setAddedPlacesListener(addedPlacesListener: ValueEventListener) {
        database.child("users")
            .child(userManager.userId)
            .child("added")
            .addValueEventListener(addedPlacesListener)
    }

    override fun removeAddedPlacesListener(addedPlacesListener: ValueEventListener) {
        database.child("users")
            .child(userManager.userId)
            .child("added")
            .removeEventListener(addedPlacesListener)
    }

    override fun setRejectedPLaceListener(dataListener: ValueEventListener) {
        database
            .child("users")
            .child(userManager.userId)
            .child("rejected")
            .addValueEventListener(dataListener)
    }

    override fun removeRejectedPLaceListener(dataListener: ValueEventListener) {
        database
            .child("users")
            .child(userManager.userId)
            .child("rejected")
            .removeEventListener(dataListener)
    }

    override fun removeConsideredPlacesListener(dataListener: ValueEventListener) {
        database
            .child("users")
            .child(userManager.userId)
            .child("consideration")
            .removeEventListener(dataListener)
    }

    override fun setConsideredPlacesListener(dataListener: ValueEventListener) {
        database
            .child("users")
            .child(userManager.userId)
            .child("consideration")
            .addValueEventListener(dataListener)
    }

    /**
     * Stores the id as both key and value. loadConsideredPlaces reads the values, and
     * removeConsideredPlace deletes by key, so the two stay consistent.
     */
    override fun addConsideredPlace(id: String) {
        database
            .child("users")
            .child(userManager.userId)
            .child("consideration")
            .child(id)
            .setValue(id)
    }

    override fun removeConsideredPlace(id: String) {
        database
            .child("users")
            .child(userManager.userId)
            .child("consideration")
            .child(id)
            .removeValue()
    }

    /**
     * Uses the same key-equals-value layout as consideration, so removeRejectedPlace can delete by
     * id.
     */
    override fun addRejectedPlace(id: String) {
        database.child("users")
            .child(userManager.userId)
            .child("rejected")
            .child(id)
            .setValue(id)
    }

    override fun removeRejectedPlace(id: String) {
        database.child("users")
            .child(userManager.userId)
            .child("rejected")
            .child(id)
            .removeValue()
    }

    /**
     * Login state is checked once, when collection starts. A user who logs in later keeps
     * receiving nothing more until the flow is collected again.
     */
    override fun getFavoritesFlow(): Flow<List<String>> =
        callbackFlow {
            if (!userManager.logined) {
                // Not logged in: emit an empty list and keep the flow open until it is closed
                trySend(listOf())
                awaitClose()
            } else {
                val reference = database
                    .child("users")
                    .child(userManager.userId)
                    .child("favorites")

                // addValueEventListener returns the listener it was given, which is kept so
                // awaitClose can detach it.
                val listener = reference.addValueEventListener(object : ValueEventListener {
                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                        val list = mutableListOf<String>()
                        // The list is built from keys: the place ids under which addToFavorites stores the date.
                        dataSnapshot.children.forEach { data ->
                            data.key?.let { list.add(it) }
                        }
                        trySend(list)
                    }

                    override fun onCancelled(error: DatabaseError) {
                        // A database cancellation ends the flow and triggers the removal in
                        // awaitClose.
                        cancel(CancellationException(error.message))
                    }
                })

                awaitClose {
                    reference.removeEventListener(listener)
                }
            }
        }

    /**
     * The value is the current time, formatted with the device's default locale and time zone. The
     * other methods here read only the key.
     */
    override fun addToFavorites(id: String) {
        database
            .child("users")
            .child(userManager.userId)
            .child("favorites")
            .child(id)
            .setValue(SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date()))
    }

    /**
     * Detaches only if this exact listener was attached to the current user's favorites node, for
     * example by setFavoriteListener.
     */
    override fun removeFavoriteListener(listener: ValueEventListener) {
        database.child("users").child(userManager.userId).child("favorites")
            .removeEventListener(listener)
    }

    override fun setFavoriteListener(listener: ValueEventListener) {
        database.child("users").child(userManager.userId).child("favorites")
            .addValueEventListener(listener)
    }

    /**
     * Deleting the key is seen by getFavoritesFlow and checkPlaceIsFavorite as the place leaving
     * the favorites.
     */
    override fun removeFromFavorites(id: String) {
        database.child("users").child(userManager.userId).child("favorites").child(id).removeValue()
    }
}
