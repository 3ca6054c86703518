/*
 * Lets the user pick a point on a Google map and hands it back to the activity under the
 * "newPoint" fragment result. The point is chosen by tapping the map or by picking a place in the
 * StartingPointSearch dialog, or it is cleared to mean the user's own location. onCreateView wires
 * the view models and listeners and requests the map; onMapReady then sets up the map and its tap
 * handling. The marker field is the shared state: each selection path replaces it, and accept()
 * reads it to decide what to return.
 */
package ru.calnelor.myhomeland.ui.route.edit_route.map

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.custom_view.dialog.DialogMessage
import ru.calnelor.myhomeland.databinding.FragmentRoutesMapBinding
import ru.calnelor.myhomeland.ui.MainViewModel
import ru.calnelor.myhomeland.ui.locationEnabled
import ru.calnelor.myhomeland.utils.CoordsUtils
import ru.calnelor.myhomeland.utils.OnSwipeTouchListener
import ru.calnelor.myhomeland.utils.PermissionUtils
import ru.calnelor.myhomeland.utils.checkInternet
import ru.calnelor.myhomeland.utils.toast

class RoutesMapFragment : Fragment(), OnMapReadyCallback {

    /**
     * Optional starting point from the "point" argument; when present, onMapReady marks it and
     * centres on it instead of the last known location.
     */
    var point: LatLng? = null
    private lateinit var binding: FragmentRoutesMapBinding

    private var map: GoogleMap? = null
    /**
     * The current selection. Each new selection clears the map first, so at most one marker is
     * shown. Null means "my location", and accept() then returns a null point.
     */
    private var marker: Marker? = null
    /**
     * Held so that each new itemsPlace emission cancels the previous placeDetails collector;
     * otherwise every emission would add another collector that also calls loadData.
     */
    private var placeDetailsJob: Job? = null

    private lateinit var mapFragment: SupportMapFragment
    private lateinit var routesMapViewModel: RoutesMapViewModel
    internal val mainViewModel by activityViewModels<MainViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRoutesMapBinding.inflate(inflater)
        point = arguments?.getParcelable<LatLng>("point")

        // Scoped to the activity, not this fragment, so every fragment of the activity asking for
        // RoutesMapViewModel gets the same instance.
        routesMapViewModel =
            ViewModelProvider(requireActivity()).get(RoutesMapViewModel::class.java)

        binding.confirmation.setOnClickListener {}
        // Swiping down on the confirmation panel collapses the motion layout; the swipe is handled
        // here rather than by a click.
        binding.confirmation.setOnTouchListener(object: OnSwipeTouchListener(requireContext()) {
            override fun onSwipeBottom() {
                binding.body.transitionToState(R.id.collapsed)
            }
        })

        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed.
        // Each places emission goes to loadPlace, which in turn drives itemsPlace below.
        mainViewModel.places.onEach { placeItems ->
            routesMapViewModel.loadPlace(placeItems)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        routesMapViewModel.loadCategory()

        // Places come first and details second: the placeDetails collection starts only after
        // itemsPlace has emitted.
        routesMapViewModel.itemsPlace.observe(viewLifecycleOwner, Observer {
            placeDetailsJob?.cancel()
            placeDetailsJob = mainViewModel.placeDetails.onEach { placeDetailItems ->
                routesMapViewModel.loadData(placeDetailItems)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        })


        routesMapViewModel.itemsPlaceDetail.observe(viewLifecycleOwner, Observer {

            // The search click listener is installed only once itemsPlaceDetail has emitted, and
            // it is set again on each later emission.
            binding.search.setOnClickListener {
                val dialog = StartingPointSearch.newInstance { idPlace, namePlace ->
                    binding.search.setText(namePlace)
                    // Looks up the chosen id in the current place list; if no place matches, the
                    // marker is placed at 0.0, 0.0.
                    val item = routesMapViewModel.itemsPlace.value?.find {
                        it.id == idPlace
                    }
                    map?.clear()
                    marker = map?.addMarker(
                        MarkerOptions().position(
                            LatLng(
                                item?.latitude ?: 0.0,
                                item?.longitude ?: 0.0
                            )
                        )
                    )
                    marker?.let { m ->
                        map?.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(m.position, 12f)
                        )
                    }
                }
                dialog.show(parentFragmentManager, dialog.tag)
            }
        })
        // Selecting "my location" removes the marker, so accept() will return null rather than a
        // coordinate.
        binding.myLocationButton.setOnClickListener {
            binding.body.transitionToState(R.id.expanded)
            binding.distance.visibility = View.GONE
            binding.coords.visibility = View.GONE
            binding.pointOfDeparture.text = "Мое местоположение"
            map?.clear()
            marker = null
        }

        // Requires a SupportMapFragment with id map in this fragment's layout; any other type
        // makes the cast throw.
        mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)



