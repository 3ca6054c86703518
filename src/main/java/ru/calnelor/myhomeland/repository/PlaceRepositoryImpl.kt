/*
 * Reads and writes place records in a Firebase Realtime Database tree: the "place",
 * "placeConsidered" and "placeRejected" nodes, plus photos, videos and comments kept in sibling
 * nodes keyed by place id. Callers get data in one of three ways: raw ValueEventListeners they
 * attach and detach themselves, suspend functions that resume once from a single-value read, or
 * callbackFlows that emit decoded items. Failed or cancelled reads give empty lists, default items
 * or "none" rather than errors. Several methods work on the place currently held by
 * userManager.placeId, so that id must be set before they are called.
 */
package ru.calnelor.myhomeland.repository

import com.google.android.gms.tasks.Task
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ServerValue
import com.google.firebase.database.ValueEventListener
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import ru.calnelor.myhomeland.di.UserManager
import ru.calnelor.myhomeland.model.CommentItem
import ru.calnelor.myhomeland.model.PhotoItem
import ru.calnelor.myhomeland.model.PlaceConsideredItem
import ru.calnelor.myhomeland.model.PlaceDetailItem
import ru.calnelor.myhomeland.model.PlaceItem
import ru.calnelor.myhomeland.model.PlaceRejectedItem
import ru.calnelor.myhomeland.repository.interfaces.PlaceRepository
import ru.calnelor.myhomeland.ui.newplace.PlaceType

