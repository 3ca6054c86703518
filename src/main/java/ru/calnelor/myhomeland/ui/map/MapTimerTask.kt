/*
 * Timer task that adds one to the fragment's time counter on the UI thread each run.
 */
package ru.calnelor.myhomeland.ui.map

import java.util.TimerTask

internal class MapTimerTask(private val fragment: MapFragment) : TimerTask() {
    override fun run() {
        fragment.requireActivity().runOnUiThread {
            fragment.time += 1
        }
    }
}
