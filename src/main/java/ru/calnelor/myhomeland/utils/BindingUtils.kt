/*
 * Data binding adapters for a two-way float binding on a TextView's text and a bottom margin set
 * from a float dimension. The view shows the float's toString form, and the text parses back on
 * each read.
 */
package ru.calnelor.myhomeland.utils

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter

//noinspection AndroidUnresolvedTag
@BindingAdapter("android:text")
fun setFloat(view: TextView, value: Float) {
    view.text = value.toString()
}

@InverseBindingAdapter(attribute = "android:text")
fun getFloat(view: TextView): Float {
    // Text that does not parse as a float, including an empty field, reads back as 0f.
    return try {
        view.text.toString().toFloat()
    }catch (e: NumberFormatException) {
        0f
    }
}

@BindingAdapter("layoutMarginBottom")
fun setLayoutMarginBottom(view: View, dimen: Float) {
    // The cast throws if the view's layout params are not MarginLayoutParams; the dimension is
    // truncated to whole pixels.
    val params: ViewGroup.MarginLayoutParams =
        view.layoutParams as ViewGroup.MarginLayoutParams
    params.bottomMargin = dimen.toInt()

    view.layoutParams = params
}
