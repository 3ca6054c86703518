/*
 * A shared click listener whose handler ignores every click.
 */
package ru.calnelor.myhomeland.ui.newplace

import android.view.View

object EmptyClickListener : View.OnClickListener {
    override fun onClick(view: View) {}
}
