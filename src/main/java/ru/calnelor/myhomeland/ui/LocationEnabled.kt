package ru.calnelor.myhomeland.ui

import android.app.Activity
import android.content.Context
import android.location.LocationManager

/**
 * Only the GPS provider counts: with just network location on, this reports location as off.
 */
fun locationEnabled(activity: Activity): Boolean {
    val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
}
