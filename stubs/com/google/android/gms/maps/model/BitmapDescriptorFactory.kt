// Stand-in for Google Maps SDK com.google.android.gms.maps.model.BitmapDescriptorFactory.
package com.google.android.gms.maps.model

import android.graphics.Bitmap

object BitmapDescriptorFactory {
    /** Copies the bitmap, so later changes to the caller's bitmap do not change the marker. */
    @JvmStatic
    fun fromBitmap(image: Bitmap): BitmapDescriptor =
        BitmapDescriptor(image.copy(image.config ?: Bitmap.Config.ARGB_8888, false))
}
