/*
 * Toggles and reports a place's favorite state for the place adapter through the region fragment's
 * view model. setFavorite starts the add or remove in the fragment's lifecycle scope and returns
 * the new state at once, before that coroutine has finished. checkFavorite asks the view model
 * directly.
 */
package ru.calnelor.myhomeland.ui.region

import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ru.calnelor.myhomeland.model.PlaceItem
import ru.calnelor.myhomeland.ui.place.adapter.PlaceAdapter

class RegionPlaceFavoriteHandler(private val regionFragment: RegionFragment) : PlaceAdapter.IsFavorite {
    override fun setFavorite(view: ImageView, item: PlaceItem): Boolean {
        return if (item.favorite) {
            regionFragment.lifecycleScope.launch {
                regionFragment.viewModel.remove(item.id)
                // Clicks on the icon are re-enabled only once the view-model removal has returned.
                view.isClickable = true
            }
            // False is the state after removal, returned while the removal may still be running.
            false
        } else {
            regionFragment.lifecycleScope.launch {
                regionFragment.viewModel.add(item.id)
                view.isClickable = true
            }
            true
        }
    }

    override fun checkFavorite(item: PlaceItem): Boolean {
        return regionFragment.viewModel.isFavorite(item.id)
    }
}
