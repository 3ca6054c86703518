// Stand-in for Google Maps SDK com.google.android.gms.maps.model.MarkerOptions: what
// GoogleMap.addMarker builds a Marker from.
package com.google.android.gms.maps.model

class MarkerOptions {
    /**
     * Unlike the SDK's public getters such as getPosition and getTitle, these values are internal
     * here.
     */
    internal var positionValue: LatLng? = null
    internal var titleValue: String? = null
    internal var snippetValue: String? = null
    internal var iconValue: BitmapDescriptor? = null

    fun position(latLng: LatLng): MarkerOptions = apply { positionValue = latLng }

    fun title(title: String?): MarkerOptions = apply { titleValue = title }

    fun snippet(snippet: String?): MarkerOptions = apply { snippetValue = snippet }

    fun icon(icon: BitmapDescriptor?): MarkerOptions = apply { iconValue = icon }
}
