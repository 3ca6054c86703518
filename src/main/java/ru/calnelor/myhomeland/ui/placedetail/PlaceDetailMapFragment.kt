/*
 * Shows one place on a Google map inside a parent place-detail fragment: a tinted marker with the
 * place name, a camera centred and zoomed from the parent's data, and a button that passes the
 * place's coordinates to the Google Maps navigation app. onStart reads the place from the parent
 * and subscribes once to UpdatePlaceEvent on RxBus. Each event reads the place again and, once the
 * map exists, recentres the camera and redraws the marker. onCreateView asks for the map
 * asynchronously, and onMapReady sets up the listeners, style and camera. drawRoute fetches
 * directions, decodes their polylines and draws an outlined route.
 */
package ru.calnelor.myhomeland.ui.placedetail

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.Fragment

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.gson.Gson
import com.google.maps.android.ui.IconGenerator

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.custom_view.dialog.DialogMessage
import ru.calnelor.myhomeland.databinding.FragmentPlaceDetailMapBinding
import ru.calnelor.myhomeland.databinding.ItemMarkerDescriptionBinding
import ru.calnelor.myhomeland.model.GoogleMapDTO
import ru.calnelor.myhomeland.model.MessagesApi
import ru.calnelor.myhomeland.model.PlaceDetailItem
import ru.calnelor.myhomeland.model.Steps
import ru.calnelor.myhomeland.ui.locationEnabled
import ru.calnelor.myhomeland.utils.InternetCheck
import ru.calnelor.myhomeland.utils.PermissionUtils
import ru.calnelor.myhomeland.utils.RxBus
import ru.calnelor.myhomeland.utils.longToast

