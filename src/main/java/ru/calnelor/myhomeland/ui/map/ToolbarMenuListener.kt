/*
 * Toolbar menu handler in which the add action first checks connectivity, then either checks the
 * user or shows a connection-failed toast.
 */
package ru.calnelor.myhomeland.ui.map

import android.view.MenuItem

import androidx.appcompat.widget.Toolbar

import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.utils.InternetCheck
import ru.calnelor.myhomeland.utils.longToast

internal class ToolbarMenuListener(private val fragment: MapFragment) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_add -> {
                InternetCheck(object : InternetCheck.Consumer {
                    override fun accept(internet: Boolean?) {
                        // A null result counts as no connection.
                        if (internet == true) {
                            fragment.checkUserExists()
                        } else {
                            fragment.context?.longToast("Не удалось установить соединение")
                        }
                    }
                })
            }
        }
        // Every menu click is reported as handled, including ids other than action_add.
        return true
    }
}
