// Stand-in for Google Play services fused location's com.google.android.gms.location.LocationRequest:
// how often and how precisely location updates are wanted.
package com.google.android.gms.location

class LocationRequest {
    var priority: Int = PRIORITY_BALANCED_POWER_ACCURACY

    /** Milliseconds between updates. */
    var interval: Long = 60 * 60 * 1000L

    /** Not used for pacing by the stand-in, which delivers exactly every [interval]. */
    var fastestInterval: Long = 10 * 60 * 1000L

    /** Updates delivered before the request ends by itself. */
    var numUpdates: Int = Int.MAX_VALUE

    companion object {
        const val PRIORITY_HIGH_ACCURACY = 100
        const val PRIORITY_BALANCED_POWER_ACCURACY = 102

        @JvmStatic
        fun create(): LocationRequest = LocationRequest()
    }
}
