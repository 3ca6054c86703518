/*
 * On click, opens the map point dialog seeded with the fragment's placePos and then asks to turn
 * on GPS, both inside the block handed to checkInternet.
 */
package ru.calnelor.myhomeland.ui.newplace

import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ru.calnelor.myhomeland.utils.checkInternet
import ru.calnelor.myhomeland.utils.turnOnGPS

class GpsClickListener(private val fragment: NewPlaceFragment, private val context: Context) :
    View.OnClickListener {
    override fun onClick(view: View) {
        checkInternet(context) {
            // lifecycleScope cancels this coroutine when the fragment is destroyed.
            fragment.lifecycleScope.launch {
                // fragment map point
                FragmentMapPoint.newInstance(fragment.placePos).apply {
                    // The fragment is the target under request code FRAGMENT_MAP, so the dialog
                    // can deliver its result back to it.
                    setTargetFragment(fragment, fragment.FRAGMENT_MAP)
                }.also {
                    it.show(fragment.parentFragmentManager, fragment.tag)
                }
                // turn on gps
                turnOnGPS(context, fragment.requireActivity())
            }
        }
    }
}
