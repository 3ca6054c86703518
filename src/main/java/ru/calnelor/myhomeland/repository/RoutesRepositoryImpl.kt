/*
 * Reads and writes route records and each user's route and place lists in a Firebase Realtime
 * Database tree. Route records live under "routes/<id>", and the user's route ids and saved place
 * ids live under "users/<userId>/routesID" and "users/<userId>/placeForRoutes". Most read methods
 * wrap a ValueEventListener in a callbackFlow: the listener pushes each snapshot into the channel,
 * onCancelled cancels the flow, and awaitClose detaches the listener when collection stops. An
 * observe flag picks between a live listener and a single read. Suspend loaders take the first
 * emission, and write methods return without waiting for the database task.
 */
package ru.calnelor.myhomeland.repository

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.ValueEventListener
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.withContext
import ru.calnelor.myhomeland.di.UserManager
import ru.calnelor.myhomeland.repository.interfaces.RoutesRepository
import ru.calnelor.myhomeland.ui.route.RouteItem

/**
 * userManager supplies the login state and the userId used in every per-user path, and database is
 * the node under which "routes" and "users" are resolved.
 */
class RoutesRepositoryImpl(
    private val userManager: UserManager,
    private val database: DatabaseReference
) : RoutesRepository {

    /**
     * Emits the string values under placeForRoutes again on each change; when logged out, an empty
     * list is sent first.
     */
    override fun loadAddedPlaces() = callbackFlow {
        if (!userManager.logined) {
            trySend(listOf())
            awaitClose { }
        }
        val updatedPlacesRef = database
            .child("users")
            .child(userManager.userId)
            .child("placeForRoutes")
        val listener = object : ValueEventListener {

            override fun onDataChange(snapshot: DataSnapshot) {
                val myAddedPlacesList = mutableListOf<String>()
                // Children whose value reads as null are skipped rather than failing the whole
                // list.
                snapshot.children.forEach { childSnapshot ->
                    childSnapshot.getValue(String::class.java)?.let { item ->
                        myAddedPlacesList.add(item)
                    }
                }
                trySend(myAddedPlacesList)
            }

            override fun onCancelled(error: DatabaseError) {
                // A database error, such as a denied read, cancels the producer scope with the
                // error message, which ends the flow for the collector.
                cancel(CancellationException(error.message))
            }
        }
        updatedPlacesRef.addValueEventListener(listener)
        awaitClose { updatedPlacesRef.removeEventListener(listener) }
    }

    /**
     * Even with observe false the channel stays open after the one read, so callers need first()
     * or cancellation to finish collecting.
     */
    fun loadAllRoutes(observe: Boolean = false): Flow<List<RouteItem>> = callbackFlow {
        val routesRef = database.child("routes")
        val listener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                val newRoutes = mutableListOf<RouteItem>()
                snapshot.children.forEach { childSnapshot ->
                    val route = childSnapshot.getValue(RouteItem::class.java)!!
                    newRoutes.add(route)
                }
                trySend(newRoutes)
            }

            override fun onCancelled(error: DatabaseError) {
                cancel(CancellationException(error.message))
            }
        }

        if (observe) {
            routesRef.addValueEventListener(listener)
        } else {
            routesRef.addListenerForSingleValueEvent(listener)
        }
        // Removing the listener also detaches a one-shot read that is still pending when the
        // collector stops.
        awaitClose { routesRef.removeEventListener(listener) }
    }

    /**
     * Emits true when any route with this exact name has its id in the user's routesID list. For
     * example, routes named "Park" with ids a and b and user ids [b] give true, and deleting b
     * later sends false. Both inner flows observe live, so this flow keeps emitting until it is
     * closed.
     */
    override fun routeExist(name: String): Flow<Boolean> = callbackFlow {
        // launchIn(this) runs the combine inside the producer scope, so closing the outer flow
        // cancels it and the inner flows detach their listeners.
        combine(checkName(name), loadUserRoutesId(true)) { list, userRoutes ->
            trySend(
                list.any { item ->
                    userRoutes.contains(item.id)
                }
            )
        }.launchIn(this)
        awaitClose { }
    }

    /**
     * The query matches routes whose "name" child equals name exactly.
     */
    private fun checkName(name: String) = callbackFlow {
        val routesRef =
            database
                .child("routes")
                .orderByChild("name")
                .equalTo(name)
        val listener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // The anonymous GenericTypeIndicator subclass keeps the Map type arguments at
                // runtime, so the snapshot reads as key to RouteItem.
                val type = object : GenericTypeIndicator<Map<String, RouteItem>>() {}
                // With no matches the snapshot value is null, which becomes an empty list.
                val list =
                    snapshot
                        .getValue(type)
                        ?.values
                        ?.toList()
                        ?: listOf()
                trySend(list)
            }

            override fun onCancelled(error: DatabaseError) {
                cancel(CancellationException(error.message))
            }
        }

        routesRef.addValueEventListener(listener)
        awaitClose { routesRef.removeEventListener(listener) }
    }

    /**
     * Emits the route stored at routes/<id>, or null when nothing is stored there.
     */
    override fun loadRoute(id: String, observe: Boolean) = callbackFlow {
        val routesRef = database.child("routes").child(id)
        val listener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                val route = snapshot.getValue(RouteItem::class.java)
                trySend(route)
            }

            override fun onCancelled(error: DatabaseError) {
                cancel(CancellationException(error.message))
            }
        }
        if (observe) {
            routesRef.addValueEventListener(listener)
        } else {
            routesRef.addListenerForSingleValueEvent(listener)
        }
        awaitClose { routesRef.removeEventListener(listener) }
    }

    /**
     * Reads the user's route ids once, then starts one async read per id in this scope so all
     * reads run at the same time. awaitAll keeps the order of the ids, and filterNotNull drops ids
     * with no stored route: ids [a, b, c] with b missing give [routeA, routeC].
     */
    override suspend fun loadUserRoutes() = withContext(Dispatchers.IO) {
        val myRoutesId = loadUserRoutesId().first()
        val loadedMyRoutesId = mutableListOf<Deferred<RouteItem?>>()
        myRoutesId.forEach {
            loadedMyRoutesId.add(
                async {
                    // first() takes the single read, then cancels the flow, which removes its
                    // listener.
                    loadRoute(it).first()
                }
            )
        }
        loadedMyRoutesId.awaitAll().filterNotNull()
    }

    /**
     * Overwrites the route's whole places list with the given one.
     */
    override suspend fun savePlaces(id: String, places: List<String>) {
        database
            .child("routes")
            .child(id)
            .child("places")
            .setValue(places)
    }

    /**
     * These are two separate writes, the record and then the user's index entry keyed and valued
     * by the id, and neither is awaited.
     */
    override suspend fun saveRoute(route: RouteItem) {
        database
            .child("routes")
            .child(route.id)
            .setValue(route)
        database
            .child("users")
            .child(userManager.userId)
            .child("routesID")
            .child(route.id)
            .setValue(route.id)
    }

    /**
     * Removes the route record and the user's index entry in the same two-step way as saveRoute.
     */
    override suspend fun deleteRoute(routeId: String) {
        database
            .child("routes")
            .child(routeId)
            .removeValue()
        database
            .child("users")
            .child(userManager.userId)
            .child("routesID")
            .child(routeId)
            .removeValue()
    }

    /**
     * When logged out, this emits an empty list, waits until closed, and returns, so no path is
     * built from userId.
     */
    fun loadUserRoutesId(observe: Boolean = false) = callbackFlow {
        if (!userManager.logined) {
            trySend(listOf())
            awaitClose { }
            return@callbackFlow
        }
        val myRoutesRef = database
            .child("users").child(userManager.userId).child("routesID")
        val listener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                val list = mutableListOf<String>()
                dataSnapshot.children.forEach { routeIdSnapshot ->
                    val routeId = routeIdSnapshot.getValue(String::class.java)!!
                    list.add(routeId)
                }
                trySend(list)
            }

            override fun onCancelled(error: DatabaseError) {
                cancel(CancellationException(error.message))
            }
        }
        if (observe) {
            myRoutesRef.addValueEventListener(listener) // to listen changes
        } else {
            myRoutesRef.addListenerForSingleValueEvent(listener) // to load once
        }
        awaitClose { myRoutesRef.removeEventListener(listener) }
    }

    /**
     * The place id is used as both key and value, so adding the same place twice just overwrites
     * one entry.
     */
    override fun addToRoutes(placeId: String) {
        database
            .child("users")
            .child(userManager.userId)
            .child("placeForRoutes")
            .child(placeId)
            .setValue(placeId)
    }

    /**
     * Replaces the whole placeForRoutes node; a null map clears it.
     */
    override fun savePlaceForRoutes(places: Map<String, String?>?) {
        database
            .child("users")
            .child(userManager.userId)
            .child("placeForRoutes")
            .setValue(places)
    }

    override fun removeFromRoutes(placeId: String) {
        database
            .child("users")
            .child(userManager.userId)
            .child("placeForRoutes")
            .child(placeId)
            .removeValue()
    }

    /**
     * The listener stays attached until removeRoutePlacesListener is called with the same id and
     * the same listener instance.
     */
    override fun setRoutePlacesListener(id: String?, listener: ValueEventListener) {
        database.child("routes").child(id.orEmpty()).child("places")
            .addValueEventListener(listener)
    }

    override fun removeRoutePlacesListener(id: String?, listener: ValueEventListener) {
        database.child("routes").child(id.orEmpty()).child("places")
            .removeEventListener(listener)
    }

    /**
     * When logged out, the call does nothing, matching setAddedRoutesListener.
     */
    override fun removeAddedRoutesListener(addedPlaceListener: ValueEventListener) {
        if (!userManager.logined) return
        database.child("users").child(userManager.userId).child("placeForRoutes")
            .removeEventListener(addedPlaceListener)
    }

    override fun setAddedRoutesListener(addedPlaceListener: ValueEventListener) {
        if (!userManager.logined) return
        database.child("users").child(userManager.userId).child("placeForRoutes")
            .addValueEventListener(addedPlaceListener)
    }

    /**
     * A null id resumes with null at once. Otherwise this resumes with the route, or with null
     * when none is stored or the read is cancelled.
     */
    override suspend fun getRoute(idRoute: String?): RouteItem? =
        suspendCoroutine { continuation ->
            idRoute?.let {
                val ref = database.child("routes").child(it)
                ref.addListenerForSingleValueEvent(
                    object : ValueEventListener {
                        override fun onDataChange(snapshot: DataSnapshot) {
                            continuation.resume(snapshot.getValue(RouteItem::class.java))
                            // The listener is removed after resuming, so the continuation is
                            // resumed only once.
                            ref.removeEventListener(this)
                        }

                        override fun onCancelled(error: DatabaseError) {
                            ref.removeEventListener(this)
                            continuation.resume(null)
                        }
                    }
                )
            } ?: continuation.resume(null)
        }
}
