// Stand-in for Google Maps SDK com.google.android.gms.maps.model.PolylineOptions: what
// GoogleMap.addPolyline builds a Polyline from (copied at that moment).
package com.google.android.gms.maps.model

import android.graphics.Color

class PolylineOptions {
    internal val pointsValue = mutableListOf<LatLng>()
    internal var widthValue = 10f
    internal var colorValue = Color.BLACK
    internal var geodesicValue = false

    fun addAll(points: Iterable<LatLng>): PolylineOptions = apply { pointsValue.addAll(points) }

    fun width(width: Float): PolylineOptions = apply { widthValue = width }

    fun color(color: Int): PolylineOptions = apply { colorValue = color }

    fun geodesic(geodesic: Boolean): PolylineOptions = apply { geodesicValue = geodesic }
}
