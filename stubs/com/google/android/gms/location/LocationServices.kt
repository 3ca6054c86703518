// Stand-in for Google Play services fused location's com.google.android.gms.location.LocationServices.
// The device location comes from the system property "stubs.location" = "lat,lng"
// (default 50.591508,36.58689).
package com.google.android.gms.location

import android.content.Context
import android.location.Location
import android.os.SystemClock

object LocationServices {
    /** System property holding the reported location as "lat,lng". */
    const val LOCATION_PROPERTY = "stubs.location"
    private const val DEFAULT_LOCATION = "50.591508,36.58689"

    @JvmStatic
    fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
        FusedLocationProviderClient(context.applicationContext)

    @JvmStatic
    fun getSettingsClient(context: Context): SettingsClient =
        SettingsClient(context.applicationContext)

    /** A fresh fix at the location the "stubs.location" setting names. */
    internal fun currentLocation(): Location {
        val setting = System.getProperty(LOCATION_PROPERTY, DEFAULT_LOCATION)!!
        val parts = setting.split(',').map { it.trim().toDouble() }
        require(parts.size == 2) { "$LOCATION_PROPERTY must be \"lat,lng\", got \"$setting\"" }
        return Location("fused").apply {
            latitude = parts[0]
            longitude = parts[1]
            accuracy = 10f
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }
    }
}
