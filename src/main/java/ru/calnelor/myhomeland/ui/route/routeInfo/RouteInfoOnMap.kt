/*
 * Shows one saved route on a Google map: a marker for the start point, a marker for each place and
 * a road path between each pair of consecutive points. The view model loads places, categories and
 * place details. Once all three have arrived, or at once when the route has no places, the map is
 * requested, and onMapReady draws everything. Each segment is fetched separately through a
 * Retrofit service, decoded from its encoded polyline and drawn in a shade taken from the shared
 * green counter. onDestroyView resets mapReady and green, so a recreated view requests and colours
 * the map afresh.
 */
package ru.calnelor.myhomeland.ui.route.routeInfo

import android.Manifest
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.asFlow
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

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
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

import ru.calnelor.myhomeland.App
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.custom_view.dialog.DialogMessage
import ru.calnelor.myhomeland.databinding.FragmentRoutesOnMapBinding
import ru.calnelor.myhomeland.databinding.ItemMarkerDescriptionBinding
import ru.calnelor.myhomeland.di.UserManager
import ru.calnelor.myhomeland.model.GoogleMapDTO
import ru.calnelor.myhomeland.model.MessagesApi
import ru.calnelor.myhomeland.model.PlaceDetailItem
import ru.calnelor.myhomeland.ui.locationEnabled
import ru.calnelor.myhomeland.ui.route.RouteItem
import ru.calnelor.myhomeland.utils.InternetCheck
import ru.calnelor.myhomeland.utils.PermissionUtils
import ru.calnelor.myhomeland.utils.longToast
import kotlin.LazyThreadSafetyMode

/**
 * Implements OnMapReadyCallback so getMapAsync can hand the map back to onMapReady. The lateinit
 * fields map and marker are usable only after onMapReady, and binding only after onCreateView.
 */
class RouteInfoOnMap : Fragment() ,OnMapReadyCallback{

