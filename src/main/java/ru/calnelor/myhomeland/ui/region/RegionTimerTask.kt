/*
 * Each time the timer fires, it adds one to the fragment's time counter on the UI thread.
 */
package ru.calnelor.myhomeland.ui.region

import java.util.TimerTask

class RegionTimerTask(private val fragment: RegionFragment): TimerTask() {
    override fun run() {
        fragment.requireActivity().runOnUiThread {
            fragment.time += 1
        }
    }
}
