/*
 * Shows a full-screen dialog with a map where the user taps to place one marker, then sends that
 * marker's address and coordinates back to the target fragment through onActivityResult. onAttach
 * injects userManager first. onCreateView reads an optional starting point from the arguments,
 * wires the two buttons and asks for the map asynchronously. onMapReady then sets up the map,
 * places the first marker or falls back to getLastKnownLocation, and installs the tap listener
 * that replaces the marker. On accept, the code checks connectivity, then reverse-geocodes the
 * marker, and returns a result only if the admin area matches belgorod_area.
 */
package ru.calnelor.myhomeland.ui.newplace

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import java.io.IOException
import javax.inject.Inject
import ru.calnelor.myhomeland.App
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.custom_view.dialog.DialogMessage
import ru.calnelor.myhomeland.databinding.DialogFragmentMapBinding
import ru.calnelor.myhomeland.di.UserManager
import ru.calnelor.myhomeland.ui.locationEnabled
import ru.calnelor.myhomeland.utils.CoordsUtils
import ru.calnelor.myhomeland.utils.InternetCheck
import ru.calnelor.myhomeland.utils.PermissionUtils
import ru.calnelor.myhomeland.utils.longToast
import ru.calnelor.myhomeland.utils.toast

class FragmentMapPoint() : DialogFragment(), OnMapReadyCallback {

    companion object {

        /**
         * @param point LatLng представляющий координаты точки, которая появится на карте.
         * Может быть null
         */
        fun newInstance(point: LatLng?): FragmentMapPoint {
            // The point is stored under the "point" key only when it is non-null, so
            // newInstance(null) leaves an empty bundle, which onCreateView detects with isEmpty.
            val fragmentMapPoint = FragmentMapPoint()
            fragmentMapPoint.arguments = Bundle().apply {
                point?.let { this.putParcelable("point", point) }
            }
            return fragmentMapPoint
        }
        fun newInstance() = newInstance(null)
    }

    /**
     * Filled in onAttach from the user component; getLastKnownLocation reads its lastPos when the
     * network provider has no fix.
     */
    @Inject
    lateinit var userManager: UserManager

    private lateinit var binding: DialogFragmentMapBinding
    private lateinit var map: GoogleMap
    private lateinit var mapFragment: SupportMapFragment
    /**
     * Holds the single chosen marker; it stays null until a tap or a default point places one, and
     * accept does nothing while it is null.
     */
    var marker: Marker? = null
    /**
     * onMapReady enables the my-location layer and moves its button only when all three are
     * granted, while getLastKnownLocation and the button listener check fine location alone.
     */
    private val permissions = arrayOf(
        Manifest.permission.INTERNET,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )
    /**
     * Starting point taken from the arguments; when set, onMapReady puts a marker there and
     * centres on it instead of the last known location.
     */
    private var defaultPoint: LatLng? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The connectivity result only triggers a warning toast; the view is built either way.
        InternetCheck() { internet ->
            if (internet == false) {
                context?.longToast("Не удалось установить соединение")
            }
        }
        // This is true only when arguments exist and hold the point, so a null bundle or one from
        // newInstance(null) leaves defaultPoint null.
        if (arguments?.isEmpty == false) {
            val parcelable: LatLng? = requireArguments().getParcelable("point")
            defaultPoint = parcelable
        }
        binding = DialogFragmentMapBinding.inflate(inflater)
        binding.back.setOnClickListener {
            dialog?.dismiss()
        }
        binding.accept.setOnClickListener {
            InternetCheck { internet ->
                if (internet == true) {
                    marker?.let {marker ->
                        try {
                            // Only the first geocoder result is checked, case-insensitively, for
                            // the belgorod_area string; with no results the chain yields null,
                            // which is not true, so the region toast is shown instead.
                            if (CoordsUtils.getFromLocation(marker.position, requireContext()).firstOrNull()?.adminArea?.contains(getString(R.string.belgorod_area), ignoreCase = true) == true) {
                                val bundle = bundleOf()
                                // getAddress geocodes the same position a second time to get a
                                // readable address line, which is put beside the raw latitude and
                                // longitude.
                                bundle.putString("address", getAddress(marker.position.latitude, marker.position.longitude))
                                bundle.putDouble("latitude", marker.position.latitude)
                                bundle.putDouble("longitude", marker.position.longitude)
                                val intent = Intent().putExtras(bundle)
                                // Delivers the result straight to the target fragment with its
                                // request code and RESULT_OK, then closes the dialog; the back
                                // button dismisses without any result.
                                targetFragment!!.onActivityResult(
                                    targetRequestCode,
                                    Activity.RESULT_OK,
                                    intent
                                )
                                dialog?.dismiss()
                            } else requireContext().toast("Выберите место в Белгородской области")
                        } catch (e: IOException) {
                            context?.longToast("Не удалось установить соединение")
                        }
                    }
                } else context?.longToast("Не удалось установить соединение")
            }
        }

