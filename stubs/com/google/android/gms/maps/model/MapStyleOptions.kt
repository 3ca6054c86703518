// Stand-in for Google Maps SDK com.google.android.gms.maps.model.MapStyleOptions: a map style as
// its JSON text (an array of styler objects).
package com.google.android.gms.maps.model

import android.content.Context

class MapStyleOptions(val json: String) {
    companion object {
        /** Reads the style JSON from a raw resource; a missing resource throws NotFoundException. */
        @JvmStatic
        fun loadRawResourceStyle(context: Context, resourceId: Int): MapStyleOptions =
            MapStyleOptions(
                context.resources.openRawResource(resourceId).bufferedReader().use { it.readText() }
            )
    }
}
