/*
 * Handles the scroll-up button by posting a smooth snap to the first list item and hiding the
 * button.
 */
package ru.calnelor.myhomeland.ui.region

import android.view.View

internal class RegionScrollUpListener(private val regionFragment: RegionFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        regionFragment.binding.recyclerRegion.post {
            with(regionFragment) {
                binding.recyclerRegion.smoothSnapToPosition(0)
            }
        }
        // The button is hidden at once, before the posted scroll has run.
        regionFragment.binding.scrollUp.hide()
    }
}
