// Stand-in for Google Maps SDK com.google.android.gms.maps.model.LatLngBounds (+ Builder):
// the smallest latitude/longitude box around the points it was given.
package com.google.android.gms.maps.model

class LatLngBounds(
    @JvmField val southwest: LatLng,
    @JvmField val northeast: LatLng
) {
    /** The box's middle point. */
    internal val center: LatLng
        get() = LatLng(
            (southwest.latitude + northeast.latitude) / 2,
            (southwest.longitude + northeast.longitude) / 2
        )

    /** [point] moved to the nearest point inside the box. */
    internal fun clamp(point: LatLng): LatLng = LatLng(
        point.latitude.coerceIn(southwest.latitude, northeast.latitude),
        point.longitude.coerceIn(southwest.longitude, northeast.longitude)
    )

    class Builder {
        private var south = Double.POSITIVE_INFINITY
        private var north = Double.NEGATIVE_INFINITY
        private var west = Double.POSITIVE_INFINITY
        private var east = Double.NEGATIVE_INFINITY

        fun include(point: LatLng): Builder {
            south = minOf(south, point.latitude)
            north = maxOf(north, point.latitude)
            west = minOf(west, point.longitude)
            east = maxOf(east, point.longitude)
            return this
        }

        /** Throws IllegalStateException when no point was included. */
        fun build(): LatLngBounds {
            check(!south.isInfinite()) { "no included points" }
            return LatLngBounds(LatLng(south, west), LatLng(north, east))
        }
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }

    override fun toString(): String = "LatLngBounds{southwest=$southwest, northeast=$northeast}"
}
