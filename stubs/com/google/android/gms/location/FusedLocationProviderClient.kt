// Stand-in for Google Play services fused location's
// com.google.android.gms.location.FusedLocationProviderClient: reports the location that the
// "stubs.location" setting names (see LocationServices), read afresh for every fix.
package com.google.android.gms.location

import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks

class FusedLocationProviderClient internal constructor(
    @Suppress("unused") private val context: Context
) {
    val lastLocation: Task<Location>
        get() = Tasks.forResult(LocationServices.currentLocation())

    /** One fix, delivered on the main looper unless [cancellationToken] is cancelled first. */
    fun getCurrentLocation(priority: Int, cancellationToken: CancellationToken?): Task<Location> {
        val source = if (cancellationToken != null) TaskCompletionSource<Location>(cancellationToken)
        else TaskCompletionSource<Location>()
        Handler(Looper.getMainLooper()).post { source.trySetResult(LocationServices.currentLocation()) }
        return source.task
    }

    /**
     * Calls [callback] on [looper] (the calling thread's looper when null) with a fix at once and
     * then every [LocationRequest.interval] ms, until [LocationRequest.numUpdates] fixes were sent
     * or [removeLocationUpdates] is called. A callback registered again replaces its old request.
     */
    fun requestLocationUpdates(
        request: LocationRequest,
        callback: LocationCallback,
        looper: Looper?
    ): Task<Void> {
        val handler = Handler(looper ?: Looper.myLooper() ?: Looper.getMainLooper())
        synchronized(updates) { updates.remove(callback)?.stop() }
        val delivery = Delivery(handler, request, callback)
        synchronized(updates) { updates[callback] = delivery }
        handler.post(delivery)
        return Tasks.forResult(null)
    }

    fun removeLocationUpdates(callback: LocationCallback): Task<Void> {
        synchronized(updates) { updates.remove(callback)?.stop() }
        return Tasks.forResult(null)
    }

    private class Delivery(
        private val handler: Handler,
        private val request: LocationRequest,
        private val callback: LocationCallback
    ) : Runnable {
        private var sent = 0

        @Volatile
        private var stopped = false

        override fun run() {
            if (stopped) return
            if (sent == 0) callback.onLocationAvailability(LocationAvailability(true))
            callback.onLocationResult(LocationResult(LocationServices.currentLocation()))
            if (++sent >= request.numUpdates) {
                synchronized(updates) { if (updates[callback] === this) updates.remove(callback) }
            } else if (!stopped) {
                handler.postDelayed(this, request.interval.coerceAtLeast(1L))
            }
        }

        fun stop() {
            stopped = true
            handler.removeCallbacks(this)
        }
    }

    private companion object {
        /** Active requests of every client, so any client can remove a callback's updates. */
        val updates = HashMap<LocationCallback, Delivery>()
    }
}
