/*
 * Toggles the shown place in the user's favorites on click, but only after InternetCheck reports a
 * connection and the user is logged in. Otherwise it shows a login dialog or a long toast.
 */
package ru.calnelor.myhomeland.ui.placedetail

import android.view.View

import ru.calnelor.myhomeland.ui.auth.AuthDialogFragment
import ru.calnelor.myhomeland.utils.InternetCheck
import ru.calnelor.myhomeland.utils.longToast

internal class FavoriteClickListener(val placeDetailFragment: PlaceDetailInfoFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        InternetCheck(
            object : InternetCheck.Consumer {
                override fun accept(internet: Boolean?) {
                    if (internet == true) {
                        // A guest gets the auth dialog and no favorite state changes, so the click
                        // has to be repeated after login.
                        if (!placeDetailFragment.viewModel.userManager.logined) {
                            val authFragment = AuthDialogFragment.newInstance()
                            authFragment.show(placeDetailFragment.requireActivity().supportFragmentManager, "AuthFragment")
                        } else {
                            // Read once before the calls so the flip below uses the old value. A
                            // null isFav counts as not favorite, so that click adds.
                            val wasFavorite = placeDetailFragment.viewModel.isFav.value == true
                            if (wasFavorite) {
                                placeDetailFragment.viewModel.removeFromFavorites(placeDetailFragment.dataListener.getPlaceId())
                                placeDetailFragment.viewModel.decFavorites(placeDetailFragment.dataListener.getPlaceId())
                            } else {
                                placeDetailFragment.viewModel.addToFavorites(placeDetailFragment.dataListener.getPlaceId())
                                placeDetailFragment.viewModel.incFavorites(placeDetailFragment.dataListener.getPlaceId())
                            }
                            // Flips the local flag after the list and counter calls. For example,
                            // true becomes false after a removal and decFavorites.
                            placeDetailFragment.viewModel.setFavorite(!wasFavorite)
                        }
                    } else placeDetailFragment.context?.longToast("Не удалось установить соединение")
                }
            })
    }
}
