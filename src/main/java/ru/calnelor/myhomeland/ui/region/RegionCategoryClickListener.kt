/*
 * Forwards category events from the category adapter to the region fragment. Clicks go to
 * onCatClick, the current category is read from its view model, and changeData reloads the list,
 * updates flags and the place adapter, then scrolls to the top.
 */
package ru.calnelor.myhomeland.ui.region

import ru.calnelor.myhomeland.ui.category.adapter.CategoryAdapter

internal class RegionCategoryClickListener(
    private val regionFragment: RegionFragment,
) : CategoryAdapter.OnCategoryClickListener {
    override fun onCategoryClick(category: String) {
        regionFragment.onCatClick(category)
    }

    override fun getCurrentCategory() = regionFragment.viewModel.category
    override fun changeData() {
        val list = regionFragment.viewModel.changeData()
        regionFragment.setFlags(list)
        regionFragment.refreshPlaceAdapter(list)
        // Posted to the list's message queue, so the jump to the first item runs only after the
        // refresh calls have returned.
        regionFragment.binding.recyclerRegion.post {
            regionFragment.binding.recyclerRegion.scrollToPosition(0)
        }
    }
}
