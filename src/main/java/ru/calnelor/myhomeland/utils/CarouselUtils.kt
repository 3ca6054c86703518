package ru.calnelor.myhomeland.utils

import android.widget.ImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem

/**
 * Loads the image of a carousel slide into this view; [onLoaded] runs once it is shown.
 */
fun ImageView.setImage(item: CarouselItem, onLoaded: () -> Unit) {
    Picasso.get()
        .load(item.imageUrl)
        .into(this, object : Callback {
            override fun onSuccess() {
                onLoaded()
            }

            override fun onError(e: Exception) {}
        })
}
