/*
 * Binds a compilation image URL to an ImageView: the Glide request is prepared on an io thread and
 * started on the main thread, and the loaded bitmap is center-cropped to the view's size and set
 * as a rounded background.
 */
package ru.calnelor.myhomeland.ui.compilation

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
import ru.calnelor.myhomeland.utils.CoordsUtils
import ru.calnelor.myhomeland.utils.LoadUtils

/**
 * Data binding calls this whenever the bound compilUrl changes, so each change starts a new load.
 */
@BindingAdapter("app:compilUrl")
fun loadImageCompil(view: ImageView, compilUrl: String) {
    LoadUtils.getImageGlide(
        view.context,
        compilUrl,
        880,
        500
    )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { requestBuilder, throwable ->
            // The builder is null when loading failed
            requestBuilder?.into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // The crop uses the view's size when the bitmap arrives, not the 880 by 500
                    // request size.
                    val roundedBitmap = RoundedBitmapDrawableFactory.create(
                        App.get()?.resources!!,
                        CoordsUtils.scaleCenterCrop(
                            resource,
                            view.height,
                            view.width
                        )
                    )
                    roundedBitmap.cornerRadius = 35f

                    // The image goes into the background, so any src drawable is drawn on top of
                    // it.
                    view.background = roundedBitmap
                }

                // The target keeps no drawable of its own, so the background stays set after a
                // clear.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        }
}
