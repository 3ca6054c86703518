/*
 * Tells Glide's ListPreloader which URL to fetch ahead for a list position and how to request it.
 */
package ru.calnelor.myhomeland.utils

import android.content.Context
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.Glide
import java.util.Collections

class MyPreloadModelProvider(
    private val myUrls: List<String>,
    val context: Context
) : ListPreloader.PreloadModelProvider<String> {

    override fun getPreloadItems(position: Int): MutableList<String> {
        // Positions are shifted by one, so position 1 reads myUrls[0]. Position 0, a position past
        // the end, or a null or empty URL all give an empty list.
        val url = myUrls.getOrNull(position - 1)
        return if (url.isNullOrEmpty()) {
            Collections.emptyList()
        } else {
            Collections.singletonList(url)
        }
    }

    override fun getPreloadRequestBuilder(url: String): RequestBuilder<*> {
        return Glide.with(context).load(url)
    }
}
