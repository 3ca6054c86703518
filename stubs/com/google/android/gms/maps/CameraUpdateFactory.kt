// Stand-in for Google Maps SDK com.google.android.gms.maps.CameraUpdateFactory.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlin.math.ln
import kotlin.math.min

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLng(latLng: LatLng): CameraUpdate =
        CameraUpdate { current, _ -> CameraPosition(latLng, current.zoom) }

    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float): CameraUpdate =
        CameraUpdate { _, _ -> CameraPosition(latLng, zoom) }

    @JvmStatic
    fun zoomTo(zoom: Float): CameraUpdate =
        CameraUpdate { current, _ -> CameraPosition(current.target, zoom) }

    /**
     * Centres [bounds] and takes the largest zoom at which the whole box fits in the map view
     * less [padding] pixels on every side.
     */
    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int): CameraUpdate =
        CameraUpdate { _, viewport ->
            val tile = viewport.tileSize
            // Before layout the viewport falls back to the screen size, so this stub still
            // answers, unlike the Maps SDK, which throws IllegalStateException when the map has no
            // size yet.
            val sw = Mercator.project(bounds.southwest, tile)
            val ne = Mercator.project(bounds.northeast, tile)
            val center = Mercator.unproject((sw.x + ne.x) / 2, (sw.y + ne.y) / 2, tile)
            val boxWidth = ne.x - sw.x
            val boxHeight = sw.y - ne.y
            val room = { size: Int -> (size - 2 * padding).coerceAtLeast(1).toDouble() }
            val scale = min(
                if (boxWidth > 0) room(viewport.width) / boxWidth else Double.MAX_VALUE,
                if (boxHeight > 0) room(viewport.height) / boxHeight else Double.MAX_VALUE
            )
            val zoom = if (scale == Double.MAX_VALUE) GoogleMap.MAX_ZOOM else (ln(scale) / ln(2.0)).toFloat()
            CameraPosition(center, zoom)
        }
}
