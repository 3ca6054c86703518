/*
 * Shows one route on a Google map and lets the user save it. The route comes from the fragment
 * arguments. Once the activity's places and place details have both emitted, the edit view model
 * is loaded, the route's places are picked out, distance sums are requested, and the map is
 * fetched asynchronously. When the map is ready, it draws a start marker, one marker per place and
 * one road polyline per leg; each leg is fetched from the directions service through Retrofit and
 * RxJava and decoded from its encoded polyline. The distance and time labels follow the view
 * model's matrix data, and the save button writes the route to Firebase and pops the edit screen.
 */
package ru.calnelor.myhomeland.ui.route.edit_route

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.firebase.database.DatabaseReference
import com.google.gson.Gson
import com.google.maps.android.SphericalUtil
import com.google.maps.android.ui.IconGenerator

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.zip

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
import ru.calnelor.myhomeland.ui.MainViewModel
import ru.calnelor.myhomeland.ui.locationEnabled
import ru.calnelor.myhomeland.ui.route.RouteItem
import ru.calnelor.myhomeland.utils.InternetCheck
import ru.calnelor.myhomeland.utils.PermissionUtils
import ru.calnelor.myhomeland.utils.format
import ru.calnelor.myhomeland.utils.longToast

/**
 * Needs the user component injection in onAttach before database or userManager are touched, and
 * expects the "item" argument that newInstance puts.
 */
class MapForRoutes : Fragment(), OnMapReadyCallback {
    @Inject
    lateinit var database: DatabaseReference

