/*
 * Feeds a fixed list of fragments to a ViewPager2: setFragmentList replaces the list and notifies
 * the pager, and createFragment returns the stored instance for a position instead of building a
 * new one.
 */
package ru.calnelor.myhomeland.ui.welcome

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class IntroSliderAdapter(
    fa: FragmentActivity
) : FragmentStateAdapter(fa) {

    private val fragmentList = ArrayList<Fragment>()

    override fun getItemCount(): Int = fragmentList.size
    override fun createFragment(position: Int) = fragmentList[position]

    fun setFragmentList(list: List<Fragment>) {
        fragmentList.clear()
        fragmentList.addAll(list)
        notifyDataSetChanged()
    }
}
