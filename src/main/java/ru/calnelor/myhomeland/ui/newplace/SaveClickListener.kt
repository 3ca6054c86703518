/*
 * On click, saves the place under the fragment's placeId in a lifecycle-bound coroutine started
 * within checkInternet's block.
 */
package ru.calnelor.myhomeland.ui.newplace

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ru.calnelor.myhomeland.utils.checkInternet

class SaveClickListener(private val fragment: NewPlaceFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        checkInternet(fragment.requireContext()) {
            fragment.lifecycleScope.launch {
                // сохранение данных о месте
                fragment.savePlace(fragment.placeId)
            }
        }
    }
}
