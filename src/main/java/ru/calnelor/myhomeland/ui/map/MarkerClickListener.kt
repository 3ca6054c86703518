/*
 * Marker tap handler that stores the marker's category colour and opens a description sheet unless
 * one is already shown.
 */
package ru.calnelor.myhomeland.ui.map

import android.graphics.Color

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

internal class MarkerClickListener(private val fragment: MapFragment) : GoogleMap.OnMarkerClickListener {
    override fun onMarkerClick(marker: Marker): Boolean {
        // Finds the marker entry by matching its name to the marker title; if no entry matches,
        // the colour stays unchanged.
        val itemCategory =
            fragment.viewModel.markers.value?.firstOrNull { it.name == marker.title }?.color?.values
                ?.toList()
        if (itemCategory?.isNotEmpty() == true) {
            // Values are 0–1 fractions scaled to 0–255 in index order 1, 2, 0, so values (0.5,
            // 1.0, 0.0) give red 255, green 0, blue 127.
            fragment.userManager.colorCategory =
                Color.rgb(
                    (itemCategory[1] * 255).toInt(), (itemCategory[2] * 255).toInt(),
                    (itemCategory[0] * 255).toInt()
                )
        }
        // An existing fragment tagged myBottomSheet prevents a second sheet from opening.
        fragment.parentFragmentManager.findFragmentByTag("myBottomSheet")
            ?: run {
                fragment.myBottomSheet = MapMarkerDescriptionFragment.newInstance(
                    fragment.viewModel.getMarker(marker.tag as Int)
                ) {
                    // Saves the current camera so the next focusMap call restores it.
                    fragment.cameraPosition = fragment.map.cameraPosition
                }
                fragment.myBottomSheet?.show(fragment.parentFragmentManager, "myBottomSheet")
            }
        // Returning true consumes the click and suppresses the map's default marker behaviour.
        return true
    }
}
