/*
 * Loads each Glide bitmap request it receives from an RxJava stream into the one target it was
 * built with, so every request goes to that target.
 */
package ru.calnelor.myhomeland.ui.region

import android.graphics.Bitmap
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.CustomTarget
import io.reactivex.functions.Consumer

internal class RegionCatsConsumer(private val uncheckedTarget: CustomTarget<Bitmap>) :
    Consumer<RequestBuilder<Bitmap>> {
    override fun accept(t: RequestBuilder<Bitmap>) {
        t.into(uncheckedTarget)
    }
}
