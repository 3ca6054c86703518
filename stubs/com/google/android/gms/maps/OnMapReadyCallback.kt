// Stand-in for Google Maps SDK com.google.android.gms.maps.OnMapReadyCallback.
package com.google.android.gms.maps

interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}
