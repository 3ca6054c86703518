// Stand-in for Google Maps SDK com.google.android.gms.maps.model.Polyline: a line kept by the
// stand-in GoogleMap (nothing is drawn). A host or test reads GoogleMap.polylines.
package com.google.android.gms.maps.model

class Polyline internal constructor(options: PolylineOptions) {
    val points: List<LatLng> = options.pointsValue.toList()
    val width: Float = options.widthValue
    val color: Int = options.colorValue
    val isGeodesic: Boolean = options.geodesicValue

    override fun toString(): String = "Polyline{points=${points.size}, color=$color, width=$width}"
}
