/*
 * Shows one place's details in a tabbed view pager and lets the user share it as a short dynamic
 * link. The place id moves from the "placeId" argument into the shared UserManager, and the child
 * tab fragments read it back through the GetDataListener getters, along with the view model's
 * placeDetail. The view model's data listener is attached in onCreateView, detached in onStop and
 * re-attached in onStart. Its UIfun callback runs UIdisplay, which attaches the pager adapter and
 * selects the tab named by the "type" argument.
 */
package ru.calnelor.myhomeland.ui.placedetail

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ShareCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.component1
import com.google.firebase.dynamiclinks.ktx.component2
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.dynamiclinks.ktx.socialMetaTagParameters
import com.google.firebase.ktx.Firebase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.calnelor.myhomeland.App
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.databinding.FragmentPlaceDetailBinding
import ru.calnelor.myhomeland.di.UserManager
import ru.calnelor.myhomeland.model.PlaceDetailItem
import ru.calnelor.myhomeland.ui.placedetail.adapter.PlaceDetailPagerAdapter
import ru.calnelor.myhomeland.utils.InternetCheck
import ru.calnelor.myhomeland.utils.LoadUtils
import ru.calnelor.myhomeland.utils.RxBus
import ru.calnelor.myhomeland.utils.checkInternet
import ru.calnelor.myhomeland.utils.turnOnGPS

/**
 * The fragment itself serves as the callback target for the binding adapter and for the info, map
 * and photo tabs, so each of them reaches shared state only through this instance.
 */