    /**
     * Passed to PermissionUtils.checkPermissions before the my-location layer is turned on.
     */
    private var permissions =
        arrayOf(
            ACCESS_COARSE_LOCATION,
            Manifest.permission.INTERNET
        )
    /**
     * Read once from the "item" argument that newInstance stores. requireArguments throws if the
     * fragment has no arguments, and the cast fails if the value is not a RouteItem.
     */
    private val currentRoute by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getSerializable("item") as RouteItem }
    private val viewModel: RouteInfoViewModel by viewModels()
    /**
     * Amount green drops per drawn segment. With four points, onMapReady sets green to 3 * 30 =
     * 90, so successful segments get 90, 60 and 30 in the order their responses arrive, not in
     * route order.
     */
    private val step = 30
    /**
     * Green channel of the next segment colour: raised in onMapReady, lowered in drawRoute and set
     * back to 0 in onDestroyView.
     */
    private var green = 0
    var isHigh: Boolean = false
    lateinit var map: GoogleMap
    /**
     * Filled in onAttach, so it is available before any view or map callback runs.
     */
    @Inject
    lateinit var userManager: UserManager
    private lateinit var binding: FragmentRoutesOnMapBinding


    private var routeIsDrawed = false
    /**
     * Keeps the combine collector from asking for the map again once onMapReady has stored it.
     */
    private var mapReady = false
    /**
     * Holds every pending segment request so that onDestroyView can dispose of them all with
     * clear().
     */
    private val disposables = CompositeDisposable()
    lateinit var marker: Marker

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The context check skips the toast when the result arrives while the fragment has no
        // context.
        InternetCheck { internet ->
            if (internet == false) {
                if (context != null)
                    requireContext().longToast(
                        "Не удалось установить соединение"
                    )
            }
        }
        binding = FragmentRoutesOnMapBinding.inflate(inflater)
        binding.container.visibility = View.GONE
        binding.toolbar.title.text = "Информация о маршруте"
        binding.toolbar.close.setOnClickListener {
            requireActivity().onBackPressed()
        }
        // Starts route loading by id; loading of places and details is chained off
        // viewModel.currentRoute in onViewCreated.
        viewModel.initRoute(currentRoute.id)
        return binding.root
    }

    companion object {
        /**
         * Stores the route under the "item" key, the same key currentRoute reads back.
         */
        fun newInstance(item: RouteItem): RouteInfoFragment {
            val fragment = RouteInfoFragment()
            val bundle = Bundle()
            bundle.putSerializable("item", item)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every new route value reloads both places and place details.
        viewModel.currentRoute.observe(viewLifecycleOwner, Observer {
            viewModel.loadPlace()
            viewModel.loadPlaceDetail()
        })
        if (!mapReady) {
            // A route without places has no data to wait for
            if (currentRoute.places.isNullOrEmpty()) {
                (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(
                    this
                )
            }
        }
        // combine emits only after all three LiveData flows have produced a value, then again on
        // each change. The map is requested when all three lists are non-empty and the map is not
        // ready. flowWithLifecycle pauses collection below STARTED.
        combine(
            viewModel.places.asFlow(),
            viewModel.categories.asFlow(),
            viewModel.placeDetails.asFlow()
        ){
                places,categories,details->
            if(details.isNullOrEmpty().not() && categories.isNullOrEmpty().not() && places.isNullOrEmpty().not() && mapReady.not()){
                (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(
                    this
                )
            }
        }.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Shows the message in a dialog on the activity's fragment manager, so it is not tied to this
     * fragment's child fragments.
     */
    private fun onError(message: String) {
        val dialog = DialogMessage.newInstance(message, "Error")
        dialog.show(requireActivity().supportFragmentManager, "DialogTopMessage")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as App).appComponent.userManager().userComponent.inject(this)
    }

    /**
     * Runs the whole drawing pass: styling, location controls, camera, the start marker, then one
     * drawRoute request per segment. It needs the places already loaded, because getPlacesForMap
     * is read here.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        binding.progress.visibility = View.GONE
        map = googleMap
        mapReady = true
        map.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
                requireContext(),
                R.raw.style_json
            )
        )
        // Returning true consumes marker taps, so the map neither recentres on the marker nor
        // opens an info window.
        map.setOnMarkerClickListener { true }


        if (PermissionUtils.checkPermissions(requireActivity(), permissions))
            map.isMyLocationEnabled = true

        // Returning true blocks the default jump to the user's position. The default runs (false)
        // only when fine location is granted and location is enabled.
        map.setOnMyLocationButtonClickListener {
            if (PermissionUtils.checkPermissions(
                    requireActivity(),
                    arrayOf(ACCESS_FINE_LOCATION)
                ).not()
            )
                return@setOnMyLocationButtonClickListener true
            if (!locationEnabled(requireActivity())) {
                val dialog = DialogMessage.newInstance("Включите геолокацию", "Error")
                dialog.show(requireActivity().supportFragmentManager, "DialogTopMessage")
                return@setOnMyLocationButtonClickListener true
            }
            false
        }
        map.setMinZoomPreference(9f)
        setLatLng()
        // Falls back to the last known user position when the route has no start coordinates, or
        // when both are exactly 0.0. For example, a start of (0.0, 0.0) is replaced by lastPos.
        var lat = currentRoute.startLatitude ?: userManager.lastPos.latitude
        var lng = currentRoute.startLongitude ?: userManager.lastPos.longitude
        if(lat == 0.0 && lng == 0.0){
            lat = userManager.lastPos.latitude
            lng = userManager.lastPos.longitude
        }
        drawMarker(lat, lng,"")
        // Index 0 is the start point, so segment i runs from route[i] to route[i+1]. Places
        // without a placeId still get a segment but no marker.
        val route = viewModel.getPlacesForMap(currentRoute.places).toMutableList()
        route.add(0, PlaceDetailItem().apply {
            latitude = lat
            longitude = lng
        })
        green += (route.size - 1) * step
        for (i in 0..route.size - 2) {
            drawRoute(
                LatLng(
                    route[i].latitude,
                    route[i].longitude
                ),
                LatLng(
                    route[i + 1].latitude,
                    route[i + 1].longitude
                )
            )
            route[i+1].placeId?.let { drawMarker(route[i+1].latitude,  route[i+1].longitude, it) }
        }
        // Closes the loop from the last point back to the start. With no places, both ends are the
        // start point itself.
        if (currentRoute.returnable) {
            drawRoute(
                LatLng(
                    route[route.lastIndex].latitude,
                    route[route.lastIndex].longitude
                ),
                LatLng(
                    route[0].latitude,
                    route[0].longitude
                )
            )
        }
    }

    /**
     * Centres on the user's last position at once, then animates the zoom. It runs when the map
     * becomes ready and again in each onStart while the map is ready.
     */
    private fun setLatLng() {
        val lat = userManager.lastPos.latitude
        val lng = userManager.lastPos.longitude
        map.moveCamera(
            CameraUpdateFactory.newLatLng(
                LatLng(
                    lat,
                    lng
                )
            )
        )
        map.animateCamera(CameraUpdateFactory.zoomTo(5.0f))
    }

    override fun onStop() {
        routeIsDrawed = false
        super.onStop()
    }

    override fun onDestroyView() {
        // Disposing pending requests keeps late responses from drawing on a map whose view is
        // gone.
        disposables.clear()
        mapReady = false
        green = 0
        super.onDestroyView()
    }

    /**
     * An empty id draws the user icon; any other id is treated as a place id whose category colour
     * tints the marker. The marker field keeps only the most recent one.
     */
    private fun drawMarker(lat: Double, lng: Double, id: String){
        marker = map.addMarker(
            MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(getMarkerIconWithLabel(id)))
                .position(
                    LatLng(
                        lat,
                        lng
                    )
                )
        )!!
    }

    override fun onStart() {
        super.onStart()
        if (mapReady)
            setLatLng()
    }

    /**
     * Inflates the marker layout without a parent and tints the main image with SRC_ATOP, so only
     * its opaque pixels take the colour. IconGenerator then renders the view to a bitmap with no
     * bubble background.
     */
    private fun getMarkerIconWithLabel(id: String): Bitmap {
        val inflater = LayoutInflater.from(context)
        val marker: ItemMarkerDescriptionBinding = ItemMarkerDescriptionBinding.inflate(inflater, null, false)
        val iconFactory = IconGenerator(context)
        // Default tint, used only for the start marker. For places, getColorCategory must return a
        // list of at least three channels; the !! throws if it returns null.
        var color = listOf(86, 133, 255)
        marker.image2.visibility = View.VISIBLE
        if (id.isNotEmpty()) {
            marker.image.setImageResource(R.drawable.marker)
            color = viewModel.getColorCategory(id)!!
        }else {
            marker.image.setImageResource(R.drawable.ic_user_on_map)
            marker.image2.visibility = View.GONE
        }
        marker.image.setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                Color.rgb(color[0], color[1], color[2]),
                BlendModeCompat.SRC_ATOP
            )
        )
        iconFactory.setContentView(marker.root)
        iconFactory.setBackground(null)
        return iconFactory.makeIcon()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            701 -> {
                // Only the first grant result of this request code is checked.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    map.isMyLocationEnabled = true
                return
            }
        }
    }

    /**
     * Builds a fresh Retrofit client for each segment and adds the request to disposables, so it
     * can be cancelled when the view is destroyed.
     */
    private fun drawRoute(origin: LatLng, dest: LatLng){
        val messagesApi = Retrofit.Builder()
            .baseUrl(MessagesApi.BASE_URL + "directions/")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()
            .create(MessagesApi::class.java)
        val start = "${origin.latitude},${origin.longitude}"
        val end = "${dest.latitude},${dest.longitude}"
        // Coordinates are sent as "lat,lng" strings. The call runs on the IO scheduler, and
        // results come back on the main thread, where the map may be changed.
        disposables.add(messagesApi.messages(start, end, "YOUR_GOOGLE_MAPS_API_KEY")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val routes = ArrayList<List<LatLng>>()
                val dto =  Gson().fromJson<GoogleMapDTO>(it, GoogleMapDTO::class.java)
                val path: MutableList<LatLng> = java.util.ArrayList()
                // Only the first route's first leg is used, and its steps' encoded polylines are
                // joined into one path. An empty routes list draws nothing and leaves green
                // unchanged.
                if (dto.routes.size>0){
                    for (i in 0 until dto.routes[0].legs[0].steps.size) {
                        path.addAll(decodePolyline(dto.routes[0].legs[0].steps[i].polyline.points))
                    }
                    routes.add(path)
                    var lineOptions = PolylineOptions()
                    for (i in routes.indices) {
                        val points = routes[i]
                        lineOptions.addAll(points)
                        lineOptions.width(10f)
                        lineOptions.geodesic(true)
                    }
                    // The first polyline keeps the default colour; the same options are then
                    // recoloured and added again, so the coloured line lies on top.
                    map.addPolyline(lineOptions)
                    lineOptions.color(Color.rgb(0, green, 255)).width(10f)
                    map.addPolyline(lineOptions)
                    green -= step
                    routeIsDrawed = true
                }
            },{
                // Once the fragment's state is saved, the error dialog is skipped and no dialog is
                // shown.
                if (!isStateSaved)
                    onError("Не удалось построить маршрут")
            }))
    }

    // Decodes an encoded polyline string into a list of coordinates
    private fun decodePolyline(encoded: String): List<LatLng> {

        val poly = java.util.ArrayList<LatLng>()
        var index = 0
        val len = encoded.length
        // Both accumulate signed deltas as integers in units of 1e-5 degrees.
        var lat = 0
        var lng = 0

        // Every pass decodes one latitude and one longitude delta. An empty string yields an empty
        // list, and a string that ends in the middle of a value throws on the index read.
        while (index < len) {
            var b: Int
            var shift = 0
            var result = 0
            do {
                // The character code minus 63 leaves six bits: the low five are data, placed at a
                // growing shift, and 0x20 means another chunk follows.
                b = encoded[index++].toInt() - 63
                result = result or (b and 0x1f shl shift)
                shift += 5
            } while (b >= 0x20)
            // The lowest bit marks a negative value. Result 3 gives 3 shr 1 = 1, inverted to -2,
            // while result 4 gives 2.
            val dlat = if (result and 1 != 0) (result shr 1).inv() else result shr 1
            lat += dlat

            shift = 0
            result = 0
            do {
                b = encoded[index++].toInt() - 63
                result = result or (b and 0x1f shl shift)
                shift += 5
            } while (b >= 0x20)
            val dlng = if (result and 1 != 0) (result shr 1).inv() else result shr 1
            lng += dlng

            // Scales back to degrees; for example, an accumulated lat of 3850000 becomes 38.5.
            val p = LatLng(
                lat.toDouble() / 1E5,
                lng.toDouble() / 1E5
            )
            poly.add(p)
        }

        return poly
    }
}
