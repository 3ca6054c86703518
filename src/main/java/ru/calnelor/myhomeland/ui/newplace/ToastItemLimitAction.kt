/*
 * Shows the fragment's item-limit toast each time it is invoked.
 */
package ru.calnelor.myhomeland.ui.newplace

internal class ToastItemLimitAction(private val fragment: NewPlaceFragment) : () -> Unit {
    override fun invoke() {
        fragment.toastItemLimit()
    }
}