@Suppress("NAME_SHADOWING")
class PlaceDetailFragment : Fragment(), PlaceDetailBindingAdapter.HelpMenuInterface,
    PlaceDetailInfoFragment.GetDataListener, PlaceDetailMapFragment.GetDataListener,
    PlaceDetailPhotoFragment.GetDataListener {

    lateinit var adapter: PlaceDetailPagerAdapter
    lateinit var viewModel: PlaceDetailViewModel
    private val REQUEST_CHECK_SETTINGS = 700

    private lateinit var binding: FragmentPlaceDetailBinding
    /**
     * Holds the last tab index chosen through onClickItem, with -1 meaning none yet. Being a
     * fragment field, it outlives a recreated view and is used to reselect that tab.
     */
    private var tabPosition = -1

    private var metricIsSent = false

    /**
     * Set by onStop so that onStart knows the view model listener was detached and must be
     * attached again.
     */
    private var listenerRemoved = false

    private var permissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.INTERNET
    )
    /**
     * Receives a file path from the Glide target in initPic; the bitmap itself is not written
     * there.
     */
    private var image: File? = null

    @Inject
    lateinit var userManager: UserManager

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        requestCode == REQUEST_CHECK_SETTINGS
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the view is recreated, for example on return from the back stack, the adapter field
        // survives but the new binding's pager has none. It is reattached only if data has already
        // arrived; otherwise UIdisplay attaches it later.
        if (!::adapter.isInitialized) return
        if (binding.viewpager.adapter == null) {
            if (this.viewModel.placeDetail != null) {
                binding.viewpager.adapter = adapter
            } else return
        } else return
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to this fragment, so placeDetail survives view recreation while the fragment
        // instance lives.
        viewModel = ViewModelProvider(this)[PlaceDetailViewModel::class.java]

        (requireActivity().application as App).appComponent.userManager().userComponent.inject(this)

        fusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(requireActivity())

        if (!metricIsSent) {
            // Runs in lifecycleScope, so the metric call is cancelled if the fragment is destroyed
            // before it completes.
            this.lifecycleScope.launch {
                viewModel.sendMetricCategory()
            }
        }
    }

    private fun setOnMenuItemClickListener() {
        binding.toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.action_share) {
                // The share runs only when the connectivity check reports true; false or null
                // drops the tap silently.
                InternetCheck(object : InternetCheck.Consumer {
                    override fun accept(internet: Boolean?) {
                        if (internet == true) {
                            Log.e("er", "norm share")
                            val deepLink =
                                Uri.parse("https://www.places.example/places?placeID=${userManager.placeId}")
                            Firebase.dynamicLinks.shortLinkAsync {
                                link = deepLink
                                domainUriPrefix = "https://links.example"
                                androidParameters("ru.calnelor.myhomeland") {
                                    minimumVersion = 1
                                }
                                socialMetaTagParameters {
                                    var description = viewModel.placeDetail?.info
                                    if (description != null) {
                                        // Trims the preview text. A 150-character info becomes its
                                        // first 100 characters plus "...", 103 in all, while 100
                                        // characters or fewer pass unchanged.
                                        if (description.length > 100) {
                                            description =
                                                description.substring(0, 100) + "..."
                                        }
                                    }

                                    var title = viewModel.placeDetail?.name ?: ""
                                    this.title = title
                                    this.description = description ?: ""

                                    // Falls back to the app icon string resource when the place
                                    // has no image, so the preview always has an image URL.
                                    var imageLink =
                                        viewModel.placeDetail?.image ?: getString(R.string.app_icon)
                                    this.imageUrl = Uri.parse(imageLink)
                                }
                            }.addOnSuccessListener { (shortLink, flowchartLink) ->
                                if (!isAdded) return@addOnSuccessListener
                                val intent = ShareCompat.IntentBuilder.from(requireActivity())
                                    .setText("$shortLink")
                                    .setType("text/plain")
                                    .intent
                                val requireActivity = requireActivity()
                                // Starts the chooser only if some installed app can handle
                                // plain-text sends; otherwise nothing happens.
                                if (intent.resolveActivity(requireActivity.packageManager) != null) {
                                    startActivity(intent)
                                }
                            }.addOnFailureListener {
                                Log.e("er", "error share")
                            }
                        }
                    }
                })
            }
            // Returning true marks every menu click as handled, including items other than share.
            true
        }
    }

    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPlaceDetailBinding.inflate(inflater)

        // A missing argument leaves the previous userManager.placeId in place.
        requireArguments().getString("placeId")?.let {
            userManager.placeId = it
        }

        // Set here and again in onStart, because onStop clears it to stop UI updates while the
        // fragment is not visible.
        viewModel.UIfun = {
            UIdisplay()
        }

        initPic()

        // On a recreated view the new tab layout starts at its default, so the tab chosen earlier
        // is restored.
        if (tabPosition > -1) {
            binding.tabs.getTabAt(tabPosition)?.select()
        }

        binding.toolbar.inflateMenu(R.menu.toolbar_place_menu)
        binding.toolbar.setNavigationIcon(R.drawable.back)
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        PlaceDetailBindingAdapter(this, binding)

        // Keeps up to four pages on each side alive, so all four tabs keep their state while the
        // user switches between them.
        binding.viewpager.setOffscreenPageLimit(4)


        binding.toolbarTitle.movementMethod = ScrollingMovementMethod()
        binding.toolbarTitle.setHorizontallyScrolling(true)

        setOnMenuItemClickListener()

        // checkInternet runs again each time the view lifecycle reaches STARTED, and is cancelled
        // when it drops below that.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                checkInternet(requireContext())
            }
        }

        // A rejected suggestion is read from placeRejected, and opening it counts no view.
        listenerRemoved = false
        // Attaching here and resetting listenerRemoved above stops onStart from attaching a second
        // listener on the same start.
        if (arguments?.getString("type") == "rejected") viewModel.setRejectedPlaceListener(userManager.placeId)
        else {
            viewModel.incCountViews()
            viewModel.setPlaceDetailListener()
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        viewModel.UIfun = {
            UIdisplay()
        }
        // Covers a stop and start without view recreation, such as returning from another app. A
        // recreated view has already reset the flag in onCreateView, so nothing is attached twice.
        if (listenerRemoved) {
            listenerRemoved = false
            if (arguments?.getString("type") == "rejected") viewModel.setRejectedPlaceListener(userManager.placeId)
            else viewModel.setPlaceDetailListener()
        }
    }


    fun UIdisplay() {
        // The adapter is created on the first data callback and then reused for every later view.
        if (!::adapter.isInitialized) {
            adapter = PlaceDetailPagerAdapter(this.childFragmentManager)
        }
        if (binding.viewpager.adapter == null) {
            binding.viewpager.adapter = adapter
        }

        RxBus.publish(UpdatePlaceEvent())

        // Reapplies the current tab so the pager matches it after the adapter is attached. A
        // "type" argument then overrides it: info, map, photo and reviews map to tabs 0 to 3. Any
        // other value, including "rejected", keeps the current tab.
        onClickItem(binding.tabs.selectedTabPosition)
        binding.toolbarTitle.text = viewModel.placeDetail?.name


        arguments?.getString("type")?.let { it ->
            when (it) {
                "info" -> {
                    onClickItem(0)
                    binding.tabs.getTabAt(0)?.select()
                }
                "map" -> {
                    onClickItem(1)
                    binding.tabs.getTabAt(1)?.select()
                }
                "photo" -> {
                    onClickItem(2)
                    binding.tabs.getTabAt(2)?.select()
                }
                "reviews" -> {
                    onClickItem(3)
                    binding.tabs.getTabAt(3)?.select()
                }
                else -> {
                }
            }
        }

    }

    private val timeout = 60000L


    @SuppressLint("MissingPermission")
    private fun getCurrentLocation() {
        // Balanced-power request, with a 30-second interval and at most one update every 5
        // seconds, used only to build the settings check.
        val locationRequest = LocationRequest().apply {
            priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
            interval = 30000
            fastestInterval = 5000
        }
        val builder: LocationSettingsRequest.Builder =
            LocationSettingsRequest.Builder().addLocationRequest(locationRequest)

        val locationSettingsRequest = builder.build()
        val result: Task<LocationSettingsResponse> =
            LocationServices.getSettingsClient(requireActivity())
                .checkLocationSettings(locationSettingsRequest)
        result.addOnCompleteListener(OnCompleteListener<LocationSettingsResponse?> { task ->
            try {
                // Runs before the settings result is read, so the last known location is requested
                // whatever the settings check returns. An ApiException from getResult is caught
                // and ignored.
                getLastLocation()
                val response: LocationSettingsResponse? = task.getResult(ApiException::class.java)
            } catch (exception: ApiException) {
                exception.statusCode
            }
        })
    }

    @SuppressLint("MissingPermission")
    private fun getLastLocation() {
        this.activity?.let {
            // The activity-scoped listener is removed by Play services when the activity stops, so
            // a late result after that is not delivered.
            fusedLocationProviderClient.lastLocation.addOnCompleteListener(
                it,
                OnCompleteListener { task: Task<Location> ->
                    if (task.isSuccessful && task.result != null) {
                        var location = task.result!!
                        userManager.lastPos = LatLng(location.latitude, location.longitude)
                    }
                })
        }
    }

    fun initPic() {
        var target = object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                image = File(
                    requireActivity().getExternalFilesDir(null).toString() + File.separator +
                            userManager.placeId + ".png"
                )
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        }

        // Loads the place image at 880 by 500 on the IO scheduler and hands the request to the
        // target on the main thread. A null request from the single is skipped.
        LoadUtils.getImageGlide(requireContext(), viewModel.placeDetail?.image, 880, 500)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { t, _ -> t?.into(target) }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            701 -> {
                // The size check keeps grantResults[0] from throwing when the permission request
                // was cancelled and the array is empty.
                if (grantResults.size != 0) {
                    grantResults[0]
                }
            }
            else -> {}
        }
    }

    /**
     * Adjusts the in-memory counts on the cached placeDetail so tabs reading it see the change.
     * Nothing happens while no detail is loaded.
     */
    override fun incViews() {
        viewModel.placeDetail?.let {
            it.countViews = it.countViews + 1
        }
    }

    override fun incFavorites() {
        viewModel.placeDetail?.let {
            it.countFavor = it.countFavor + 1
        }
    }

    override fun decFavorites() {
        viewModel.placeDetail?.let {
            it.countFavor = it.countFavor - 1
        }
    }

    override fun getPlaceDetail(): PlaceDetailItem? = viewModel.placeDetail

    override fun getUserId(): String = userManager.userId
    override fun getUserName(): String = userManager.username
    override fun getPlaceId(): String = userManager.placeId
    override fun getColorCategory(): Int = userManager.colorCategory

    /**
     * Jumps without animation. Choosing tab 1, the map, also asks for GPS to be turned on.
     */
    override fun onClickItem(position: Int) {
        tabPosition = position
        binding.viewpager.setCurrentItem(position, false)
        if (position == 1) {
            turnOnGPS(requireContext(), requireActivity())
        }
    }

    override fun getPosition(): LatLng = userManager.lastPos

    /**
     * Detaches before super.onStop, so no data update reaches UIdisplay while the fragment is
     * stopped.
     */
    override fun onStop() {
        viewModel.removePlaceDetailListener()
        listenerRemoved = true
        viewModel.UIfun = null
        super.onStop()
    }

    companion object {
        /**
         * Sets only "placeId", so a fragment built here has no "type" and takes the regular detail
         * listener path, counting a view.
         */
        fun newInstance(placeId: String): PlaceDetailFragment {
            val myFragment = PlaceDetailFragment()
            val args = Bundle()
            args.putString("placeId", placeId)
            myFragment.arguments = args

            return myFragment
        }
    }
}
