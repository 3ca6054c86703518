// Stand-in for Google Maps SDK com.google.android.gms.maps.model.Marker: a marker kept by the
// stand-in GoogleMap (nothing is drawn). A host or test reads GoogleMap.markers and these fields.
package com.google.android.gms.maps.model

import com.google.android.gms.maps.GoogleMap

class Marker internal constructor(
    private val map: GoogleMap,
    var position: LatLng,
    var title: String?,
    var snippet: String?,
    private var iconValue: BitmapDescriptor?
) {
    var tag: Any? = null
    var isVisible: Boolean = true

    /** The icon set by MarkerOptions.icon or setIcon; null means the default pin. */
    val icon: BitmapDescriptor?
        get() = iconValue

    fun setIcon(icon: BitmapDescriptor?) {
        iconValue = icon
    }

    /** Set by showInfoWindow; the stand-in draws no window. */
    var isInfoWindowShown: Boolean = false
        private set

    fun showInfoWindow() {
        isInfoWindowShown = true
    }

    /** Takes the marker off its map. */
    fun remove() {
        map.removeMarker(this)
    }

    override fun toString(): String = "Marker{title=$title, position=$position, tag=$tag}"
}
