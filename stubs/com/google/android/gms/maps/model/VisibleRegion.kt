// Stand-in for Google Maps SDK com.google.android.gms.maps.model.VisibleRegion: the four corners
// of the part of the map that the map view shows (far = top edge, near = bottom edge).
package com.google.android.gms.maps.model

class VisibleRegion internal constructor(
    val nearLeft: LatLng,
    val nearRight: LatLng,
    val farLeft: LatLng,
    val farRight: LatLng
)
