/*
 * Draws a custom Google Maps info window for markers tagged with a PlaceItem, showing its image,
 * name and category. Each call inflates a fresh binding under a transparent-background theme.
 * Bitmaps are cached by image key. On a cache miss, Glide loads the image in the background,
 * stores it and re-shows the window. That makes getInfoWindow run again, and this time it finds
 * the cached bitmap.
 */
package ru.calnelor.myhomeland.ui.route.edit_route.map.description

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.view.ContextThemeWrapper

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

import ru.calnelor.myhomeland.App
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.databinding.FragmentMapMarkerBinding
import ru.calnelor.myhomeland.model.PlaceItem
import ru.calnelor.myhomeland.ui.route.edit_route.map.MapFragment

class WindowAdapter(
    val fragment: MapFragment
) : GoogleMap.InfoWindowAdapter {

    private var mapMarkerDescriptionViewModel: MapMarkerDescriptionViewModel? = null
    private lateinit var binding: FragmentMapMarkerBinding
    /**
     * Keyed by the PlaceItem's image value, so a null image is a valid key. Entries are never
     * removed.
     */
    private val bitmaps = HashMap<Any?, Bitmap>()
    lateinit var getDataListener: GetDataListener

    override fun getInfoWindow(marker: Marker?): View {
        val layoutInflater =
            ContextThemeWrapper(App.get()?.applicationContext, R.style.TransparentBackground)
                .getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE
                ) as LayoutInflater
        binding =
            FragmentMapMarkerBinding.inflate(layoutInflater)
        // Requires the tag to be a PlaceItem. A null marker or any other tag makes this cast
        // throw.
        val markerItem = marker?.tag as PlaceItem

        // The image loads in the background; the window is redrawn once the bitmap is ready.
        val bitmap = bitmaps[markerItem.image]
        // On a miss the image view is left empty for this rendering, because `bitmap` is still
        // null.
        if (bitmap == null) {
            Glide.with(App.get()!!.applicationContext)
                .asBitmap()
                .load(markerItem.image)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        bitmaps[markerItem.image] = resource
                        // Maps draws info windows as a static image. Calling showInfoWindow again
                        // is what redraws it, and this happens only if the window is still open.
                        marker?.let { if (it.isInfoWindowShown) it.showInfoWindow() }
                    }

                    // The bitmap lives in the cache, not in any view, so there is nothing to
                    // release here.
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
        binding.image.setOnClickListener { }
        binding.name.setOnClickListener{ }
        binding.category.setOnClickListener{ }
        binding.image.setImageBitmap(bitmap)
        binding.name.text = markerItem.name
        binding.category.text = markerItem.category


        return binding.root
    }

    /**
     * Maps consults this only when getInfoWindow returns null, which it never does here.
     */
    override fun getInfoContents(marker: Marker?): View? {
        return null
    }

    interface GetDataListener {
        val id: String
        val name: String
    }

}
