/*
 * Data-binding adapters that fill an ImageView from bound values. The two image loaders get a
 * Glide request from LoadUtils with subscription on the io scheduler and observation on the main
 * thread. They load that request into a bitmap target, center-crop the bitmap to the view's
 * current height and width, and wrap it in a rounded drawable with a 5 dp corner radius. The first
 * loader sets the result as the view's image; the second sets it as the background and reports
 * completion. The remaining adapters choose between two drawable resources from a boolean or a
 * count comparison.
 */
package ru.calnelor.myhomeland.ui.place

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.widget.ImageView

import androidx.core.graphics.drawable.RoundedBitmapDrawable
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

@BindingAdapter("app:placeUrl")
fun loadImagePlace(view: ImageView, placeUrl: String?) {
    val context = view.context
    LoadUtils.getImageGlide(context, placeUrl, 880, 500)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { glideRequest, _ ->
            glideRequest?.into(object : CustomTarget<Bitmap?>() {
                // The view's size is read at callback time, so the crop depends on the view
                // already having been laid out.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                    val drawable: RoundedBitmapDrawable = RoundedBitmapDrawableFactory.create(
                        App.get()?.resources!!, CoordsUtils.scaleCenterCrop(resource, view.height, view.width)
                    )
                    // The 5 dp radius scales with screen density; at density 3.0 it becomes 15 px.
                    drawable.cornerRadius = dipToPixels(
                        context =
                            view.context,
                        dipValue =
                            5f
                    )
                    view.setImageDrawable(drawable)
                }

                // Nothing is reset on clear, so the last rounded drawable stays on the view.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        }
}

// Sets the rounded image as the view's background and calls onComplete once loading ends or is cleared
fun loadImagePlace(view: ImageView, placeUrl: String?, onComplete: () -> Unit) {
    val context = view.context
    LoadUtils.getImageGlide(context, placeUrl, 880, 500)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { glideRequest, _ ->
            glideRequest?.into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                    // Posting runs the crop on a later main-thread pass, so view.height and
                    // view.width are read then rather than inside the Glide callback.
                    view.post {
                        val drawable: RoundedBitmapDrawable = RoundedBitmapDrawableFactory.create(
                            App.get()?.resources!!, CoordsUtils.scaleCenterCrop(resource, view.height, view.width)
                        )
                        drawable.cornerRadius = dipToPixels(
                            context =
                                view.context,
                            dipValue =
                                5f
                        )
                        view.background = drawable
                        onComplete()
                    }
                }

                // This also signals completion when the target is cleared without a bitmap being
                // set.
                override fun onLoadCleared(placeholder: Drawable?) {
                    onComplete()
                }
            })
        }
}

fun dipToPixels(context: Context, dipValue: Float): Float {
    val metrics = context.resources.displayMetrics
    // applyDimension multiplies by the display density, so 5f at density 2.0 yields 10f.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics)
}

@BindingAdapter("app:count", "app:min")
fun loadStars(view: ImageView, count: Int, min: Int) {
    // The comparison is strict: count 3 with min 3 gives the border star.
    if (count > min) {
        view.setImageResource(R.drawable.star_fill_blue)
    } else {
        view.setImageResource(R.drawable.star_border_blue)
    }
}

@BindingAdapter("app:isFavorite")
fun loadResource(view: ImageView, isFavorite: Boolean) {
    if (isFavorite) {
        view.setImageResource(R.drawable.ic_fav)
    } else {
        view.setImageResource(R.drawable.ic_fav_stroke)
    }
}

/**
 * Unlike isFavorite, this uses the star drawables.
 */
@BindingAdapter("app:isFavoriteInRoutes")
fun loadResourceRoutes(view: ImageView, isFavorite: Boolean) {
    if (isFavorite) {
        view.setImageResource(R.drawable.star_fill_blue)
    } else {
        view.setImageResource(R.drawable.ic_favorite_border_star)
    }
}

@BindingAdapter("app:isAdded")
fun loadResourceAdded(view: ImageView, isAdded: Boolean) {
    if (isAdded) {
        view.setImageResource(R.drawable.ic_add_to_routes_blue)
    } else {
        view.setImageResource(R.drawable.ic_add_to_routes)
    }
}
