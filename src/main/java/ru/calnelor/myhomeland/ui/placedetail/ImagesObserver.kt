/*
 * Loads the observed image list into the carousel. Unconfirmed files are dropped, and the place's
 * main image is put first. The carousel listener is set before the data, and the progress
 * indicator is sized to the image count.
 */
package ru.calnelor.myhomeland.ui.placedetail

import android.view.View

import androidx.lifecycle.Observer

import org.imaginativeworld.whynotimagecarousel.model.CarouselItem

import ru.calnelor.myhomeland.model.FileItem

/**
 * ru.calnelor.myhomeland.ui.placedetail
 *
 * Внутренний класс наблюдателя на списке информации об изображениях выбранного объекта.
 */

internal class ImagesObserver(
    private val fragment: PlaceDetailInfoFragment
) : Observer<List<FileItem>> {

    override fun onChanged(images: List<FileItem>) {
        // Confirmed images only, the place's main image first
        val sortedImages = images
            .filter { !it.unconfirmed }
            .sortedBy { it.url != fragment.dataListener.getPlaceDetail()?.image }
        // The indicator shows only for two or more images.
        fragment.binding.progressIndicator.visibility =
            if (sortedImages.size > 1) View.VISIBLE else View.GONE
        fragment.setCarouselListener()
        // Carousel items use the preview URLs.
        fragment.binding.image.setData(sortedImages.map { CarouselItem(it.preview) })
        fragment.binding.progressIndicator.max = sortedImages.size
        // Progress starts at 1, for the first image shown.
        fragment.binding.progressIndicator.progress = 1
    }
}