    @Inject
    lateinit var userManager: UserManager
    val viewModel: EditRouteViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    private lateinit var mapFragment: SupportMapFragment
    private lateinit var binding: FragmentRoutesOnMapBinding
    /**
     * Read on first use from the "item" argument; a missing value fails the cast and throws at
     * that point.
     */
    private val currentRoute: RouteItem by lazy { requireArguments().getSerializable("item") as RouteItem }
    var isHigh = false
    /**
     * Meters, copied from the view model sum in updateDistDur and divided by 1000 when saved.
     */
    var distance = 0.0
    /**
     * Seconds, as summed by the view model; updateDistDur divides it by 60 before formatting.
     */
    var time = 0
    var routeIsDrawed = false
    lateinit var map: GoogleMap
    lateinit var marker: Marker
    /**
     * Every marker drawn, the start marker first; setLatLng frames the camera around them.
     */
    var markers: MutableList<Marker> = mutableListOf()
    /**
     * onMapReady raises green by this much for every leg, and each finished leg request paints
     * with the current value and then lowers it by the same amount.
     */
    private val step = 30
    private var green = 0
    private var permissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.INTERNET
    )

    /**
     * Shared by the distance-sum request and every leg request, so at most one error dialog
     * appears per fragment instance.
     */
    private var flagConnectionProblems: Boolean = true

    /**
     * Holds the pending directions requests until onDestroyView clears them.
     */
    private val disposables = CompositeDisposable()

    companion object {
        fun newInstance(item: RouteItem) = MapForRoutes().apply {
            arguments = Bundle().apply {
                putSerializable("item", item)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // Connectivity is only reported by a toast on failure; the screen is built either way.
        InternetCheck {
            when (it) {
                false -> context?.longToast("Не удалось установить соединение")
                else -> {}
            }
        }
        binding = FragmentRoutesOnMapBinding.inflate(inflater)
        binding.toolbar.title.text = "Информация о маршруте"
        binding.toolbar.close.setOnClickListener { requireActivity().onBackPressed() }
        // The view model needs the route id before onViewCreated starts loading.
        viewModel.idRoute = currentRoute.id

        // The passed distance and duration strings show until updateDistDur replaces them.
        if (!requireArguments().isEmpty){
            binding.distance.text = arguments?.getString("distance")
            binding.time.text = arguments?.getString("duration")
        }
        return binding.root

    }

    private fun updateDistDur() {
        // Example: 12500 m and 5400 s give format(12.5) followed by km, and timeHoursMin(90),
        // which is "1 ч 30 мин"; the integer division drops leftover seconds.
        distance = viewModel.getSumDistance().toDouble()
        time = viewModel.getSumDuration()
        binding.distance.text = format(distance / 1000) + " км"
        binding.time.text = timeHoursMin(time / 60)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new distance matrix value refreshes both labels.
        viewModel.matrixDistance.observe(viewLifecycleOwner) { updateDistDur() }
        // zip pairs the n-th places list with the n-th details list, so the body runs only after
        // both have emitted. flowWithLifecycle stops collecting below STARTED and starts again on
        // the next start.
        mainViewModel.places.zip(mainViewModel.placeDetails){ places, placesInfo ->
            viewModel.loadCategory()
            viewModel.loadPlace(places.toMutableList())
            viewModel.loadData(placesInfo.toMutableList())
            // Loading is tried only if the view model has no route; if it is still null
            // afterwards, the screen leaves with a toast.
            if (viewModel.currentRoute == null) {
                viewModel.loadRoute()
            }
            if (viewModel.currentRoute == null) {
                requireActivity().onBackPressed()
                Toast.makeText(context, "Проблемы при подгрузке маршрута", Toast.LENGTH_LONG)
                    .show()
            } else {
                // The sums are of the route as edited, not as stored.
                viewModel.currentRoute = currentRoute
                // Keeps the route's order and drops ids that have no matching detail item.
                val placesId = viewModel.currentRoute!!.places
                val selectedPlaces =
                    placesId.mapNotNull { placeId -> viewModel.itemsPlaceDetail.value?.find { it.placeId == placeId } }
                        .toMutableList()
                viewModel.loadSelectedPlaces(selectedPlaces)
                viewModel.initDistance().subscribe({}, {
                    // Shown once, as for the legs, so the sums' failure is not hidden.
                    if (flagConnectionProblems) {
                        onError("Проблема при получении дистанций")
                        flagConnectionProblems = false
                    }
                })
            }
            // The body may run after the fragment is removed, so the child map fragment is looked
            // up only while attached; getMapAsync then calls onMapReady.
            if (isAdded) {
                mapFragment =
                    childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
                mapFragment.getMapAsync(this)
            }
        }.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).launchIn(lifecycleScope)
    }


    override fun onMapReady(googleMap: GoogleMap) {
        // Any later callback returns at once, so markers and legs are drawn only once per fragment
        // instance and green is not raised twice.
        if (this::map.isInitialized) return
        binding.progress.visibility = View.GONE
        map = googleMap
        // Returning true consumes marker taps, so the map neither opens an info window nor moves
        // the camera.
        googleMap.setOnMarkerClickListener { true }
        // The location layer is turned on only when PermissionUtils accepts the permissions array.
        if (PermissionUtils.checkPermissions(requireActivity(), permissions)) {
            map.isMyLocationEnabled = true
        }
        // Returning true swallows the tap when fine location is not granted or location services
        // are off (after a dialog); returning false lets the map move to the user's position.
        map.setOnMyLocationButtonClickListener {
            if (!PermissionUtils.checkPermissions(
                    requireActivity(),
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                    )
                )
            ) return@setOnMyLocationButtonClickListener true
            if (!locationEnabled(requireActivity())) {
                DialogMessage.newInstance(
                    "Включите геолокацию",
                    "Error"
                ).show(requireActivity().supportFragmentManager, "DialogTopMessage")
                return@setOnMyLocationButtonClickListener true
            }
            return@setOnMyLocationButtonClickListener false
        }
        map.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.style_json))
        map.setMinZoomPreference(6F)
        // The start falls back to the last known position when the route has no start or its start
        // is exactly 0,0.
        var lat: Double = currentRoute.startLatitude ?: userManager.lastPos.latitude
        var lng: Double = currentRoute.startLongitude ?: userManager.lastPos.longitude
        if (lat == 0.0 && lng == 0.0) {
            lat = userManager.lastPos.latitude
            lng = userManager.lastPos.longitude
        }
        val startPlace = PlaceDetailItem().apply {
            latitude = lat
            longitude = lng
        }
        drawMarker(lat, lng, "")
        // Index 0 is the start point, which has no placeId, so it keeps the user marker drawn
        // above and gets no place marker in the loop.
        val placeList = viewModel.getPlacesForMap(currentRoute.places).toMutableList()
        placeList.add(0, startPlace)
        // There is one leg per gap between points: with a start and three places, size is 4 and
        // green starts at 90.
        green += (placeList.size - 1) * step
        // Legs run from the last pair back to the first. With a start and two places, i = 1 draws
        // place 1 to place 2 and marks place 2, then i = 0 draws start to place 1 and marks place
        // 1. The place id is the icon key, and a place without one gets no marker.
        for (i in (placeList.size - 2) downTo 0) {
            drawRoute(
                LatLng(placeList[i].latitude, placeList[i].longitude),
                LatLng(placeList[i + 1].latitude, placeList[i + 1].longitude),
            )
            placeList[i + 1].placeId?.let { drawMarker(placeList[i + 1].latitude, placeList[i + 1].longitude, it) }
        }
        // All markers exist by now, so the camera can be framed; the leg polylines arrive later
        // and play no part in the framing.
        setLatLng()
        // A returnable route gets one more leg from the last point back to the start, which lowers
        // green once more.
        if (currentRoute.returnable) {
            drawRoute(
                LatLng(placeList.last().latitude, placeList.last().longitude),
                LatLng(placeList.first().latitude, placeList.first().longitude)
            )
        }
        // Saves only after a connectivity check succeeds.
        binding.newRoutes.setOnClickListener {
            InternetCheck {
                when (it) {
                    false -> context?.let { it1 ->
                        it1.longToast(
                            "Не удалось установить соединение"
                        )
                    }
                    else -> saveRoute()
                }
            }
        }
    }

    /**
     * Writes the route under routes/<id> and links its id under users/<userId>/routesID/<id>. The
     * distance (in km) and the time (in seconds) are written as the sums stand now.
     */
    fun saveRoute() {
        currentRoute.distance = distance / 1000
        currentRoute.durationTime = time
        database.child("routes").child(currentRoute.id).setValue(currentRoute)
        database.child("users").child(userManager.userId).child("routesID")
            .child(currentRoute.id)
            .setValue(currentRoute.id)
        viewModel.savePlaceForRoutes()
        Toast.makeText(context, "успешно", Toast.LENGTH_LONG).show()
        val args = bundleOf()
        args.putString("id", currentRoute.id)
        // When the child tagged routeInfo exists, detaching and re-attaching it makes it rebuild
        // its view; nothing is committed if it is absent.
        val fragment = childFragmentManager.findFragmentByTag("routeInfo")
        val transaction = childFragmentManager.beginTransaction()
        if (fragment != null) {
            transaction.detach(fragment)
            transaction.attach(fragment)
            transaction.commit()
        }
        // Pops back to the edit-route destination and removes it as well.
        findNavController().popBackStack(R.id.navigation_edit_route, true)
    }

    private fun onError(message: String) {
        DialogMessage.newInstance(message, "Error")
            .show(requireActivity().supportFragmentManager, "DialogTopMessage")
    }

    /**
     * Needs at least one marker, since markers[0] seeds the extremes.
     */
    private fun setLatLng() {
        val builder = LatLngBounds.builder()
        var maxLat = markers[0].position.latitude
        var minLat = markers[0].position.latitude
        var maxLong = markers[0].position.longitude
        var minLong = markers[0].position.longitude
        markers.forEach { marker ->
            builder.include(marker.position)
            if (maxLat < marker.position.latitude) maxLat =
                marker.position.latitude
            if (minLat > marker.position.latitude) minLat =
                marker.position.latitude
            if (maxLong < marker.position.longitude) maxLong =
                marker.position.longitude
            if (minLong > marker.position.longitude) minLong =
                marker.position.longitude
        }
        // This is the center of the markers' bounding box, not their average: latitudes 55.0,
        // 55.05 and 55.2 give 55.1.
        val latLng = LatLng((maxLat + minLat) / 2, (maxLong + minLong) / 2)
        val lengths = mutableListOf<Float>()
        // Finds the largest distance in meters from the center to a visible marker; with no
        // visible marker, 70000 m is used.
        for (marker in markers.filter { it.isVisible }) {
            val res = FloatArray(1)
            Location.distanceBetween(
                marker.position.latitude,
                marker.position.longitude,
                latLng.latitude,
                latLng.longitude,
                res
            )
            lengths.add(res[0])
        }
        val length = lengths.maxOrNull()?.toDouble() ?: 70000.0
        // Points that far east, west, north and south of the center widen the bounds into at least
        // a square around every marker. A single visible marker gives length 0, so the four points
        // fall on the center.
        builder.include(
            SphericalUtil.computeOffset(
                latLng,
                length,
                90.0
            )
        )
        builder.include(
            SphericalUtil.computeOffset(
                latLng,
                length,
                270.0
            )
        )
        builder.include(
            SphericalUtil.computeOffset(
                latLng,
                length,
                0.0
            )
        )
        builder.include(
            SphericalUtil.computeOffset(
                latLng,
                length,
                180.0
            )
        )

        val bounds = builder.build()
        // The camera jumps to the center first, then animates to the bounds with 200 pixels of
        // padding.
        map.moveCamera(
            CameraUpdateFactory.newLatLng(
                LatLng(
                    latLng.latitude,
                    latLng.longitude
                )
            )
        )
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 200))
    }

    override fun onStop() {
        // Reset here, and set again by the next leg that finishes drawing.
        routeIsDrawed = false
        super.onStop()
    }

    override fun onDestroyView() {
        // Disposing the pending leg requests keeps their callbacks from drawing on a map whose
        // view is gone.
        disposables.clear()
        super.onDestroyView()
    }

    private fun drawMarker(
        lat: Double,
        long: Double,
        category: String,
    ) {
        // Each new marker also becomes marker and is appended to markers for setLatLng.
        marker = map.addMarker(
            MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(getMarkerIconWithLabel(category)))
                .position(LatLng(lat, long))
        )
        markers.add(marker)
    }

    override fun onStart() {
        super.onStart()
        // Re-frames the camera when the fragment comes back; on the first start the map is not
        // ready yet.
        if (this::map.isInitialized) setLatLng()
    }

    private fun getMarkerIconWithLabel(category: String): Bitmap {
        val binderMarker = ItemMarkerDescriptionBinding.inflate(
            LayoutInflater.from(context), null, false
        )
        val generator: IconGenerator = IconGenerator(context)
        // RGB parts 0 to 255; this blue is kept only for the start icon, which also hides image2.
        var color: List<Int> = listOf(86, 133, 255) // default
        binderMarker.image2.visibility = View.VISIBLE
        if (category.isNotEmpty()) {
            binderMarker.image.setImageResource(R.drawable.marker)
            // A non-empty key must have a color in the view model, or the !! throws.
            color = viewModel.getColorCategory(category)!!
        } else {
            binderMarker.image.setImageResource(R.drawable.ic_user_on_map)
            binderMarker.image2.visibility = View.GONE
        }
        // SRC_ATOP tints only the image's drawn pixels, so its shape stays.
        binderMarker.image.colorFilter = BlendModeColorFilterCompat
            .createBlendModeColorFilterCompat(
                Color.rgb(
                    color[0],
                    color[1],
                    color[2]
                ), BlendModeCompat.SRC_ATOP
            )
        generator.setContentView(binderMarker.root)
        // A null background leaves only the inflated layout in the bitmap.
        generator.setBackground(null)
        return generator.makeIcon()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        when (requestCode) {
            // Only request code 701 is handled, and only its first result is checked.
            701 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    map.isMyLocationEnabled = true
                }
            }

        }
    }

    private fun drawRoute(origin: LatLng, dest: LatLng) {
        // The scalars converter hands back the response body as a raw string, which Gson then maps
        // to GoogleMapDTO.
        val retrofit = Retrofit.Builder()
            .baseUrl(MessagesApi.BASE_URL + "directions/")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()
        val str_origin = "${origin.latitude},${origin.longitude}"
        val str_dest = "${dest.latitude},${dest.longitude}"
        // The request runs on the io scheduler and its result is handled on the main thread, where
        // the map may be changed.
        disposables.add(retrofit.create(MessagesApi::class.java)
            .messages(
                str_origin,
                str_dest,
                "YOUR_GOOGLE_MAPS_API_KEY"
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val routes: ArrayList<List<LatLng>>? =
                    ArrayList()
                val mapDTO = Gson().fromJson(it, GoogleMapDTO::class.java)
                val polyLineList: ArrayList<LatLng> =
                    ArrayList()
                // Only the first route and its first leg are used, with the polylines of all its
                // steps joined into one point list. An empty routes list draws nothing and leaves
                // green unchanged.
                if (mapDTO.routes.size > 0) {
                    for (j in 0 until mapDTO.routes[0].legs[0].steps.size) {
                        polyLineList.addAll(
                            decodePolyline(
                                mapDTO.routes[0].legs[0].steps[j].polyline.points
                            )
                        )
                    }
                    routes?.add(polyLineList)
                    val lineOptions = PolylineOptions()
                    for (j in routes!!.indices) {
                        lineOptions.addAll(routes[j])
                        lineOptions.width(10f)
                        lineOptions.geodesic(true)
                    }

                    // Each leg adds two polylines: one in the default color, then the same points
                    // in rgb(0, green, 255). Legs finish in any order, so the shade follows
                    // arrival order, not leg position: with green at 60, the first finished leg
                    // gets rgb(0, 60, 255) and the next rgb(0, 30, 255).
                    map.addPolyline(lineOptions)
                    lineOptions.color(Color.rgb(0, green, 255)).width(10f)
                    map.addPolyline(lineOptions)

                    green -= step
                    routeIsDrawed = true
                }
            }, {
                if (flagConnectionProblems) {
                    onError("Проблема при получении дистанций")
                    flagConnectionProblems = false
                }
            }))
    }

    /**
     * Takes minutes: 90 gives "1 ч 30 мин", 120 gives "2 ч " with a trailing space, and 0 gives an
     * empty string.
     */
    private fun timeHoursMin(time: Int): String {
        val hours = time / 60 //since both are ints, you get an int
        val minutes = time % 60
        val h = minutes % 10
        var m = ""
        if (minutes != 0) {
            m += "$minutes мин"
        }
        if (hours >= 1) m = "$hours" + " ч " + m
        return m
    }

    /**
     * Decodes the encoded polyline format. Each value is a run of characters offset by 63,
     * carrying five data bits each, low bits first, with 0x20 set on every character but the last.
     * Bit 0 of the result holds the sign: 4 decodes to 2 and 3 decodes to -2. Values are deltas
     * from the previous point; they are summed into lat and lng and divided by 1E5 to give
     * degrees.
     */
    private fun decodePolyline(encoded: String?): List<LatLng> {
        val poly = ArrayList<LatLng>()
        var index = 0
        // A null string throws here.
        val len = encoded!!.length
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
            val p = LatLng(
                lat.toDouble() / 1E5,
                lng.toDouble() / 1E5
            )
            poly.add(p)
        }
        return poly
    }

    override fun onAttach(context: Context) {
        // After super, the user component injects database and userManager, which onMapReady and
        // saveRoute use.
        super.onAttach(context)
        (context.applicationContext as App).appComponent.userManager().userComponent.inject(this)
    }
}
