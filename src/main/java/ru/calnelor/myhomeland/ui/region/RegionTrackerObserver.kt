/*
 * Handles selection changes in the region list. It loads data for the selected regions on a
 * background thread, then updates the flags and the place list on the UI thread, and sets the
 * region label and scroll position right away.
 */
package ru.calnelor.myhomeland.ui.region

import androidx.recyclerview.selection.SelectionTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.calnelor.myhomeland.R

class RegionTrackerObserver(private val fragment: RegionFragment) :
    SelectionTracker.SelectionObserver<Long>() {
    override fun onSelectionChanged() {
        super.onSelectionChanged()
        CoroutineScope(Dispatchers.Default).launch {
            // Selection keys are list positions. Any key outside regions is dropped, and a missing
            // tracker gives an empty list.
            fragment.viewModel.loadSelectedRegions(fragment.tracker?.selection?.mapNotNull {
                fragment.viewModel.regions.getOrNull(
                    it.toInt()
                )?.region
            } ?: emptyList())
            // Runs inside the same coroutine, so it starts only after loadSelectedRegions has
            // returned.
            fragment.requireActivity()
                .runOnUiThread {
                    fragment.viewModel.changeData().also {
                        fragment.setFlags(it)
                        fragment.refreshPlaceAdapter(it)
                    }
                }
        }
        // This runs before the coroutine completes. The label is clickable and blue only while
        // something is selected.
        if (fragment.tracker?.hasSelection() == true) {
            fragment.binding.textReg.isClickable = true
            fragment.binding.textReg.setTextColor(fragment.resources.getColor(R.color.blueClear))
        } else {
            fragment.binding.textReg.isClickable = false
            fragment.binding.textReg.setTextColor(fragment.resources.getColor(R.color.grayClear))
        }
        // Posting waits for the pending layout pass before scrolling back to the top.
        fragment.binding.recyclerRegion.post {
            fragment.binding.recyclerRegion.scrollToPosition(0)
        }
    }
}
