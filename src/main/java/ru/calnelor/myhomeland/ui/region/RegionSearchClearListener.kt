/*
 * Clears the search field, then jumps the list back to its first item in a posted task that runs
 * after this click handler returns.
 */
package ru.calnelor.myhomeland.ui.region

import android.view.View

internal class RegionSearchClearListener(private val regionFragment: RegionFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        regionFragment.binding.search.setText("")
        regionFragment.binding.recyclerRegion.post {
            regionFragment.binding.recyclerRegion.scrollToPosition(0)
        }
    }
}
