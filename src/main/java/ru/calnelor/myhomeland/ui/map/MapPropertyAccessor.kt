/*
 * Get/set wrapper that reads and writes the fragment's map property directly.
 */
package ru.calnelor.myhomeland.ui.map

import com.google.android.gms.maps.GoogleMap

internal class  MapPropertyAccessor(private val fragment: MapFragment) {
    fun get(): GoogleMap {
        return fragment.map
    }
    fun set(value: GoogleMap) {
        fragment.map = value
    }
}
