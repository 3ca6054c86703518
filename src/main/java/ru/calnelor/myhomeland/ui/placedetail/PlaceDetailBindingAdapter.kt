/*
 * Wires the place detail tab strip to a HelpMenuInterface. The tab listener is added when the
 * object is built, so creating it is what starts sending each newly selected tab's position to
 * onClickItem.
 */
package ru.calnelor.myhomeland.ui.placedetail

import com.google.android.material.tabs.TabLayout
import ru.calnelor.myhomeland.databinding.FragmentPlaceDetailBinding

class PlaceDetailBindingAdapter(
    val listener: HelpMenuInterface,
    val binding: FragmentPlaceDetailBinding,
) {
    interface HelpMenuInterface {
        fun onClickItem(position: Int)
    }

    /**
     * Each tab the user picks is passed on by its index: 0 info, 1 map, 2 photo, 3 reviews.
     */
    init {
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                listener.onClickItem(tab.position)
            }

            // Leaving a tab, or tapping the open one again, reports nothing.
            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }
}
