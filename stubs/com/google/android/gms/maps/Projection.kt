// Stand-in for Google Maps SDK com.google.android.gms.maps.Projection: converts between the map
// and the map view's pixels with the Web Mercator projection of the current camera.
package com.google.android.gms.maps

import android.graphics.Point
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.VisibleRegion
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sinh

class Projection internal constructor(
    private val camera: CameraPosition,
    private val viewport: Viewport
) {
    private val tile = viewport.tileSize * 2.0.pow(camera.zoom.toDouble())
    private val center = Mercator.project(camera.target, tile)

    /** The pixel of the map view, from its top-left corner, that shows [location]. */
    fun toScreenLocation(location: LatLng): Point {
        val p = Mercator.project(location, tile)
        return Point(
            (p.x - center.x + viewport.width / 2.0).roundToInt(),
            (p.y - center.y + viewport.height / 2.0).roundToInt()
        )
    }

    val visibleRegion: VisibleRegion
        get() {
            val corner = { dx: Int, dy: Int ->
                Mercator.unproject(center.x + dx / 2.0, center.y + dy / 2.0, tile)
            }
            val w = viewport.width
            val h = viewport.height
            return VisibleRegion(
                nearLeft = corner(-w, h), nearRight = corner(w, h),
                farLeft = corner(-w, -h), farRight = corner(w, -h)
            )
        }
}

/** The map view's size in pixels and the pixel size of one 256 dp tile at zoom 0. */
internal class Viewport(val width: Int, val height: Int, val tileSize: Double)

/** Web Mercator: world pixel coordinates (origin top-left) of a point for a world [size] px wide. */
internal object Mercator {
    class Pixel(val x: Double, val y: Double)

    fun project(point: LatLng, size: Double): Pixel {
        val siny = sin(Math.toRadians(point.latitude)).coerceIn(-0.9999, 0.9999)
        return Pixel(
            (point.longitude + 180.0) / 360.0 * size,
            (0.5 - ln((1 + siny) / (1 - siny)) / (4 * PI)) * size
        )
    }

    fun unproject(x: Double, y: Double, size: Double): LatLng =
        LatLng(
            Math.toDegrees(atan(sinh(PI - 2 * PI * y / size))),
            x / size * 360.0 - 180.0
        )
}
