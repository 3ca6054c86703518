/*
 * Shows toasts through the application context and keeps a reference to the last one, cancelling
 * it before a new toast is shown so that only one stays on screen.
 */
package ru.calnelor.myhomeland.utils

import android.content.Context
import android.widget.Toast

/**
 * The toast shown last; [cancelToast] hides it.
 */
private var lastToast: Toast? = null

private fun Context.showToast(message: String, duration: Int) {
    lastToast?.cancel()
    // The toast is built from the application context, so the stored reference holds no Activity.
    lastToast = Toast.makeText(applicationContext, message, duration).also { it.show() }
}

fun Context.toast(message: String) = showToast(message, Toast.LENGTH_SHORT)

fun Context.longToast(message: String) = showToast(message, Toast.LENGTH_LONG)

fun cancelToast() {
    lastToast?.cancel()
    lastToast = null
}
