/*
 * Turns the profile screen's favorite and offer text views into a two-tab menu. A click restyles
 * both tabs so exactly one looks active, then passes the tab index, 0 or 1, to the listener.
 */
package ru.calnelor.myhomeland.ui.profile

import android.graphics.Color
import android.view.View
import android.widget.TextView
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.databinding.FragmentProfileBinding

class ProfileBindingAdapter(
    val listener: HelpMenuInterface,
    val binding: FragmentProfileBinding,
) {
    interface HelpMenuInterface {
        fun onClickItem(item: Int)
    }

    init {
        binding.favorite.setOnClickListener { v -> onMenuItemClick(v, 0) }
        binding.offer.setOnClickListener { v -> onMenuItemClick(v, 1) }
        // The favorite tab starts highlighted without calling the listener.
        enableView(binding.favorite)
    }

    private fun onMenuItemClick(
        v: View,
        item: Int,
    ) {
        // Clearing both tabs first leaves only the tapped one highlighted.
        disableAllViews()
        enableView(v)
        listener.onClickItem(item)
    }

    private fun disableAllViews() {
        disableView(binding.favorite)
        disableView(binding.offer)
    }

    private fun disableView(v: TextView) {
        v.setBackgroundResource(0)
        v.setTextColor(Color.rgb(138, 138, 138))
    }

    private fun enableView(v: View) {
        v.setBackgroundResource(R.drawable.menu_button_active)
        (v as TextView).setTextColor(Color.rgb(86, 133, 255))
    }
}
