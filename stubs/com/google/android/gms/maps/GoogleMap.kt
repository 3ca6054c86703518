// Stand-in for Google Maps SDK com.google.android.gms.maps.GoogleMap: a map that draws nothing but
// keeps its markers, polylines, camera, style and listeners. A host or test reads [markers] and
// [polylines] and delivers taps with [clickMarker], [clickMap] and [clickMyLocationButton].
package com.google.android.gms.maps

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import org.json.JSONArray
import org.json.JSONException

class GoogleMap internal constructor(
    private val context: Context,
    private val view: () -> View?
) {
    private val handler = Handler(Looper.getMainLooper())
    private val markerList = mutableListOf<Marker>()
    private val polylineList = mutableListOf<Polyline>()
    private var camera = CameraPosition(LatLng(0.0, 0.0), MIN_ZOOM)
    private var pendingAnimation: Runnable? = null
    private var minZoom = MIN_ZOOM
    private var maxZoom = MAX_ZOOM
    private var targetBounds: LatLngBounds? = null

    private var markerClickListener: OnMarkerClickListener? = null
    private var mapClickListener: OnMapClickListener? = null
    private var myLocationButtonClickListener: OnMyLocationButtonClickListener? = null
    private var cameraMoveStartedListener: OnCameraMoveStartedListener? = null
    private var cameraMoveListener: OnCameraMoveListener? = null
    private var cameraMoveCanceledListener: OnCameraMoveCanceledListener? = null
    private var cameraIdleListener: OnCameraIdleListener? = null

    /** Markers on the map, in the order they were added. */
    val markers: List<Marker>
        get() = markerList.toList()

    /** Polylines on the map, in the order they were added. */
    val polylines: List<Polyline>
        get() = polylineList.toList()

    /** The style last set with [setMapStyle], null for the default look. */
    var mapStyle: MapStyleOptions? = null
        private set

    var isMyLocationEnabled: Boolean = false

    val cameraPosition: CameraPosition
        get() = camera

    val projection: Projection
        get() = Projection(camera, viewport())

    fun addMarker(options: MarkerOptions): Marker {
        val marker = Marker(
            this,
            requireNotNull(options.positionValue) { "Position must be set in MarkerOptions" },
            options.titleValue,
            options.snippetValue,
            options.iconValue
        )
        markerList.add(marker)
        return marker
    }

    internal fun removeMarker(marker: Marker) {
        markerList.remove(marker)
    }

    fun addPolyline(options: PolylineOptions): Polyline =
        Polyline(options).also { polylineList.add(it) }

    /** Removes every marker and polyline. */
    fun clear() {
        markerList.clear()
        polylineList.clear()
    }

    /** Returns false when the JSON is not a style array; the previous style then stays. */
    fun setMapStyle(style: MapStyleOptions?): Boolean {
        if (style != null) {
            try {
                JSONArray(style.json)
            } catch (e: JSONException) {
                return false
            }
        }
        mapStyle = style
        return true
    }

    /** Zoom preferences are kept within the map's own range of [MIN_ZOOM]..[MAX_ZOOM]. */
    fun setMinZoomPreference(zoom: Float) {
        minZoom = zoom.coerceIn(MIN_ZOOM, MAX_ZOOM)
        if (maxZoom < minZoom) maxZoom = minZoom
        keepCameraInLimits()
    }

    fun setMaxZoomPreference(zoom: Float) {
        maxZoom = zoom.coerceIn(MIN_ZOOM, MAX_ZOOM)
        if (minZoom > maxZoom) minZoom = maxZoom
        keepCameraInLimits()
    }

    fun resetMinMaxZoomPreference() {
        minZoom = MIN_ZOOM
        maxZoom = MAX_ZOOM
    }

    /** Keeps the camera target inside [bounds]; null lifts the limit. */
    fun setLatLngBoundsForCameraTarget(bounds: LatLngBounds?) {
        targetBounds = bounds
        keepCameraInLimits()
    }

    private fun keepCameraInLimits() {
        camera = CameraPosition(
            targetBounds?.clamp(camera.target) ?: camera.target,
            camera.zoom.coerceIn(minZoom, maxZoom)
        )
    }

    /** Moves the camera at once. */
    fun moveCamera(update: CameraUpdate) {
        cancelAnimation()
        setCamera(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION)
    }

    /** Moves the camera on the next turn of the main looper, as the end of an animation. */
    fun animateCamera(update: CameraUpdate) {
        cancelAnimation()
        val animation = Runnable {
            pendingAnimation = null
            setCamera(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, animated = true)
        }
        pendingAnimation = animation
        handler.post(animation)
    }

    private fun cancelAnimation() {
        pendingAnimation?.let {
            handler.removeCallbacks(it)
            pendingAnimation = null
            cameraMoveCanceledListener?.onCameraMoveCanceled()
        }
    }

    /** An animated move also reports a frame half-way, as an animation moves through frames. */
    private fun setCamera(update: CameraUpdate, reason: Int, animated: Boolean = false) {
        val start = camera
        camera = update.apply(camera, viewport())
        keepCameraInLimits()
        val end = camera
        cameraMoveStartedListener?.onCameraMoveStarted(reason)
        if (animated) {
            camera = CameraPosition(
                LatLng((start.target.latitude + end.target.latitude) / 2, (start.target.longitude + end.target.longitude) / 2),
                (start.zoom + end.zoom) / 2
            )
            cameraMoveListener?.onCameraMove()
            camera = end
        }
        cameraMoveListener?.onCameraMove()
        cameraIdleListener?.onCameraIdle()
    }

    /** The map view's size; before layout, the screen's size stands in for it. */
    private fun viewport(): Viewport {
        val metrics = context.resources.displayMetrics
        val v = view()
        val laidOut = v != null && v.width > 0 && v.height > 0
        return Viewport(
            if (laidOut) v!!.width else metrics.widthPixels,
            if (laidOut) v!!.height else metrics.heightPixels,
            256.0 * metrics.density
        )
    }

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) {
        markerClickListener = listener
    }

    fun setOnMapClickListener(listener: OnMapClickListener?) {
        mapClickListener = listener
    }

    fun setOnMyLocationButtonClickListener(listener: OnMyLocationButtonClickListener?) {
        myLocationButtonClickListener = listener
    }

    fun setOnCameraMoveStartedListener(listener: OnCameraMoveStartedListener?) {
        cameraMoveStartedListener = listener
    }

    fun setOnCameraMoveListener(listener: OnCameraMoveListener?) {
        cameraMoveListener = listener
    }

    fun setOnCameraMoveCanceledListener(listener: OnCameraMoveCanceledListener?) {
        cameraMoveCanceledListener = listener
    }

    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) {
        cameraIdleListener = listener
    }

    /**
     * Delivers a tap on [marker], as a user's tap would. Only a visible marker on this map can be
     * tapped. When the listener does not consume the tap, the camera centres on the marker.
     * Returns whether the listener consumed it.
     */
    fun clickMarker(marker: Marker): Boolean {
        if (marker !in markerList || !marker.isVisible) return false
        val consumed = markerClickListener?.onMarkerClick(marker) ?: false
        if (!consumed) animateCamera(CameraUpdateFactory.newLatLng(marker.position))
        return consumed
    }

    /** Delivers a tap on the map at [point]. */
    fun clickMap(point: LatLng) {
        mapClickListener?.onMapClick(point)
    }

    /**
     * Delivers a tap on the my-location button, which exists only while my-location is enabled.
     * When the listener does not consume it, the camera centres on the device location that the
     * fused location stand-in reports. Returns whether the listener consumed it.
     */
    fun clickMyLocationButton(): Boolean {
        if (!isMyLocationEnabled) return false
        val consumed = myLocationButtonClickListener?.onMyLocationButtonClick() ?: false
        if (!consumed) {
            val here = LocationServices.currentLocation()
            animateCamera(CameraUpdateFactory.newLatLng(LatLng(here.latitude, here.longitude)))
        }
        return consumed
    }

    fun interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }

    fun interface OnMapClickListener {
        fun onMapClick(point: LatLng)
    }

    fun interface OnMyLocationButtonClickListener {
        fun onMyLocationButtonClick(): Boolean
    }

    fun interface OnCameraMoveStartedListener {
        fun onCameraMoveStarted(reason: Int)

        companion object {
            const val REASON_GESTURE = 1
            const val REASON_API_ANIMATION = 2
            const val REASON_DEVELOPER_ANIMATION = 3
        }
    }

    fun interface OnCameraMoveListener {
        fun onCameraMove()
    }

    fun interface OnCameraMoveCanceledListener {
        fun onCameraMoveCanceled()
    }

    fun interface OnCameraIdleListener {
        fun onCameraIdle()
    }

    /** Supplies the view of a marker's info window (nothing is shown by the stand-in). */
    interface InfoWindowAdapter {
        fun getInfoWindow(marker: Marker?): View?
        fun getInfoContents(marker: Marker?): View?
    }

    companion object {
        internal const val MIN_ZOOM = 2f
        internal const val MAX_ZOOM = 21f
    }
}
