// Stand-in for the image carousel library's
// org.imaginativeworld.whynotimagecarousel.listener.CarouselListener (not served): lets the app
// supply and bind its own item views, and hears taps on items.
package org.imaginativeworld.whynotimagecarousel.listener

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem

interface CarouselListener {
    /** The view of one item; null keeps the carousel's own image view. */
    fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): ViewBinding? = null

    /** Fills a view made by [onCreateViewHolder]. */
    fun onBindViewHolder(binding: ViewBinding, item: CarouselItem, position: Int) {}

    fun onClick(position: Int, carouselItem: CarouselItem) {}

    fun onLongClick(position: Int, dataObject: CarouselItem) {}
}
