/*
 * Reads and writes a Firebase Realtime Database tree whose top-level children are "category",
 * "place", "region" and "compilation". Places come back as cold flows built with callbackFlow,
 * which emit one list per snapshot and detach their listener when collection stops. Categories and
 * regions are one-shot suspending reads that resume with a list, or with an empty list if the read
 * is cancelled. The remaining methods attach and detach caller-supplied listeners, so the same
 * listener object must be passed to the matching remove call.
 */
package ru.calnelor.myhomeland.repository

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import ru.calnelor.myhomeland.di.UserManager
import ru.calnelor.myhomeland.model.CategoryItem
import ru.calnelor.myhomeland.model.PlaceDetailItem
import ru.calnelor.myhomeland.model.PlaceItem
import ru.calnelor.myhomeland.model.RegionItem
import ru.calnelor.myhomeland.repository.interfaces.FirebaseRepository
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Every path used below is a child of the injected database reference.
 */
class FirebaseRepositoryImpl(
    private val userManager: UserManager,
    private val database: DatabaseReference
) : FirebaseRepository {
    /**
     * Reads all categories once and writes weight 0 to each one; the writes are issued from the
     * callback after this call has returned.
     */
    override suspend fun setWeight() {
        val refCat = database.child("category")
        refCat.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // The anonymous GenericTypeIndicator subclass keeps the Map<String, CategoryItem>
                // type at runtime, so the node's keys become map keys; a missing node yields null
                // and then an empty map.
                val type = object : GenericTypeIndicator<Map<String, CategoryItem>>() {}
                val items = snapshot.getValue(type) ?: mapOf()
                // Every category gets the same value, so the sort only fixes the order of the
                // writes: three categories produce three writes of 0.
                val cats = items.values.sortedBy { it.name }
                cats.forEach {
                    // The path is category/<id>/weight, built from the item's id field, not from
                    // the map key.
                    refCat.child(it.id).child("weight").setValue(0)
                }

                refCat.removeEventListener(this)
            }

            override fun onCancelled(error: DatabaseError) {
                refCat.removeEventListener(this)
            }
        })

    }

    /**
     * Nothing is read until the flow is collected; each collector registers its own listener.
     */
    override fun loadPlaces(observe: Boolean): Flow<List<PlaceItem>> =
        callbackFlow {
            val ref = database.child("place")
            val listener = object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    val places = mutableListOf<PlaceItem>()
                    snapshot.children.forEach {
                        // Children that deserialize to null are skipped rather than added.
                        it.getValue(PlaceItem::class.java)?.let { place ->
                            places.add(place)
                        }
                    }

                    // onDataChange is not a coroutine, so the non-suspending trySend is used to
                    // emit.
                    trySend(places)
                }

                // A cancelled read closes the flow.
                override fun onCancelled(error: DatabaseError) {
                    close()
                }
            }

            // With observe true, every change emits a fresh full list; with false, one list is
            // emitted and the flow stays open until the collector cancels.
            if (observe) {
                ref.addValueEventListener(listener)
            } else {
                ref.addListenerForSingleValueEvent(listener)
            }

            // Keeps the producer suspended and detaches the listener when the flow is closed or
            // cancelled.
            awaitClose { ref.removeEventListener(listener) }
        }

    override suspend fun loadPlaceDetails(observe: Boolean): Flow<List<PlaceDetailItem>> =
        callbackFlow {
            val ref = database.child("place")

            val listener = object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    val places = mutableListOf<PlaceDetailItem>()
                    snapshot.children.forEach {
                        val item = it.getValue(PlaceDetailItem::class.java)
                        // Copies the child's node key into placeId, so each item carries the key
                        // it was stored under.
                        item?.placeId = it.key
                        places.add(item!!)
                    }
                    trySend(places)
                }

                override fun onCancelled(error: DatabaseError) {
                    close()
                }
            }

            if (observe) {
                ref.addValueEventListener(listener)
            } else {
                ref.addListenerForSingleValueEvent(listener)
            }

            awaitClose { ref.removeEventListener(listener) }
        }

    override suspend fun loadCategories(): List<CategoryItem> {
        // The continuation is resumed exactly once, from whichever callback fires.
        return suspendCoroutine { cont ->
            val ref = database.child("category")

            ref.addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    val items = snapshot.getValue(object : GenericTypeIndicator<Map<String, CategoryItem>>() {}) ?: mapOf()
                    // Categories are returned in ascending name order, not in database key order.
                    val cats = items.values.sortedBy { it.name }

                    cont.resume(cats)

                    ref.removeEventListener(this)
                }

                // A cancelled read resumes the caller with an empty list.
                override fun onCancelled(error: DatabaseError) {
                    cont.resume(emptyList())
                    ref.removeEventListener(this)
                }
            })
        }
    }

    override suspend fun loadRegions(): List<RegionItem> {
        return suspendCoroutine { cont ->
            val ref = database.child("region").orderByChild("region")
            ref.addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    // The list follows the query's child order and is not re-sorted here.
                    val regions = snapshot.children.mapNotNull { it.getValue(RegionItem::class.java) }

                    cont.resume(regions)
                    ref.removeEventListener(this)
                }

                // As in loadCategories, a cancelled read resumes the caller with an empty list.
                override fun onCancelled(error: DatabaseError) {
                    cont.resume(emptyList())
                    ref.removeEventListener(this)
                }
            })
        }
    }

    /**
     * The listener fires on every change under "category" until removeCategoryListener is called
     * with the same object.
     */
    override fun setCategoryListener(listener: ValueEventListener) {
        database.child("category").addValueEventListener(listener)
    }

    override fun removeCategoryListener(listener: ValueEventListener) {
        database.child("category").removeEventListener(listener)
    }

    override fun setRegionListener(listener: ValueEventListener) {
        // Region listeners are attached to the query ordered by "region", so snapshots arrive in
        // that order.
        database.child("region").orderByChild("region").addValueEventListener(listener)
    }

    override fun removeRegionListener(listener: ValueEventListener) {
        database.child("region").removeEventListener(listener)
    }

    override fun setCompilationListener(listener: ValueEventListener) {
        // Compilation snapshots go to the caller's listener without being parsed here.
        database.child("compilation").addValueEventListener(listener)
    }

    override fun removeCompilationListener(listener: ValueEventListener) {
        database.child("compilation").removeEventListener(listener)
    }
}
