/*
 * Supplies the image carousel on the place detail screen with its own item views, so images load
 * through setImage instead of the carousel's own loading. onCreateViewHolder inflates a
 * CustomItemCarouselBinding, and onBindViewHolder fills it in. While the image loads, a gradient
 * animation shows, coloured from the fragment. The fragment's binding must exist when items bind,
 * since the scale type is read from it.
 */
package ru.calnelor.myhomeland.ui.placedetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import org.imaginativeworld.whynotimagecarousel.listener.CarouselListener
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem

import ru.calnelor.myhomeland.databinding.CustomItemCarouselBinding
import ru.calnelor.myhomeland.utils.setImage

/**
 * ru.calnelor.myhomeland.ui.placedetail
 *
 * Класс-слушатель для объектов в коллекции [PlaceDetailInfoFragment.binding].image.
 * Нужен для замещения стандартной загрузки изображений в карусели.
 */

class CarouselItemListener(
    private val fragment: PlaceDetailInfoFragment
) : CarouselListener {
    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): ViewBinding {
        // Passing false leaves attaching the view to parent to the carousel.
        return CustomItemCarouselBinding.inflate(layoutInflater, parent, false)
    }

    override fun onBindViewHolder(
        binding: ViewBinding,
        item: CarouselItem,
        position: Int
    ) {
        // The cast holds only because onCreateViewHolder always returns CustomItemCarouselBinding;
        // any other binding type would throw here.
        with(binding as CustomItemCarouselBinding) {
            animation.setGradientColors(
                intArrayOf(
                    fragment.gray.toInt(),
                    fragment.lightGray.toInt()
                ),
                0f,
                0f
            )
            // Each item copies the scale type configured on the carousel itself.
            image.scaleType = fragment.binding.image.imageScaleType
            // The callback hides the placeholder animation once the image is set.
            image.setImage(item) { animation.visibility = View.GONE }
        }
    }
}
