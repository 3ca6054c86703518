/*
 * Supplies a ViewPager with the two profile pages: favorites at position 0 and suggestions
 * otherwise, each created anew when the state adapter asks for it.
 */
package ru.calnelor.myhomeland.ui.profile

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import ru.calnelor.myhomeland.ui.profile.favorite.FavoriteFragment
import ru.calnelor.myhomeland.ui.profile.suggestion.SuggestionFragment

class ProfilePagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager) {
    private val countPages: Int = 2
    override fun getItem(position: Int): Fragment =
        when (position) {
            0 -> {
                FavoriteFragment.newInstance()
            }

            else -> {
                SuggestionFragment.newInstance()
            }
        }

    override fun getCount(): Int = countPages
}
