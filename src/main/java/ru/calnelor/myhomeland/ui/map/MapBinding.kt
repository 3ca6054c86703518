/*
 * Data-binding adapters for map screen images. The place adapter takes a Glide request from an Rx
 * source built on the io scheduler and starts it on the main thread. A custom target then
 * center-crops the bitmap to the view's current size and sets it as a rounded drawable. The star
 * adapter picks a filled or outlined icon by comparing two bound integers.
 */
package ru.calnelor.myhomeland.ui.map

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.databinding.BindingAdapter

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ru.calnelor.myhomeland.App
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.utils.CoordsUtils
import ru.calnelor.myhomeland.utils.LoadUtils

@BindingAdapter("app:mapPlaceUrl")
fun loadImagePlace(view: ImageView, mapPlaceUrl: String?) {
    LoadUtils.getImageGlide(view.context, mapPlaceUrl, 300, 300)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { glid, _ ->
            // On error the builder is null and there is nothing to load
            glid?.into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // The view's size is read when the bitmap arrives, so the crop follows the
                    // view's current layout. Height is passed before width.
                    val roundedDrawable = RoundedBitmapDrawableFactory.create(
                        App.get()?.resources!!,
                        CoordsUtils.scaleCenterCrop(resource, view.height, view.width)
                    )
                    view.setImageDrawable(roundedDrawable)
                }

                // Nothing is released here, so the view keeps its last drawable.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        }
}

@BindingAdapter("app:countStar", "app:minStar")
fun loadStars(view: ImageView, count: Int, min: Int) =
    if (count > min) {
        view.setImageResource(R.drawable.star_fill_blue)
    } else {
        view.setImageResource(R.drawable.star_border_blue)
    }
