// Stand-in for the image carousel library's org.imaginativeworld.whynotimagecarousel.model.CarouselItem
// (not served): one image of an ImageCarousel, by URL.
package org.imaginativeworld.whynotimagecarousel.model

data class CarouselItem(val imageUrl: String? = null)
