/*
 * Adds the shown place to routes or removes it on click once InternetCheck reports a connection,
 * and restyles the newRoutes button to match. The current state comes from viewModel.isAdded. Each
 * branch updates the button, calls the view model and then stores the new flag with setAdded.
 */
package ru.calnelor.myhomeland.ui.placedetail

import android.graphics.Color
import android.view.View
import android.widget.Toast

import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.utils.InternetCheck
import ru.calnelor.myhomeland.utils.longToast

internal class RouteClickListener(val placeDetailFragment: PlaceDetailInfoFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        InternetCheck(
            object : InternetCheck.Consumer {
                override fun accept(internet: Boolean?) {
                    if (internet == true) {
                        // A null isAdded counts as not added, so that click takes the add branch.
                        if (placeDetailFragment.viewModel.isAdded.value == true) {
                            // The button now offers adding again, with white text on the blue
                            // background.
                            placeDetailFragment.binding.newRoutes.setTextColor(Color.rgb(255, 255, 255))
                            placeDetailFragment.binding.newRoutes.setBackgroundResource(R.drawable.background_blue_radius_small)
                            placeDetailFragment.binding.newRoutes.text = "Добавить в маршрут"

                            placeDetailFragment.viewModel.removeFromRoutes(placeDetailFragment.dataListener.getPlaceId())
                            placeDetailFragment.viewModel.setAdded(false)
                        } else {
                            // Dark gray text on the gray background marks the place as already in
                            // the route.
                            placeDetailFragment.binding.newRoutes.setTextColor(Color.rgb(51, 51, 51))
                            placeDetailFragment.binding.newRoutes.setBackgroundResource(R.drawable.background_gray_radius_small)
                            placeDetailFragment.binding.newRoutes.text = "Убрать из маршрута"

                            // The literal 1 equals Toast.LENGTH_LONG.
                            Toast.makeText(
                                placeDetailFragment.context, "Добавлено в маршрут", 1
                            ).show()
                            placeDetailFragment.viewModel.addToRoutes(placeDetailFragment.dataListener.getPlaceId())
                            placeDetailFragment.viewModel.setAdded(true)
                        }
                    } else placeDetailFragment.context?.longToast("Не удалось установить соединение")
                }
            })
    }
}