class PlaceRepositoryImpl(
    private val userManager: UserManager,
    private val database: DatabaseReference
) : PlaceRepository {

    /**
     * placeRef and placeDetailRef point at the same "place" node; the detail and plain-item
     * loaders read the same data and decode it into different classes.
     */
    val placeRef = database.child("place")
    private val placeDetailRef = database.child("place")
    private val placePhotosRef = database.child("placePhotos")
    private val placeVideoRef = database.child("placeVideo")
    val placeConsideredRef = database.child("placeConsidered")
    val placeRejectedRef = database.child("placeRejected")


    /**
     * The listener stays attached and gets every comment of the current place, ordered by each
     * child's "date" value, on the first load and again after every change.
     */
    override fun loadPlaceComments(listener: ValueEventListener) {
        database.child("placeComments").child(userManager.placeId)
            .orderByChild("date")
            .addValueEventListener(listener)
    }

    /**
     * updateChildren merges only these fields into placeConsidered/<uid> and leaves any other
     * fields of that node in place, unlike setConsideredPlace, which replaces the whole node.
     */
    override fun setPlaceDetail(uid: String, placeDetail: PlaceDetailItem) {
        database.child("placeConsidered").child(uid).updateChildren(
            mapOf(
                "placeId" to placeDetail.placeId,
                "name" to placeDetail.name,
                "region" to placeDetail.region,
                "info" to placeDetail.info,
                "history" to placeDetail.history,
                "extra" to placeDetail.extra,
                "countStars" to placeDetail.countStars,
                "countFavor" to placeDetail.countFavor,
                "recommendedTime" to placeDetail.recommendedTime,
                "countViews" to placeDetail.countViews,
                "latitude" to placeDetail.latitude,
                "longitude" to placeDetail.longitude,
                "image" to placeDetail.image,
                "schedule" to placeDetail.schedule,
                "aroundTheClock" to placeDetail.aroundTheClock
            )
        )
    }

    /**
     * Writes placePhotos/<id>/<index> = path; loadPlacePhotos later turns each such key and value
     * into a PhotoItem(index, path).
     */
    override fun setPlacePhoto(id: String, index: String, path: String): Task<Void> {
        return database.child("placePhotos")
            .child(id)
            .child(index)
            .setValue(path)
    }

    /**
     * Writes the same path as setPlaceCountStars: place/<current placeId>/countStars.
     */
    override fun setPlaceDetailCountStars(countStars: Float) {
        database.child("place")
            .child(userManager.placeId)
            .child("countStars")
            .setValue(countStars)
    }

    override fun setPlaceCountStars(countStars: Float) {
        database.child("place")
            .child(userManager.placeId)
            .child("countStars")
            .setValue(countStars)
    }

    /**
     * setValue replaces any comment already stored under newUuid.
     */
    override fun addComment(newUuid: String, item: CommentItem) {
        database.child("placeComments").child(userManager.placeId).child(newUuid).setValue(item)
    }

    /**
     * Emits the write's success flag once and then stays open, because awaitClose has no end
     * condition; a collector that needs only the result should take the first value. The target
     * sits at the same comment-key level that getCommentUid returns.
     */
    override fun savePhotos(uid: String, photos: List<String>) = callbackFlow<Boolean> {
        database.child("placeComments")
            .child(userManager.placeId).child(uid).child("photos")
            .setValue(photos)
            .addOnCompleteListener { task1->
                trySendBlocking(task1.isSuccessful)
            }
        // The completion listener sends from the Task callback, so the channel must stay open
        // until the collector cancels.
        awaitClose { }
    }

    /**
     * Returns the key of the first comment of the current place whose "userID" equals
     * userManager.userId. It returns "none" when there is no match or the read is cancelled, so
     * callers must compare against "none" rather than check for null.
     */
    override suspend fun getCommentUid(): String = suspendCoroutine { cont ->
        database.child("placeComments").child(userManager.placeId)
            .orderByChild("userID")
            .equalTo(userManager.userId)
            .addListenerForSingleValueEvent(object :
                ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    if (snapshot.children.iterator().hasNext()) {
                        // A new iterator starts at the first child again, so this is the same
                        // child hasNext just checked.
                        cont.resume(snapshot.children.iterator().next().key.toString())
                    } else cont.resume("none")

                }

                override fun onCancelled(error: DatabaseError) {
                    cont.resume("none")
                }

            })
    }

    /**
     * setValue replaces the whole placeConsidered/<id> node with the item.
     */
    override fun setConsideredPlace(placeConsideredItem: PlaceConsideredItem) {
        database.child("placeConsidered").child(placeConsideredItem.id)
            .setValue(placeConsideredItem)
    }

    /**
     * Deletes the entire placeRejected/<id> subtree.
     */
    override fun removeRejectedPlace(id: String) {
        database.child("placeRejected").child(id).removeValue()
    }

    override fun removePlacePhotos(id: String) {
        database.child("placePhotos").child(id).removeValue()

    }

    /**
     * Uses a multi-path update on the root with a server-side increment, so concurrent views from
     * several clients add up instead of overwriting each other.
     */
    override fun incrementViews() {
        database.updateChildren(
            mutableMapOf(
                "place/" + userManager.placeId + "/countViews" to ServerValue.increment(
                    1
                )
            )
        )
    }

    override fun incrementFavorites(id: String) {
        database.updateChildren(
            mutableMapOf(
                "place/$id/countFavor" to ServerValue.increment(
                    1
                )
            )
        )
    }

    /**
     * The server applies increment(-1) as is; nothing here stops countFavor going below zero if
     * decrements outnumber increments.
     */
    override fun decrementFavorites(id: String) {
        database.updateChildren(
            mutableMapOf(
                "place/$id/countFavor" to ServerValue.increment(
                    -1
                )
            )
        )
    }

    /**
     * Reads "place" once and decodes each child as a PlaceDetailItem, skipping children that
     * decode to null. A cancelled read emits an empty list, which looks the same as an empty node.
     * The flow stays open after its one emission.
     */
    override fun loadPlacesDetail() = callbackFlow<List<PlaceDetailItem>> {
        val postListener = object :
            ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                val list = mutableListOf<PlaceDetailItem>()
                for (item in snapshot.children) {
                    val temp = item.getValue(PlaceDetailItem::class.java)
                    if (temp != null)
                        list.add(temp)
                }
                trySendBlocking(list)
            }

            override fun onCancelled(error: DatabaseError) {
                trySendBlocking(mutableListOf())
            }

        }

        // A single-value listener detaches itself after firing, so awaitClose has nothing to
        // remove.
        database.child("place").addListenerForSingleValueEvent(postListener)
        awaitClose { }
    }

    /**
     * Same one-shot read of "place" as loadPlacesDetail, decoded as PlaceItem.
     */
    override fun loadPlaces() = callbackFlow<List<PlaceItem>> {
        val postListener = object :
            ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                val list = mutableListOf<PlaceItem>()
                for (item in snapshot.children) {
                    val temp = item.getValue(PlaceItem::class.java)
                    if (temp != null)
                        list.add(temp)
                }
                trySendBlocking(list)
            }

            override fun onCancelled(error: DatabaseError) {
                trySendBlocking(mutableListOf())
            }

        }

        database.child("place").addListenerForSingleValueEvent(postListener)
        awaitClose { }
    }

    /**
     * When observe is true, the listener stays attached and the full list is emitted again after
     * every change under "placeConsidered". When it is false, exactly one list is emitted. Either
     * way, closing the flow detaches the listener.
     */
    override fun loadConsideredPlaces(observe: Boolean) = callbackFlow<List<PlaceConsideredItem>> {
        val ref = database.child("placeConsidered")
        val listener1 = object :
            ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                val list = mutableListOf<PlaceConsideredItem>()
                for (item in snapshot.children) {
                    val temp = item.getValue(PlaceConsideredItem::class.java)
                    if (temp != null)
                        list.add(temp)
                }
                trySendBlocking(list)
            }

            override fun onCancelled(error: DatabaseError) {
                trySendBlocking(mutableListOf())
            }

        }
        if(observe) ref.addValueEventListener(listener1)
        else ref.addListenerForSingleValueEvent(listener1)
        awaitClose {
            ref.removeEventListener(
                listener1
            )
        }
    }

    /**
     * To detach the listener, pass the same instance to removeConsideredPlacesListener.
     */
    override fun setConsideredPlacesListener(consideredListener: ValueEventListener) {
        database.child("placeConsidered").addValueEventListener(consideredListener)
    }

    override fun removeConsideredPlacesListener(consideredListener: ValueEventListener) {
        database.child("placeConsidered").removeEventListener(consideredListener)
    }

    /**
     * Cancels a pending setMarkerInfoListener read; path and id must match those used there, or
     * nothing is removed.
     */
    override fun removeMarkerInfoListener(path: String, id: String, listener: ValueEventListener) {
        database.child(path)
            .child(id).removeEventListener(
                listener
            )
    }

    /**
     * placeId is read at call time, so it must not change before removePlaceDetailListener runs;
     * otherwise the removal targets a different node and this listener stays attached.
     */
    override fun setPlaceDetailListener(listener: ValueEventListener) {
        database.child("place").child(userManager.placeId)
            .addValueEventListener(listener)
    }

    override fun removePlaceDetailListener(listener: ValueEventListener) {
        database.child("place").child(userManager.placeId)
            .removeEventListener(listener)
    }

    /**
     * One-shot read of <path>/<id>; the listener fires once and then detaches itself.
     */
    override fun setMarkerInfoListener(path: String, id: String, listener: ValueEventListener) {
        database.child(path).child(id)
            .addListenerForSingleValueEvent(listener)
    }

    override fun setRejectedPlacesListener(rejectedListener: ValueEventListener) {
        database.child("placeRejected").addValueEventListener(rejectedListener)
    }

    override fun removeRejectedPlacesListener(rejectedListener: ValueEventListener) {
        database.child("placeRejected").removeEventListener(rejectedListener)

    }

    /**
     * True only when place/<id>/id holds a value; a missing field or a failed get() both give
     * false. The callback resumes the coroutine exactly once.
     */
    override suspend fun isAdded(id: String) = suspendCoroutine<Boolean> { cont ->
        placeRef.child(id).child("id").get().continueWith {
                    if (it.isSuccessful) {
                        if (it.result.value == null)
                            cont.resume(false)
                        else cont.resume(true)
                    } else {
                        cont.resume(false)
                    }
                }
    }

    /**
     * The "video" URL of each child, in snapshot child order. Keys are discarded.
     */
    override suspend fun loadPlaceVideo(id: String): List<String> =
        suspendCoroutine { cont ->
            placeVideoRef.child(id).addListenerForSingleValueEvent(object :
                ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    val idList = mutableListOf<String>()
                    snapshot.children.forEach {
                        it.child("video").getValue(String::class.java)?.let { it1 -> idList.add(it1) }
                    }
                    cont.resume(idList)
                }

                // Cancellation gives an empty list, the same as a place with no videos.
                override fun onCancelled(error: DatabaseError) {
                    cont.resume(mutableListOf())
                }
            })
        }

    override suspend fun loadPlacePhotos(id: String): List<PhotoItem> =
        suspendCoroutine { cont ->
            placePhotosRef.child(id).addListenerForSingleValueEvent(object :
                ValueEventListener {
                // Each child key is the index written by setPlacePhoto and its value the stored
                // path; the list follows the snapshot's child order.
                override fun onDataChange(snapshot: DataSnapshot) {
                    val idList = mutableListOf<PhotoItem>()
                    snapshot.children.forEach {
                        it.getValue(String::class.java)
                            ?.let { it1 -> idList.add(PhotoItem(it.key!!, it1)) }
                    }
                    cont.resume(idList)
                }

                override fun onCancelled(error: DatabaseError) {
                    cont.resume(mutableListOf())
                }
            })
        }

    /**
     * PlaceType values other than CONSIDERED and REJECTED read from "place". A missing node or a
     * cancelled read resumes with a default PlaceDetailItem, never null.
     */
    override suspend fun loadPlaceDetail(id: String, type: PlaceType): PlaceDetailItem =
        suspendCoroutine { cont ->
            val ref: DatabaseReference = when (type) {
                PlaceType.ADDED -> placeDetailRef
                PlaceType.CONSIDERED -> placeConsideredRef
                PlaceType.REJECTED -> placeRejectedRef
                else -> {
                    placeDetailRef
                }
            }
            ref.child(id).addListenerForSingleValueEvent(object :
                ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    cont.resume(snapshot.getValue(PlaceDetailItem::class.java) ?: PlaceDetailItem())
                }

                override fun onCancelled(error: DatabaseError) {
                    cont.resume(PlaceDetailItem())
                }
            })
        }

    /**
     * The node is chosen by type the same way as in loadPlaceDetail. The listener stays attached,
     * and each change emits a new pair.
     */
    override suspend fun loadPlaceWithDetail(
        type: PlaceType,
        id: String
    ): Flow<Pair<PlaceItem, PlaceDetailItem>> {
        val ref: DatabaseReference = when (type) {
            PlaceType.ADDED -> placeRef
            PlaceType.CONSIDERED -> placeConsideredRef
            PlaceType.REJECTED -> placeRejectedRef
            else -> {
                placeRef
            }
        }
        return callbackFlow<Pair<PlaceItem, PlaceDetailItem>> {
            val listener = ref.child(id).addValueEventListener(object :
                ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    // The same snapshot is decoded twice, once into each class; either half keeps
                    // its default when decoding gives null, for example when the node does not
                    // exist.
                    var pair1 = Pair(PlaceItem(), PlaceDetailItem())
                    snapshot.getValue(PlaceDetailItem::class.java)?.let {
                        pair1 = pair1.copy(second = it)
                    }
                    snapshot.getValue(PlaceItem::class.java)?.let {
                        pair1 = pair1.copy(first = it)
                    }
                    trySendBlocking(pair1)
                }

                override fun onCancelled(error: DatabaseError) {
                    trySendBlocking(Pair(PlaceItem(), PlaceDetailItem()))
                }

            })
            // addValueEventListener returns the listener it was given, so this removes exactly the
            // one added above.
            awaitClose { ref.child(id).removeEventListener(listener) }
        }
    }

    /**
     * Live counterpart of loadPlace(): it emits a default PlaceItem when the node is missing or
     * the read is cancelled, and a new item after each change.
     */
    override suspend fun loadPlace(type: PlaceType, id: String): Flow<PlaceItem> {
        val ref: DatabaseReference = when (type) {
            PlaceType.ADDED -> placeRef
            PlaceType.CONSIDERED -> placeConsideredRef
            PlaceType.REJECTED -> placeRejectedRef
            else -> {
                placeRef
            }
        }
        return callbackFlow<PlaceItem> {
            val listener = ref.child(id).addValueEventListener(object :
                ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    val temp = snapshot.getValue(PlaceItem::class.java) ?: PlaceItem()
                    trySendBlocking(temp)
                }

                override fun onCancelled(error: DatabaseError) {
                    trySendBlocking(PlaceItem())
                }

            })
            awaitClose { ref.child(id).removeEventListener(listener) }
        }
    }

    /**
     * One-shot read that gives a default PlaceConsideredItem for a missing node or a cancelled
     * read.
     */
    override suspend fun loadConsideredPlace(id: String): PlaceConsideredItem =
        suspendCoroutine { cont ->
            placeConsideredRef.child(id).addListenerForSingleValueEvent(object :
                ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    val temp = snapshot.getValue(PlaceConsideredItem::class.java) ?: PlaceConsideredItem()
                    cont.resume(temp)
                }

                override fun onCancelled(error: DatabaseError) {
                    cont.resume(PlaceConsideredItem())

                }
            })
        }

    /**
     * One-shot read that gives a default PlaceRejectedItem for a missing node or a cancelled read.
     */
    override suspend fun loadRejectedPlace(id: String): PlaceRejectedItem =
        suspendCoroutine { cont ->
            placeRejectedRef.child(id).addListenerForSingleValueEvent(object :
                ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    val temp = snapshot.getValue(PlaceRejectedItem::class.java)
                    cont.resume(temp ?: PlaceRejectedItem())
                }

                override fun onCancelled(error: DatabaseError) {
                    cont.resume(PlaceRejectedItem())
                }
            })
        }

    /**
     * Reads the current place once. A missing node gives null, while a cancelled read gives a
     * default PlaceItem, so callers can tell the two cases apart.
     */
    override suspend fun loadPlace(): PlaceItem? = suspendCoroutine { cont ->
        placeRef.child(userManager.placeId)
            .addListenerForSingleValueEvent(object :
                ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    val temp = snapshot.getValue(PlaceItem::class.java)
                    cont.resume(temp)
                }

                override fun onCancelled(error: DatabaseError) {
                    cont.resume(PlaceItem())
                }

            })

    }

}
