/*
 * Binding adapters for map screen image views: one loads a place image from a URL and shows it
 * rounded, and one picks a filled or outlined star icon. The image load runs in two stages:
 * LoadUtils builds a Glide request on the io scheduler, then the request is started on the main
 * thread. Once Glide delivers the bitmap, it is cropped to the view's size and set on the view.
 */
package ru.calnelor.myhomeland.ui.route.edit_route.map

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.databinding.BindingAdapter

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiConsumer
import io.reactivex.schedulers.Schedulers

import ru.calnelor.myhomeland.App
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.utils.CoordsUtils
import ru.calnelor.myhomeland.utils.LoadUtils

@BindingAdapter("app:mapPlaceUrl")
fun ImageView.loadImagePlace(mapPlaceUrl: String?) {
    // The request is built on the io scheduler, but the callback runs on the main thread, because
    // Glide's into() and setImageDrawable both touch the view.
    LoadUtils.getImageGlide(this.context, mapPlaceUrl, 300, 300)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : BiConsumer<RequestBuilder<Bitmap>, Throwable> {
            override fun accept(
                builder: RequestBuilder<Bitmap>?,
                e: Throwable?
            ) {
                // On any error or missing request the view is left unchanged, with no placeholder
                // and no logging.
                if (e != null || builder == null) return
                builder.into(object : CustomTarget<Bitmap?>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap?>?
                    ) {

                        // The receiver is the ImageView, so height and width here are the view's
                        // own sizes at the moment the bitmap arrives.
                        this@loadImagePlace.run {
                            this.setImageDrawable(
                                RoundedBitmapDrawableFactory.create(
                                    App.get()?.resources!!,
                                    CoordsUtils.scaleCenterCrop(resource, height, width)
                                )
                            )
                        }
                    }
                })
            }
        })
}

@BindingAdapter("app:countStar", "app:minStar")
fun loadStars(view: ImageView, count: Int, min: Int) {
    // The comparison is strict: count 3 with min 2 gives the filled star, but count 2 with min 2
    // gives the outlined one.
    if (count > min) {
        view.setImageResource(R.drawable.star_fill_blue)
    } else {
        view.setImageResource(R.drawable.star_border_blue)
    }
}
