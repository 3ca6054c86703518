package ru.calnelor.myhomeland.ui.placedetail.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.calnelor.myhomeland.App
import ru.calnelor.myhomeland.databinding.ItemPhotoBinding
import ru.calnelor.myhomeland.databinding.ItemVideoBinding
import ru.calnelor.myhomeland.model.FileItem
import ru.calnelor.myhomeland.ui.ZoomImageActivity
import ru.calnelor.myhomeland.utils.CoordsUtils
import ru.calnelor.myhomeland.utils.LoadUtils

@SuppressLint("CheckResult")
private fun load(
    context: Context,
    url: String,
    binding: ItemPhotoBinding,
) {
    // The request is built on the IO thread, then handed to the main thread, where Glide targets
    // and view updates must run.
    LoadUtils.getImageGlide(context, url, 164, 164)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ requestBuilder, _ ->
            requestBuilder.into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // Cropped to the same 164x164 size requested above, so the 10f corner radius
                    // rounds the visible edges of the square.
                    val drawable =
                        RoundedBitmapDrawableFactory.create(
                            App.get()?.resources!!,
                            CoordsUtils.scaleCenterCrop(
                                resource,
                                164,
                                164,
                            ),
                        )
                    drawable.cornerRadius = 10f
                    binding.image.setImageDrawable(drawable)
                    // The loading animation is hidden only after a bitmap has been set.
                    binding.animation.visibility = View.GONE
                }

                // Left empty, so the view keeps the drawable it was last given when this target is
                // cleared.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        })
}

/**
 * Same loading as the photo variant, bound into the video item layout.
 */
@SuppressLint("CheckResult")
private fun load(
    context: Context,
    url: String,
    binding: ItemVideoBinding,
) {
    LoadUtils.getImageGlide(context, url, 164, 164)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ requestBuilder, _ ->
            requestBuilder.into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val drawable =
                        RoundedBitmapDrawableFactory.create(
                            App.get()?.resources!!,
                            CoordsUtils.scaleCenterCrop(
                                resource,
                                164,
                                164,
                            ),
                        )
                    drawable.cornerRadius = 10f
                    binding.image.setImageDrawable(drawable)
                    binding.animation.visibility = View.GONE
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        })
}

/**
 * Opens the zoom viewer at the tapped index, passing the whole list so it can page through every
 * item.
 */
private fun start(
    items: List<FileItem>,
    context: Context,
    position: Int,
) {
    val intent = Intent(context, ZoomImageActivity::class.java)
    // Copied into an ArrayList because the extra requires one; FileItem must be Parcelable.
    intent.putParcelableArrayListExtra("url", ArrayList(items))
    intent.putExtra("position", position)
    context.startActivity(intent)
}
