// Stand-in for Google Maps SDK com.google.android.gms.maps.SupportMapFragment: a fragment showing an
// empty view whose GoogleMap (one per fragment) is handed to getMapAsync callbacks on the main
// looper once the view exists.
package com.google.android.gms.maps

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

class SupportMapFragment : Fragment() {
    private val handler = Handler(Looper.getMainLooper())
    private val pending = mutableListOf<OnMapReadyCallback>()
    private var map: GoogleMap? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FrameLayout(inflater.context).apply { setBackgroundColor(Color.rgb(0xE5, 0xE3, 0xDF)) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handler.post { deliver() }
    }

    /** [callback] gets this fragment's map on the main looper, as soon as the view exists. */
    fun getMapAsync(callback: OnMapReadyCallback) {
        pending.add(callback)
        handler.post { deliver() }
    }

    private fun deliver() {
        if (!isAdded || view == null) return
        val googleMap = map ?: GoogleMap(requireContext().applicationContext) { view }.also { map = it }
        val ready = pending.toList()
        pending.clear()
        ready.forEach { it.onMapReady(googleMap) }
    }
}
