// Stand-in for Google Maps SDK com.google.android.gms.maps.CameraUpdate: a camera change that
// GoogleMap.moveCamera/animateCamera applies to the current position and map view size.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition

class CameraUpdate internal constructor(
    internal val apply: (current: CameraPosition, viewport: Viewport) -> CameraPosition
)
