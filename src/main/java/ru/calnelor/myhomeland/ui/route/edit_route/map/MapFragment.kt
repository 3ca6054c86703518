/*
 * Shows a full-screen dialog holding a Google map, lets the user tap a place marker to open a
 * description bottom sheet, and draws a directions route to that place. onAttach injects
 * userManager, onCreateView binds the activity-scoped MapViewModel and requests the map, and
 * onMapReady hands the map to the view model before styling it and installing listeners. A marker
 * tap opens MapMarkerDescriptionFragment, whose callback calls drawRoute; drawRoute downloads
 * directions JSON, decodes each step's encoded polyline and adds one blue line. Results from the
 * bottom sheet arrive in onActivityResult under FRAGMENT_MAP and are passed on to this dialog's
 * own target fragment.
 */
package ru.calnelor.myhomeland.ui.route.edit_route.map

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.PolylineOptions
import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

import ru.calnelor.myhomeland.App
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.custom_view.dialog.DialogMessage
import ru.calnelor.myhomeland.databinding.DialogMapRoutesBinding
import ru.calnelor.myhomeland.di.UserManager
import ru.calnelor.myhomeland.model.GoogleMapDTO
import ru.calnelor.myhomeland.model.MessagesApi
import ru.calnelor.myhomeland.ui.route.edit_route.map.description.MapMarkerDescriptionFragment
import ru.calnelor.myhomeland.utils.InternetCheck
import ru.calnelor.myhomeland.utils.PermissionUtils
import ru.calnelor.myhomeland.utils.longToast

/**
 * getMapAsync in onCreateView calls back onMapReady, which is the point from which the map field
 * is set.
 */
class MapFragment : DialogFragment(), OnMapReadyCallback
{
    companion object
    {
        // Arguments are an empty Bundle, so the fragment carries no per-instance input.
        fun newInstance() : MapFragment
        {
            val fragment = MapFragment()
            val args : Bundle = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    // Request code given to the bottom sheet through setTargetFragment and matched in
    // onActivityResult.
    val FRAGMENT_MAP: Int = 800

    private var isScrolled: Boolean = false
    private var curX: Int = 0
    private var locationManager: LocationManager? = null
    private val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.INTERNET)
    private var mapIsHidden = false
    // Becomes true after the first polyline is added; each later route calls loadMap again before
    // adding its line.
    private var routeIsDrawed = false
    // Null until onMapReady; drawRoute reads it with !! only when routeIsDrawed is true, which is
    // set after a line was added to a non-null map.
    private var map: GoogleMap? = null
    // Holds the directions request; clear in onDestroyView disposes it so a late response is not
    // delivered to a destroyed view.
    private val disposables = CompositeDisposable()

    // Filled in onAttach, which runs before onCreateView and the map callbacks that read it.
    @Inject
    lateinit var userManager: UserManager

    lateinit var binding: DialogMapRoutesBinding
    private lateinit var mapViewModel: MapViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        // The consumer reacts only to false, by showing a long toast.
        val internetCheck: InternetCheck = InternetCheck(object : InternetCheck.Consumer
        {
            override fun accept(internet: Boolean?)
            {
                // A null result shows nothing.
                when(internet)
                {
                    true, null -> {}
                    false ->
                    {
                        context?.longToast("Не удалось установить соединение")
                    }
                }
            }
        })

        // Scoped to the activity, so the same MapViewModel instance is shared with other fragments
        // of that activity; its position is seeded from the view model's own userManager.lastPos.
        mapViewModel = ViewModelProvider(requireActivity())[MapViewModel::class.java]
        mapViewModel.setPos(mapViewModel.userManager.lastPos)
        this.binding = DialogMapRoutesBinding.inflate(inflater)
        // The inflated layout must contain a SupportMapFragment with id map; if it is missing, the
        // cast of null throws.
        val mapFragment = childFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)

        binding.back.setOnClickListener {
            dialog?.dismiss()
        }

