/*
 * Handles toolbar menu clicks for the region screen, where only the add action does anything. It
 * runs an asynchronous connectivity check. When online, a user who is not logged in is shown the
 * sign-in dialog, and a logged-in user is taken to the new-place screen.
 */
package ru.calnelor.myhomeland.ui.region

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.ui.auth.AuthDialogFragment
import ru.calnelor.myhomeland.utils.InternetCheck
import ru.calnelor.myhomeland.utils.longToast

internal class RegionToolbarMenuListener(private val regionFragment: RegionFragment) :
    Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_add -> {
                InternetCheck(object : InternetCheck.Consumer {
                    override fun accept(internet: Boolean?) {
                        // A null result is treated the same as false: no connection.
                        if (internet == true) {
                            if (!regionFragment.viewModel.userManager.logined) {
                                val ifr = AuthDialogFragment.newInstance()
                                ifr.show(
                                    regionFragment.requireActivity().supportFragmentManager,
                                    "AuthFragment"
                                )
                            } else {
                                regionFragment.findNavController().navigate(R.id.newPlaceFragment)
                            }
                        } else {
                            // The safe call skips the toast when the fragment has no context by
                            // the time the check answers.
                            regionFragment.context?.longToast("Не удалось установить соединение")
                        }
                    }
                })
            }
        }
        // Every item is reported as handled, including ids other than the add action.
        return true
    }
}
