/*
 * Adds a vertical DividerItemDecoration to this list, drawing the given drawable when it resolves
 * and the decoration's default divider otherwise.
 */
package ru.calnelor.myhomeland.utils

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws [drawableRes] between the rows of a vertical list.
 */
fun RecyclerView.setDivider(@DrawableRes drawableRes: Int) {
    val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
    ContextCompat.getDrawable(context, drawableRes)?.let { divider.setDrawable(it) }
    // Each call adds another decoration, so calling this twice draws two dividers between rows.
    addItemDecoration(divider)
}
