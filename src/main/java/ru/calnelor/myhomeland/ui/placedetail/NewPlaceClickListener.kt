/*
 * Opens the new-place form on click for a logged-in user once InternetCheck reports a connection.
 * Guests are sent to the auth dialog, and a long toast is shown when offline.
 */
package ru.calnelor.myhomeland.ui.placedetail

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.ui.auth.AuthDialogFragment
import ru.calnelor.myhomeland.ui.newplace.PlaceType
import ru.calnelor.myhomeland.utils.InternetCheck
import ru.calnelor.myhomeland.utils.longToast

internal class NewPlaceClickListener(val placeDetailFragment: PlaceDetailInfoFragment) :
    View.OnClickListener {
    /**
     * The form receives the id from userManager.placeId with the type PlaceType.REJECTED, not the
     * id from dataListener.getPlaceId() that the other listeners in this package use.
     */
    override fun onClick(v: View) {
        InternetCheck(
            object : InternetCheck.Consumer {
                override fun accept(internet: Boolean?) {
                    // Only true counts as connected, so false and null both lead to the toast.
                    if (internet == true) {
                        // Opening the place form needs both a connection and a logged-in user.
                        if (!placeDetailFragment.viewModel.userManager.logined) {
                            val authFragment = AuthDialogFragment.newInstance()
                            // Shown on the activity's fragment manager under the tag AuthFragment,
                            // the same tag the favorite listener uses.
                            authFragment.show(placeDetailFragment.requireActivity().supportFragmentManager, "AuthFragment")
                        } else {
                            // Opens the form on this rejected place, as the rejected list's edit
                            // does.
                            placeDetailFragment.findNavController().navigate(
                                R.id.newPlaceFragment,
                                bundleOf("id" to placeDetailFragment.viewModel.userManager.placeId, "type" to PlaceType.REJECTED)
                            )
                        }
                    } else placeDetailFragment.context?.longToast("Не удалось установить соединение")
                }
            })
    }
}
