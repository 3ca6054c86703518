/*
 * Suspending extension that refreshes marker data and then moves the map camera, with a remembered
 * camera position taking priority over computed bounds.
 */
package ru.calnelor.myhomeland.ui.map

import com.google.android.gms.maps.CameraUpdateFactory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Подготавливает данные перед отрисовкой, центрирует камеру карты
 */
internal suspend fun MapFragment.focusMap() {
    viewModel.changeCurMarkers()

    // Nearest-marker calculation runs on the IO dispatcher, then execution resumes on the caller's
    // context before the map is touched.
    withContext(Dispatchers.IO) {
        viewModel.calculateNearestMarkers()
    }

    val bounds = viewModel.setZoom()

    when {
        // A position saved when the marker description sheet closed is restored instantly, without
        // animation.
        cameraPosition != null -> {
            cameraPosition?.let {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(it.target, it.zoom))
            }
        }
        bounds != null -> {
            // Keeps 32 px of padding around the bounds.
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 32))
        }
        else ->
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(userManager.lastPos, 16f))
    }

    // Cleared so that a saved position is restored only once.
    cameraPosition = null
}
