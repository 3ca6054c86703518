/*
 * Click listener whose handler does nothing, so assigned views ignore clicks.
 */
package ru.calnelor.myhomeland.ui.map

import android.view.View

internal object EmptyClickListener : View.OnClickListener {
    override fun onClick(view: View) {}
}
