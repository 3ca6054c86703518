/*
 * Data-binding adapter that puts the app:res bitmap, null included, into an ImageView.
 */
package ru.calnelor.myhomeland.ui.category

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.databinding.BindingAdapter

@BindingAdapter("app:res")
fun loadFavorite(view: ImageView, res: Bitmap?) {
    view.setImageBitmap(res)
}