        // Build the map.
        mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // onMapReady runs later and assigns map; until then the lateinit map is uninitialised.
        mapFragment.getMapAsync(this)

        return binding.root
    }

    /**
     * Injection runs here, before onCreateView, so userManager is ready by the time onMapReady can
     * reach getLastKnownLocation.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as App).appComponent.userManager().userComponent.inject(this)
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    @Throws(IOException::class)
    fun getAddress(lat: Double, lon: Double): String? {
        // Asks for at most one result and returns the first address line of that result.
        val geocoder = Geocoder(context)
        val list = geocoder.getFromLocation(lat, lon, 1)
        return list[0].getAddressLine(0)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only request code 701 is handled; a grant of the first requested permission turns on the
        // my-location layer.
        when (requestCode) {
            701 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    map.isMyLocationEnabled = true
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so stretching it to match the parent here makes the
        // map fill the screen.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    /**
     * @return LatLng к центру Белгорода либо в Любой точке области не в самом городе,
     * если включено местополежение
     */
    private fun getLastKnownLocation(): LatLng {
        // With fine location granted, this enables the my-location layer and uses the network
        // provider's last fix. Otherwise it returns the fixed coordinates below.
        val lat: Double
        val lon: Double
        if (PermissionUtils.checkPermissions(
                requireActivity(),
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
            )
        ) {
            map.isMyLocationEnabled = true
            val lastKnownLocation =
                (requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager)
                    .getLastKnownLocation(
                        LocationManager.NETWORK_PROVIDER
                    )
            // Each coordinate falls back separately; if the provider returns null, both come from
            // userManager.lastPos.
            lat = lastKnownLocation?.latitude ?: userManager.lastPos.latitude
            lon = lastKnownLocation?.longitude ?: userManager.lastPos.longitude
        } else { // Около центра Белгорода
            lat = 50.591508
            lon = 36.586890
        }
        return LatLng(lat, lon)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // Removes any markers, then starts a zoom-15 move to a fixed point that the zoom-12
        // animation below replaces.
        map.clear()
        map.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(50.597445, 36.588904), 15f
            )
        )

        // Returning true consumes the click, so the camera does not jump to the user. That happens
        // when fine location is missing, or when locationEnabled reports location off, after a
        // DialogMessage is shown. Returning false keeps the default behaviour.
        map.setOnMyLocationButtonClickListener {
            if (!PermissionUtils.checkPermissions(requireActivity(), arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))) {
                return@setOnMyLocationButtonClickListener true
            }
            if (!locationEnabled(requireActivity())) {
                DialogMessage.newInstance("Включите геолокацию", "Error")
                    .show(requireActivity().supportFragmentManager, "DialogTopMessage")
                return@setOnMyLocationButtonClickListener true
            }
            return@setOnMyLocationButtonClickListener false
        }
        // The view lookups are null-checked, so if the expected views are absent the button simply
        // stays where it is.
        if (PermissionUtils.checkPermissions(requireActivity(), permissions)) {
            map.isMyLocationEnabled = true
            if (mapFragment.view != null &&
                mapFragment.view?.findViewById<View?>(Integer.parseInt("1")) != null
            ) {
                // Move the my-location button to the bottom right corner
                val locationButton = (mapFragment.view?.findViewById<View>(Integer.parseInt("1"))
                    ?.parent as View)
                    .findViewById<View>(Integer.parseInt("2"))
                // Replaces the top alignment with bottom-right alignment and 32-pixel right and
                // bottom margins.
                val rlp = locationButton.layoutParams as RelativeLayout.LayoutParams
                rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
                rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
                rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
                rlp.rightMargin = 32
                rlp.bottomMargin = 32
            }
        }
        map.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.style_json))
        // Restricts the camera target to these bounds, so panning stops at their edges.
        map.setLatLngBoundsForCameraTarget(
            LatLngBounds(
                LatLng(41.0000, 30.0000),
                LatLng(61.0, 149.0)
            )
        )
        // With a defaultPoint, a marker is added there and the camera centres on it; otherwise
        // getLastKnownLocation supplies the centre and no marker is placed.
        val lastKnownLocation =
            defaultPoint?.let {
                marker = map.addMarker(
                    MarkerOptions().position(
                        LatLng(
                            defaultPoint?.latitude ?: 0.0,
                            defaultPoint?.longitude ?: 0.0
                        )
                    )
                )
                defaultPoint
            } ?: getLastKnownLocation()

        map.animateCamera(CameraUpdateFactory.newLatLngZoom(lastKnownLocation, 12f))
        // Each tap clears the map and adds a new marker at the tapped spot, so only one marker
        // exists and accept uses the latest tap.
        map.setOnMapClickListener { lng ->
            map.clear()
            marker = map.addMarker(MarkerOptions().position(LatLng(lng.latitude, lng.longitude)))
        }
    }
}
