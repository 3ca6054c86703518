/*
 * Data-binding adapters that let layouts set a place image from a URL, a filled or outlined star,
 * and a favorite icon through custom attributes.
 */
@file:JvmName("PlaceDetailItemKt")

package ru.calnelor.myhomeland.model

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.squareup.picasso.Picasso
import ru.calnelor.myhomeland.R

@BindingAdapter("app:placeDetUrl")
fun loadImagePlaceDet(view: ImageView, placeDetUrl: String?){
    Picasso.get()
            .load(placeDetUrl)
            .centerInside()
            .fit()
            .into(view)
}

@BindingAdapter("app:countS", "app:min")
fun loadStars(view: ImageView, countS: Int, min : Int){
    // Each star image gets its own min, so with countS 3 an image with min 2 is filled and one
    // with min 3 is outlined.
    if (countS > min)
        view.setImageResource(R.drawable.star_fill_blue)
    else
        view.setImageResource(R.drawable.star_border_blue)
}

@BindingAdapter("app:isFavor")
fun loadFavor(view: ImageView, isFavor: Boolean){
    if (isFavor)
        view.setImageResource(R.drawable.favorite_button_blue)
    else
        view.setImageResource(R.drawable.favorite_button_white)
}