class PlaceDetailMapFragment : Fragment(), OnMapReadyCallback {
    /**
     * Set only in onMapReady, so any code that reads it before the map callback throws; the RxBus
     * handler checks isInitialized for this reason.
     */
    lateinit var map: GoogleMap
    /**
     * RxBus subscription for UpdatePlaceEvent; it is created at most once while it is null and
     * disposed in onDetach.
     */
    var listener: Disposable? = null
    lateinit var getDataListener: PlaceDetailInfoFragment.GetDataListener
    /**
     * The one place marker on the map; drawMarker removes the previous instance before replacing
     * it.
     */
    lateinit var marker: Marker
    private lateinit var binding: FragmentPlaceDetailMapBinding
    private var permissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.INTERNET
    )
    /**
     * Tells drawRoute whether an earlier route is already on the map and must be cleared first;
     * onStop resets it.
     */
    var routeIsDrawed = false
    private var color: Int = 0
    /**
     * Tracks whether the last icon was built for zoom 13 or below, so the icon is rebuilt only
     * when that side changes.
     */
    var isHigh = false
    /**
     * Filled in onStart from the parent; setLatLng and drawMarker read it and throw if
     * getPlaceDetail returned null there.
     */
    lateinit var place: PlaceDetailItem

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The connectivity check only shows a toast; the map is inflated and requested whatever
        // the result.
        InternetCheck {
            if (it == false) {
                context?.longToast("Не удалось установить соединение")
            }
        }

        binding = FragmentPlaceDetailMapBinding.inflate(inflater)
        // The map fragment is looked up as a child of this fragment after the layout is inflated;
        // the cast throws if R.id.map is not a SupportMapFragment.
        val mapFragment: SupportMapFragment =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
        return binding.root
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // Returning true consumes marker taps, so the map does not center on the marker or open an
        // info window.
        googleMap.setOnMarkerClickListener {

            true
        }

        if (PermissionUtils.checkPermissions(
                requireActivity(),
                permissions
            )
        ) {
            map.isMyLocationEnabled = true
        }

        // Returning true consumes the tap so the camera stays put; returning false lets the map do
        // its default move to the user's location, which happens only when fine location is
        // granted and location is switched on.
        map.setOnMyLocationButtonClickListener {
            if (!PermissionUtils.checkPermissions(
                    requireActivity(),
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
                )
            ) {
                return@setOnMyLocationButtonClickListener true
            }
            if (!locationEnabled(requireActivity())) {
                DialogMessage.newInstance("Включите геолокацию", "Error").show(
                    requireActivity().supportFragmentManager, "DialogTopMessage"
                )
                return@setOnMyLocationButtonClickListener true
            }

            return@setOnMyLocationButtonClickListener false
        }

        map.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.style_json))
        // With a minimum zoom of 9 the user cannot zoom out past region level.
        map.setMinZoomPreference(9F)
        // Depends on onStart having already set place and getDataListener.
        setLatLng()

        // Redraw the marker icon when the zoom crosses the label visibility threshold
        map.setOnCameraIdleListener {
            val zoom = map.cameraPosition.zoom
            // The check turns the zoom into a boolean and compares it with isHigh. At zoom 12 with
            // isHigh false, true != false, so isHigh becomes true and the icon is rebuilt. Staying
            // at 12.5 afterwards changes nothing.
            if (zoom <= 13 != isHigh) {
                isHigh = !isHigh
                // The title is cut to 30 characters plus "..." in the same way drawMarker cuts it,
                // so a 35-character name shows its first 30 characters.
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(getMarkerIconWithLabel(marker.title?.let { if (it.length > 30) "${it.substring(0, 30)}..." else it })))
            }
        }

        binding.route.setOnClickListener {
            if (locationEnabled(requireActivity())) {

                InternetCheck {
                    if (it == true) {
                        // The destination is the place's own coordinates from the parent, not the
                        // device position, despite the variable name.
                        getDataListener.getPlaceDetail()?.let {
                            val myLocation = LatLng(it.latitude, it.longitude)

                            val gmmIntentUri = Uri.parse(
                                "google.navigation:q=" + myLocation.latitude
                                    .toString() + ", " + myLocation.longitude
                            )
                            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                            // Pinning the package sends the intent to the Google Maps app and not
                            // to a chooser.
                            mapIntent.setPackage("com.google.android.apps.maps")
                            startActivity(mapIntent)

                        }
                    } else {
                        context?.longToast("Не удалось установить соединение")
                    }
                }


            } else {
                DialogMessage.newInstance("Включите геолокацию", "Error").show(
                    requireActivity().supportFragmentManager, "DialogTopMessage"
                )
            }
        }
    }

    /**
     * Centres without animation first, then animates only the zoom, so the place stays in the
     * middle. A null zoom on the place throws at the !! operator.
     */
    private fun setLatLng() {
        map.moveCamera(
            CameraUpdateFactory.newLatLng(
                LatLng(
                    place.latitude,
                    place.longitude
                )
            )
        )

        getDataListener.getPlaceDetail()?.let {
            map.animateCamera(CameraUpdateFactory.zoomTo(it.zoom!!))
        }
        drawMarker()

    }

    /**
     * After a restart the next drawRoute adds its lines without clearing the map.
     */
    override fun onStop() {
        routeIsDrawed = false
        super.onStop()
    }

    private fun drawMarker() {
        // Without the removal every place update would leave the old marker behind on the map.
        if (this::marker.isInitialized) marker.remove()
        marker = map.addMarker(
            MarkerOptions()
                .icon(
                    BitmapDescriptorFactory.fromBitmap(
                        getMarkerIconWithLabel(if (place.name != null && place.name!!.length > 30) "${place.name?.substring(
                            0,
                            30
                        )}..." else place.name)
                    )
                )
                .position(
                    LatLng(
                        place.latitude,
                        place.longitude
                    )
                ).title(place.name)
        )
    }

    override fun onStart() {
        super.onStart()
        // The parent must be a PlaceDetailFragment or the cast throws; this runs on every start so
        // the reference stays current.
        getDataListener = requireParentFragment() as PlaceDetailFragment
        getDataListener.getPlaceDetail()?.let {
            place = it
            // The null check keeps repeated starts from stacking subscriptions. The subscription
            // is made only when the parent already has a place.
            if (listener == null) {
                listener = RxBus.listen(UpdatePlaceEvent::class.java).subscribe {
                    getDataListener.getPlaceDetail()?.let {
                        place = it
                        if (this::map.isInitialized) {
                            setLatLng()
                        }
                    }
                }
            }
        }

    }

    override fun onDetach() {
        super.onDetach()
        listener?.dispose()

    }

    /**
     * A fresh marker layout is inflated on each call and tinted with the parent's category colour
     * using SRC_ATOP, so only the drawn pixels of the marker take the colour. IconGenerator then
     * renders it to a bitmap with no bubble background.
     */
    private fun getMarkerIconWithLabel(label: String?): Bitmap {
        val inflater = LayoutInflater.from(context)
        val binding = ItemMarkerDescriptionBinding.inflate(inflater, null, false)
        val factory = IconGenerator(context)
        binding.image.setImageResource(R.drawable.marker)
        binding.image.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(getDataListener.getColorCategory(),
                BlendModeCompat.SRC_ATOP)
        binding.text.text = label
        // The label is made visible only above zoom 13; otherwise it keeps the layout's own
        // visibility.
        if (!isHigh) {
            binding.text.visibility = View.VISIBLE
        }

        factory.setContentView(binding.root)
        factory.setBackground(null)


        return factory.makeIcon(label)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            701 -> {
                // Enables the my-location layer only when the first listed permission in the
                // result was granted.
                if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {

                    map.isMyLocationEnabled = true

                }
            }
        }

    }

    private fun drawRoute(origin: LatLng, dest: LatLng) {
        // Uses the string converter so the raw JSON body arrives as text and Gson parses it below.
        // The request runs on the io scheduler and the result is handled on the main thread.
        val retrofit = Retrofit.Builder()
            .baseUrl(MessagesApi.BASE_URL + "directions/")
            .addCallAdapterFactory(
                RxJava2CallAdapterFactory.create()
            )
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()


        retrofit.create(MessagesApi::class.java)
            .messages(
                "${origin.latitude},${origin.longitude}",
                "${dest.latitude},${dest.longitude}",
                "YOUR_GOOGLE_MAPS_API_KEY"
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->

                    val allPolylines: ArrayList<ArrayList<LatLng>> = ArrayList()
                    val gSon = Gson()
                    val dto = gSon.fromJson<GoogleMapDTO>(
                        result.toString(),
                        GoogleMapDTO::class.java
                    )

                    val latLngs: ArrayList<LatLng> = ArrayList()
                    // Only the first route and its first leg are used; every step's encoded
                    // polyline is decoded and appended in order into one continuous list.
                    if (dto.routes.size > 0) {
                        for (leg in 0 until dto.routes[0].legs[0].steps.size) {
                            val steps: Steps = dto.routes[0].legs[0].steps[leg]
                            latLngs.addAll(decodePolyline(steps.polyline.points))
                        }
                        allPolylines.add(latLngs)

                        val polylineOptions = PolylineOptions()
                        for (y in allPolylines.indices) {
                            polylineOptions.addAll(allPolylines[y])
                            polylineOptions.width(10f)
                            polylineOptions.geodesic(true)
                        }
                        // map.clear removes every overlay, including the marker, so the marker is
                        // drawn again before the new lines are added.
                        if (routeIsDrawed) {
                            map.clear()
                            drawMarker()
                        }
                        // Drawing a 16-pixel black line and then a 10-pixel cyan line over the
                        // same points gives a cyan route with a black outline.
                        polylineOptions.color(Color.BLACK).width(16F)
                        map.addPolyline(polylineOptions)
                        polylineOptions.color(Color.CYAN).width(10F)
                        map.addPolyline(polylineOptions)
                        routeIsDrawed = true
                    }

                },
                {
                }
            )
    }


    // Decodes a Google encoded polyline string into a list of coordinates
    fun decodePolyline(encoded: String): List<LatLng> {
        // Each character minus 63 yields a 6-bit group; the low 5 bits carry data, least
        // significant group first, and bit 0x20 means another group follows. An odd result is
        // negative: for "A" b is 2, the delta is 1, but for "B" b is 3, which decodes to (1).inv()
        // = -2. The deltas accumulate and are divided by 1E5 to give degrees. A string cut off
        // mid-value reads past its end and throws.
        val poly: MutableList<LatLng> = ArrayList()
        var index = 0
        val len = encoded.length
        var lat = 0
        var lng = 0
        while (index < len) {
            var b: Int
            var shift = 0
            var result = 0
            do {
                b = encoded[index++].code - 63
                result = result or (b and 0x1f shl shift)
                shift += 5
            } while (b >= 0x20)
            // With a latitude delta of 1 and a longitude delta of -2, the point is (0.00001,
            // -0.00002) relative to the previous point.
            val dlat = if (result and 1 != 0) (result shr 1).inv() else result shr 1
            lat += dlat
            shift = 0
            result = 0
            do {
                b = encoded[index++].code - 63
                result = result or (b and 0x1f shl shift)
                shift += 5
            } while (b >= 0x20)
            val dlng = if (result and 1 != 0) (result shr 1).inv() else result shr 1
            lng += dlng
            val latLng = LatLng(
                lat.toDouble() / 1E5,
                lng.toDouble() / 1E5
            )
            poly.add(latLng)
        }
        return poly
    }


    companion object {
        fun newInstance(

        ): PlaceDetailMapFragment {
            // The fragment takes no arguments; it gets its data from the parent in onStart.
            val args = Bundle()

            val fragment = PlaceDetailMapFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Declares accessors for the parent's position, place and user fields. The getDataListener
     * field is typed to PlaceDetailInfoFragment.GetDataListener, not to this interface.
     */
    interface GetDataListener {

        fun getPosition(): LatLng?
        fun getPlaceDetail(): PlaceDetailItem?
        fun getPlaceId(): String?
        fun getUserId(): String?
        fun getUserName(): String?
    }
}
