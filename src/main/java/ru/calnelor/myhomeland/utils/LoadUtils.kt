/*
 * Wraps the building of Glide and Picasso image requests in RxJava Singles. Callers receive a
 * configured request builder rather than a loaded image, and they must start the load themselves,
 * for example by handing the builder a target. Each Single builds its request inside
 * Single.create, so a fresh builder is made on every subscription, on the subscribing thread.
 */
package ru.calnelor.myhomeland.utils

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import io.reactivex.Single

object LoadUtils {
    fun getImageGlide(
        context: Context,
        url: String?,
        width: Int,
        height: Int,
    ): Single<RequestBuilder<Bitmap>> {
        // The target size from width and height is set on the builder and again through
        // RequestOptions. The memory cache stays enabled, and the disk cache chooses its strategy
        // automatically.
        val resultGlide = Single.create<RequestBuilder<Bitmap>> {
            it.onSuccess(
                Glide.with(context)
                    .asBitmap()
                    .override(width, height)
                    .apply(RequestOptions().override(width, height))
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .load(url)
            )
        }
        return resultGlide
    }

    fun getImageGlideForFullPhoto(
        context: Context,
        url: String?,
    ): Single<RequestBuilder<Bitmap>> {
        val resultGlide = Single.create<RequestBuilder<Bitmap>> {
            it.onSuccess(
                Glide.with(context)
                    .asBitmap()
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .load(url)
            )
        }
        return resultGlide
    }

    fun getImagePicasso(
        mapPlaceUrl: String?
    ): Single<RequestCreator> {
        val resultPicasso = Single.create<RequestCreator> {
            it.onSuccess(
                Picasso.get().load(mapPlaceUrl)
            )
        }
        return resultPicasso
    }
}
