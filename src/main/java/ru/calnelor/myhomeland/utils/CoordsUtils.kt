package ru.calnelor.myhomeland.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.location.Address
import android.location.Geocoder
import com.google.android.gms.maps.model.LatLng
import java.util.Locale
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.roundToLong

object CoordsUtils {
    /**
     * Expects latitude then longitude as degrees º minutes ' seconds ". The two characters after
     * the first seconds mark are skipped, so a hemisphere letter there never changes the sign.
     * Malformed parts throw NumberFormatException. Example: 55º45'20" gives 55 + 45/60 + 20/3600 =
     * 55.7556.
     */
    fun degreesToDecimalDegrees(coords: String): LatLng {
        val latStr = coords.substringBefore("\"")
        val lat1 = latStr.substringBefore("º").toFloat()
        val lat2 = latStr.substringAfter("º").substringBefore("\'").toFloat()
        val lat3 = latStr.substringAfter("\'").toFloat()
        val lngStr = coords.substringAfter("\"").substring(2).substringBefore("\"")
        val lng1 = lngStr.substringBefore("º").toFloat()
        val lng2 = lngStr.substringAfter("º").substringBefore("\'").toFloat()
        val lng3 = lngStr.substringAfter("\'").toFloat()
        val lat = lat1 + lat2/60 + lat3/3600.0
        val lng = lng1 + lng2/60 + lng3/3600.0
        return LatLng(lat.toDouble(), lng.toDouble())
    }
    /**
     * Height comes before width. Whatever of the scaled image falls outside the target is cut off.
     * Example: a 200x100 source into 100x100 has scale 1 and left -50.
     */
    fun scaleCenterCrop(source: Bitmap, newHeight: Int, newWidth: Int): Bitmap {
        val sourceWidth = source.width
        val sourceHeight = source.height
        // Compute the scaling factors to fit the new height and width, respectively.
        // To cover the final image, the final scaling will be the bigger
        // of these two.
        val xScale = newWidth.toFloat() / sourceWidth
        val yScale = newHeight.toFloat() / sourceHeight
        val scale = Math.max(xScale, yScale)
        // Now get the size of the source bitmap when scaled
        val scaledWidth = scale * sourceWidth
        val scaledHeight = scale * sourceHeight
        // Let's find out the upper left coordinates if the scaled bitmap
        // should be centered in the new size give by the parameters
        val left = (newWidth - scaledWidth) / 2
        val top = (newHeight - scaledHeight) / 2
        // The target rectangle for the new, scaled version of the source bitmap will now
        // be
        val targetRect = RectF(left, top, left + scaledWidth, top + scaledHeight)
        // Finally, we create a new bitmap of the specified size and draw our new,
        // scaled bitmap onto it.
        val dest = Bitmap.createBitmap(newWidth, newHeight, source.config)
        val canvas = Canvas(dest)
        // A null source rect draws the whole source bitmap.
        canvas.drawBitmap(source, null, targetRect, null)
        return dest
    }
    fun getFromLocation(placePos: LatLng, context: Context): MutableList<Address> {
        // Asks for at most one address, in Russian. This is blocking I/O that can throw
        // IOException, and a null list throws.
        val addressList: MutableList<Address> = Geocoder(context, Locale.Builder().setLanguage("ru").setRegion("RU").build()).getFromLocation(placePos.latitude, placePos.longitude, 1)!!
        return addressList
    }
    fun ddToDms(lat: Double, lng: Double): String {
        val latS = if(lat >= 0) "N" else "S"
        val lngS = if(lng >= 0) "E" else "W"

        // Degrees, minutes and seconds are unsigned; only the letter carries the sign.
        return "${getDms(lat)}$latS ${getDms(lng)}$lngS"
    }

    private fun getDms(value: Double): String {
        var result = ""
        val deg = abs(value)
        result += "${floor(deg).toInt()}º"
        val d = deg - floor(deg)
        val min = floor(60*d)
        result += "${min.toInt()}'"
        // Seconds are rounded to thousandths, then cut to whole seconds. Example: 55.7556 gives
        // 55º45'20".
        result += "${((((d - min/60)*3600)*1000).roundToLong()/1000).toInt()}\""
        return result
    }
}
