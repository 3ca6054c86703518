/*
 * Supplies a ViewPager with a fixed set of four place-detail pages: info, map, photos and
 * comments. Each page is a fresh fragment. FragmentStatePagerAdapter may destroy pages that are
 * off screen and keep their saved state, so getItem runs again whenever a page is rebuilt.
 */
package ru.calnelor.myhomeland.ui.placedetail.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import ru.calnelor.myhomeland.ui.placedetail.PlaceDetailCommentFragment
import ru.calnelor.myhomeland.ui.placedetail.PlaceDetailInfoFragment
import ru.calnelor.myhomeland.ui.placedetail.PlaceDetailMapFragment
import ru.calnelor.myhomeland.ui.placedetail.PlaceDetailPhotoFragment

class PlaceDetailPagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager) {
    /**
     * This count must stay in step with the when branches below, since every position from 3
     * upward falls to the comments page.
     */
    private val countPages: Int = 4
    override fun getItem(position: Int): Fragment =
        when (position) {
            0 -> {
                PlaceDetailInfoFragment.newInstance()
            }

            1 -> {
                PlaceDetailMapFragment.newInstance()
            }

            2 -> {
                PlaceDetailPhotoFragment.newInstance()
            }

            else -> {
                PlaceDetailCommentFragment.newInstance()
            }
        }

    override fun getCount(): Int = countPages
}
