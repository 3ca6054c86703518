/*
 * Handles the button that adds a place to the considered list. If InternetCheck reports a
 * connection, it shows a confirmation dialog, waits one second, and saves the place id through the
 * fragment's viewModel. It then finishes the host activity. Otherwise it shows a long toast.
 */
package ru.calnelor.myhomeland.ui.placedetail

import android.view.View

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ru.calnelor.myhomeland.custom_view.dialog.DialogMessage
import ru.calnelor.myhomeland.utils.InternetCheck
import ru.calnelor.myhomeland.utils.longToast

/**
 * ru.calnelor.myhomeland.ui.placedetail
 *
 * Класс обработчика нажатий на кнопку добавления места на рассмотрение на экране детальной информации о месте.
 */

internal class ConsideredClickListener(
    private val fragment: PlaceDetailInfoFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        InternetCheck {
            // Comparing with true treats a null result the same as false.
            if (it == true) {
                val msg = DialogMessage.newInstance(
                    "Добавлено на рассмотрение",
                    "Success",
                    "Место добавлено на рассмотрение")
                msg.show(fragment.childFragmentManager, "DialogTopMessage")
                (GlobalScope.launch {
                    // The one-second delay keeps the dialog visible before the activity closes.
                    delay(1000)
                    fragment.viewModel.saveToConsidered(fragment.dataListener.getPlaceId())
                    // A null activity, after detaching, skips finish.
                    fragment.activity?.finish()
                })
            } else {
                fragment.context?.longToast("Не удалось установить соединение")
            }
        }
    }
}
