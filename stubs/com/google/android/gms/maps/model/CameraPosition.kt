// Stand-in for Google Maps SDK com.google.android.gms.maps.model.CameraPosition: where the camera
// looks (target) and how close (zoom, 0 = whole world in one 256 dp tile, +1 = twice as close).
package com.google.android.gms.maps.model

class CameraPosition(val target: LatLng, val zoom: Float) {
    override fun toString(): String = "CameraPosition{target=$target, zoom=$zoom}"
}