        binding.acceptButton.setOnClickListener {
            accept()
        }
        return binding.root
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        googleMap?.clear()
        if (googleMap != null) {
            // Returning true consumes the click, which suppresses the map's default move to the
            // user's position. That happens when permission is missing or location is off;
            // returning false keeps the default behaviour.
            googleMap.setOnMyLocationButtonClickListener {
                if (!PermissionUtils.checkLocationPermissions(requireActivity()))
                    return@setOnMyLocationButtonClickListener true //Обработка события
                if (!locationEnabled(requireActivity())) {
                    DialogMessage.newInstance(
                        message = "Включите геолокацию",
                        type = "Error"
                    ).show(
                        requireActivity().supportFragmentManager,
                        "DialogTopMessage"
                    )
                    return@setOnMyLocationButtonClickListener true
                }
                false
            }
        }
        // The my-location layer is enabled only with permission. The button view found through the
        // two ids is then re-anchored to the top right, with margins given in pixels.
        if (PermissionUtils.checkLocationPermissions(requireActivity())) {
            googleMap?.isMyLocationEnabled = true
            val mapView = mapFragment.view
            if (mapView != null && mapView.findViewById<View>("1".toInt()) != null) {
                val locationButton = (mapView.findViewById<View>("1".toInt()).parent as View)
                    .findViewById<View>("2".toInt())
                val layoutParams = locationButton.layoutParams as RelativeLayout.LayoutParams
                // position on right top
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
                layoutParams.rightMargin = 32
                layoutParams.topMargin = 200
            }
        }


        googleMap?.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
                requireContext(), R.raw.style_json
            )
        )

        // The camera target is the argument point, which also gets a marker, or else
        // getLastKnownLocation().
        val latLng = point?.let {
            marker = googleMap?.addMarker(
                MarkerOptions().position(
                    LatLng(
                        it.latitude,
                        it.longitude
                    )
                )
            )
            it
        } ?: getLastKnownLocation()



        googleMap?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                latLng,
                12f
            )
        )
        googleMap?.setOnCameraMoveStartedListener { }
        // A tap replaces any selection with a new marker, clears the search text, expands the
        // panel and shows the distance from userManager.lastPos along with the coordinates.
        googleMap?.setOnMapClickListener {
            binding.coords.visibility = View.VISIBLE
            googleMap.clear()
            marker = googleMap.addMarker(
                MarkerOptions().position(
                    LatLng(
                        it.latitude,
                        it.longitude
                    )
                )
            )
            binding.search.setText("")
            binding.body.transitionToState(R.id.expanded)
            binding.distance.visibility = View.VISIBLE
            binding.coords.visibility = View.VISIBLE


            val dis = FloatArray(1)
            Location.distanceBetween(
                routesMapViewModel.userManager.lastPos.latitude,
                routesMapViewModel.userManager.lastPos.longitude,
                it.latitude,
                it.longitude,
                dis
            )
            // Whole kilometres are shown when there is at least one, otherwise metres: 2500 m
            // gives 2500/1000 = 2.5, truncated to "2 км"; 800 m gives 0 km, so "800 м".
            binding.distance.text =
                if ((dis[0] / 1000f).toInt() != 0) "${(dis[0] / 1000f).toInt()} км" else "${dis[0].toInt()} м"
            binding.pointOfDeparture.setText("Точка на карте")
            binding.coords.setText(CoordsUtils.ddToDms(it.latitude, it.longitude))
        }

        // Returning true consumes marker clicks, so the map's default marker-click handling does
        // not run.
        googleMap?.setOnMarkerClickListener {
            true
        }
    }

    /**
     * The result goes to the activity's fragment manager, so a listener must be registered there
     * under "newPoint". The value may be null.
     */
    fun setResult(point: LatLng?) {

        requireActivity().supportFragmentManager.setFragmentResult(
            "newPoint",
            bundleOf(
                "newPoint" to point
            )
        )
    }

    /**
     * With a marker set, the position is reverse-geocoded inside the internet check. Only when the
     * first address's adminArea contains the belgorod_area string, ignoring case, is the point
     * returned and the screen closed; otherwise a toast is shown and the user stays here.
     */
    fun accept() {
        if (marker != null) {
            checkInternet(requireContext().applicationContext) {
                viewLifecycleOwner.lifecycleScope.launch {
                    val city = CoordsUtils.getFromLocation(
                        marker!!.position,
                        requireContext()
                    ).firstOrNull()?.adminArea

                    if (city?.contains(getString(R.string.belgorod_area), true) == true) {
                        setResult(marker!!.position)
                        requireActivity().onBackPressed()
                    } else {
                        requireContext().toast("Выберите место в Белгородской области")
                    }
                }
            }
        } else {
            setResult(null)
            requireActivity().onBackPressed()
        }
    }

    /**
     * With permission, uses the network provider's last fix and falls back to userManager.lastPos
     * when there is none. Without permission, it returns fixed coordinates. It also turns on the
     * my-location layer of the map.
     */
    private fun getLastKnownLocation(): LatLng {
        val latitude: Double
        val longitude: Double
        if (PermissionUtils.checkLocationPermissions(requireActivity())) {
            map?.isMyLocationEnabled = true
            // Get LocationManager object from System Service LOCATION_SERVICE
            val locationManager =
                requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val lastNetworkLocation =
                locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            latitude =
                lastNetworkLocation?.latitude ?: routesMapViewModel.userManager.lastPos.latitude
            longitude = lastNetworkLocation?.longitude
                ?: routesMapViewModel.userManager.lastPos.longitude
        } else {
            latitude = 50.591508
            longitude = 36.586890
        }

        return LatLng(latitude, longitude)
    }
}