        return binding.root
    }

    fun enableSeekBar(distance: Int)
    {
        // Example: distance 0 gives maxDistance 10, distance 4 gives 50.
        mapViewModel.maxDistance = (distance + 1) * 10
        mapViewModel.setMapFocus()
        disableDistanceViews()
    }

    fun disableDistanceViews()
    {

    }

    // Without fine-location permission the fixed coordinates are returned; with it, the network
    // provider's last fix is used, and each coordinate falls back to userManager.lastPos when that
    // fix is null.
    private fun getLastKnownLocation(): LatLng
    {
        var lat: Double = 50.591508
        var lng: Double = 36.586890

        if (PermissionUtils.checkPermissions(
                requireActivity(),
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
        ) {
            val locationManager = requireActivity()
                .getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val pos = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            lat = pos?.latitude ?: userManager.lastPos.latitude
            lng = pos?.longitude ?: userManager.lastPos.longitude
        }
        return LatLng(lat, lng)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so mapViewModel is already assigned here.
        mapViewModel.initData()
    }

    override fun onDestroyView()
    {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onAttach(context: Context)
    {
        super.onAttach(context)

        (context.applicationContext as App)
            .appComponent
            .userManager()
            .userComponent
            .inject(this)
    }

    override fun onMapReady(googleMap: GoogleMap)
    {
        map = googleMap

        // The my-location layer is enabled only with fine-location permission, since the map
        // throws a SecurityException otherwise.
        if (PermissionUtils.checkPermissions(
                requireActivity(),
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
        )
            googleMap.isMyLocationEnabled = true

        // Returning true consumes the click so the camera does not move to the user; that happens
        // when permission is missing or GPS is off (a DialogMessage is shown). Returning false
        // keeps the default behaviour.
        googleMap.setOnMyLocationButtonClickListener {
            if (PermissionUtils.checkPermissions(
                    requireActivity(),
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                    )
                )
            ) {
                if (locationEnabled() == false) {
                    val message = DialogMessage.newInstance(
                        "Включите геолокацию",
                        "Error"
                    )
                    message.show(requireActivity().supportFragmentManager, "DialogTopMessage")
                    return@setOnMyLocationButtonClickListener true
                }
            }
            else
                return@setOnMyLocationButtonClickListener true

            return@setOnMyLocationButtonClickListener false
        }

        // The view model receives the map first; styling and listeners are then installed on the
        // same instance.
        mapViewModel.loadMap(googleMap)
        initMap(googleMap)
    }

    // Only the GPS provider is checked, so a device with only network location counts as disabled.
    fun locationEnabled(): Boolean {
        val lm = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    private fun initMap(googleMap: GoogleMap) {
        googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.style_json))

        googleMap.setOnCameraMoveStartedListener { i: Int ->
            when (i) {
                GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE -> {
                    if (mapIsHidden == true) {
                    }
                }
            }
        }

        googleMap.setMaxZoomPreference(50f)
        googleMap.setMinZoomPreference(9f)
        googleMap.resetMinMaxZoomPreference()
        // isHigh is true at zoom 13 or below; markers are reworked only when it flips, e.g. idling
        // at 12 after 14 calls changeMarkersIcon, while going from 12 to 11 does not.
        googleMap.setOnCameraIdleListener {
            val zoom = googleMap.cameraPosition.zoom <= 13f

            if (zoom != mapViewModel.isHigh) {
                mapViewModel.isHigh = zoom
                mapViewModel.changeMarkersIcon()
            }
        }
        googleMap.setOnMarkerClickListener(object : GoogleMap.OnMarkerClickListener {
            override fun onMarkerClick(marker: Marker): Boolean {
                // Category colour is built from the marker's colour components in the order 1, 2, 0
                mapViewModel.markers.firstOrNull { it.name == marker.title }?.color?.values?.toList()?.let {
                    userManager.colorCategory = Color.rgb((it[1] * 255).toInt(), (it[2] * 255).toInt(), (it[0] * 255).toInt())
                }

                // At most one sheet tagged myBottomSheet is shown; a tap while one is open does
                // nothing more but is still consumed.
                val bottomSheetDialog = parentFragmentManager.findFragmentByTag("myBottomSheet")

                if (bottomSheetDialog == null)
                {
                    // Each tapped marker's tag must be an Int, otherwise the cast throws.
                    val marker =
                        MapMarkerDescriptionFragment.newInstance(mapViewModel.getMarker(marker.tag as Int)) {
                            // The route starts at the stored userManager.lastPos, not at a fresh
                            // location fix.
                            placePos ->
                            drawRoute(userManager.lastPos, placePos)
                        }

                    // Makes the sheet's result come back to onActivityResult with request code
                    // FRAGMENT_MAP.
                    marker.setTargetFragment(this@MapFragment, FRAGMENT_MAP)
                    marker.show(parentFragmentManager, "myBottomSheet")
                }

                // True consumes the click, so the map's default marker handling does not run.
                return true
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an OK result for FRAGMENT_MAP with data is handled: its id extra is copied into a
        // new intent for this dialog's target, then the dialog closes. A missing extras bundle or
        // target fragment throws at the !! operators.
        if (resultCode == Activity.RESULT_OK)
        {
            if (requestCode == FRAGMENT_MAP)
            {
                if (data != null)
                {
                    val bundle = bundleOf()
                    bundle.putString("id", data.extras!!.getString("id"))

                    val resultIntent = Intent()
                        .putExtras(bundle)

                    targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, resultIntent)

                    dialog?.dismiss()
                }
            }
        }
    }

    fun setVisible()
    {
    }


    // Slides the view back to its resting position and fades it in over 300 ms; VISIBLE is set
    // only when the animation ends.
    private fun showView(view: View) {
        view.animate()
            .translationY(0f)
            .alpha(1f)
            .setDuration(300)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    view.visibility = View.VISIBLE
                }
            })
    }

    // Slides the view down by its own height while fading out; GONE is set only at the end so the
    // layout does not collapse mid-animation.
    private fun hideView(view: View) {
        val duration: Long = 300

        view.animate()
            .translationY(0f + view.height)
            .alpha(0f)
            .setDuration(duration)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    view.visibility = View.GONE
                }
            })
    }

    fun enableDistanceView(marker: View, distance: TextView)
    {
        distance.setTextColor(ContextCompat.getColor(requireContext(), R.color.seek_bar_label_selected))
        // Resizes the marker to 1 dp by 10 dp with a 3 dp top margin, in the selected colour.
        enableView(marker, 3, 1, 10, R.color.seek_bar_label_selected)
    }

    // The dialog window exists by onStart, so its size can be set to fill the screen in both
    // directions here.
    override fun onStart()
    {
        super.onStart()
        val dialog: Dialog? = dialog

        if (dialog != null)
        {
            val width = WindowManager.LayoutParams.MATCH_PARENT
            val height = WindowManager.LayoutParams.MATCH_PARENT
            dialog.window?.setLayout(width, height)
        }
    }

    // Sizes are in dp and are scaled by density; with density 2.0, top 3 becomes 6 px and height
    // 10 becomes 20 px. The view must sit in a ConstraintLayout, and color is a resource id.
    private fun enableView(view: View, top: Int, width: Int, height: Int, color: Int)
    {
        val scale = resources.displayMetrics.density
        val params = view.layoutParams as ConstraintLayout.LayoutParams

        params.topMargin = (top * scale).toInt()
        params.width = (width * scale).toInt()
        params.height = (height * scale).toInt()

        view.layoutParams = params
        view.setBackgroundColor(ContextCompat.getColor(requireContext(), color))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray)
    {
        // Only request code 701 is handled; after the first result is granted, the layer is
        // enabled if either fine or coarse location is held.
        when (requestCode)
        {
            701 ->
            {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    if (ActivityCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED)
                    {
                        return
                    }
                    else
                    {
                        map?.isMyLocationEnabled = true
                    }
                }
            }
        }
    }

    fun drawRoute(origin: LatLng, dest: LatLng)
    {
        val gson = Gson()

        // A client is built on each call against BASE_URL plus directions/; the scalars converter
        // yields the raw body as a String for Gson. Work runs on the io scheduler and results
        // return on the main thread, where the map may be changed.
        disposables.add(Retrofit.Builder()
        .baseUrl(MessagesApi.BASE_URL + "directions/")
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(ScalarsConverterFactory.create())
        .build()
        .create(MessagesApi::class.java)
        .messages("${origin.latitude},${origin.longitude}",
            "${dest.latitude},${dest.longitude}",
            "YOUR_GOOGLE_MAPS_API_KEY")
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
            val polyList = ArrayList<ArrayList<LatLng>>()
            val dto = gson.fromJson(it, GoogleMapDTO::class.java)
            var polyLine: ArrayList<LatLng> = ArrayList<LatLng>()

            // With no routes nothing is drawn and no message appears; only the first route's first
            // leg is used, its steps' points joined in order into one list.
            if (dto.routes.size > 0)
            {
                for (j in 0 until dto.routes[0].legs[0].steps.size)
                    polyLine.addAll(decodePolyline(dto.routes[0].legs[0].steps[j].polyline.points))

                polyList.add(polyLine)

                val lineOptions = PolylineOptions()

                // polyList holds exactly one list here, so the loop body runs once.
                for (i in 0 until polyList.size)
                {
                    lineOptions.addAll(polyList[i])
                    lineOptions.width(10f)
                    lineOptions.color(Color.BLUE)
                    lineOptions.geodesic(true)
                }

                if (routeIsDrawed)
                    mapViewModel.loadMap(map!!)

                map?.addPolyline(lineOptions)
                routeIsDrawed = true
            }
        }, {
            // Reached on network failure and also when the success block throws, such as on
            // malformed JSON.
            context?.longToast("Не удалось построить маршрут")
        }))
    }

    // Decodes a Google encoded polyline string into a list of coordinates
    fun decodePolyline(encoded: String): List<LatLng>
    {
        // Each value is a run of characters whose code minus 63 gives 5 data bits plus a
        // continuation bit; values come in latitude, longitude pairs. Example: "A@" gives 2, so
        // latitude delta 1, and 1, so longitude delta -1, yielding LatLng(0.00001, -0.00001). A
        // truncated string throws when index runs past the end.
        val poly: ArrayList<LatLng> = ArrayList<LatLng>()
        var index = 0
        val len = encoded.length
        var lat = 0
        var lng = 0

        while (index < len)
        {
            var b: Int
            var shift = 0
            var result: Int = 0

            do
            {
                b = encoded[index++].code - 63
                // Chunks arrive least significant first, so each one is placed 5 bits above the
                // previous.
                result = result or (b and 0x1f shl shift)
                shift += 5
            }
            // Bit 0x20 means another chunk follows.
            while (b >= 0x20)

            // Odd results are negative: 3 becomes (1).inv() = -2, while 4 becomes 2.
            val dlat = if (result and 1 != 0) (result shr 1).inv() else result shr 1
            // Values are deltas, so each point is relative to the previous one.
            lat += dlat

            shift = 0
            result = 0
            do
            {
                b = encoded[index++].code - 63
                result = result or (b and 0x1f shl shift)
                shift += 5
            }
            while (b >= 0x20)

            val dlng = if (result and 1 != 0) (result shr 1).inv() else result shr 1
            lng += dlng

            // Coordinates are stored as integers scaled by 100000, giving five decimal places.
            val p: LatLng = LatLng(
                lat.toDouble() / 1E5,
                lng.toDouble() / 1E5
            )

            poly.add(p)
        }
        return poly
    }
}
