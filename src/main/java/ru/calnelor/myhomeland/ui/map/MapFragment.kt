/*
 * Shows a Google map of place markers that can be filtered with a horizontal category list and a
 * seven-step distance seek bar, and adds a search field and a toolbar. onCreateView wires the
 * views and listeners. The map itself arrives later in onMapReady, which styles it, starts loading
 * markers and places the camera. Marker data and filter state live in the activity-scoped
 * MapViewModel, and this fragment turns them into markers and icon bitmaps. Camera listeners
 * record why and how far the camera moved, so icons are rebuilt once the camera settles after a
 * zoom.
 */
package ru.calnelor.myhomeland.ui.map

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Typeface
import android.location.LocationManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.ui.IconGenerator
import java.util.Timer
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch
import ru.calnelor.myhomeland.App
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.custom_view.dialog.DialogMessage
import ru.calnelor.myhomeland.databinding.FragmentMapBinding
import ru.calnelor.myhomeland.databinding.ItemMarkerDescriptionBinding
import ru.calnelor.myhomeland.di.UserManager
import ru.calnelor.myhomeland.ui.MainViewModel
import ru.calnelor.myhomeland.ui.auth.AuthDialogFragment
import ru.calnelor.myhomeland.ui.category.adapter.CategoryAdapterMin
import ru.calnelor.myhomeland.utils.InternetCheck
import ru.calnelor.myhomeland.utils.PermissionUtils
import ru.calnelor.myhomeland.utils.ViewAnimationUtils
import ru.calnelor.myhomeland.utils.argb
import ru.calnelor.myhomeland.utils.longToast
import ru.calnelor.myhomeland.utils.turnOnGPS

class MapFragment : Fragment(), OnMapReadyCallback {
    val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Saved camera state. When it is non-null, onMapReady moves straight to it, and showMarkers
     * and enableSeekBar skip refocusing the map.
     */
    internal var cameraPosition: CameraPosition? = null
    internal lateinit var supportMapFragment: SupportMapFragment

    private lateinit var timer: Timer
    internal lateinit var map: GoogleMap
    lateinit var binding: FragmentMapBinding
    lateinit var adapter: CategoryAdapterMin
    internal lateinit var viewModel : MapViewModel

    @Inject
    lateinit var userManager: UserManager

    /**
     * Checked together in onMapReady before the location button is moved.
     */
    private val permissions = arrayOf(
        Manifest.permission.INTERNET,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
    )
    /**
     * Shown again from onCreateView whenever the view is recreated while this is non-null.
     */
    internal var myBottomSheet: MapMarkerDescriptionFragment? = null
    /**
     * Reason code passed to the last camera move-started callback. The move listener sets it back
     * to 0 once it has acted, so each move is handled at most once.
     */
    private var moveReason = 0
    /**
     * Zoom seen at the last handled camera change. It starts at -1f so that the first zoom
     * compared counts as a change.
     */
    private var oldZoom = -1f

    /**
     * Sent through pushMapMetric and reset to 0 each time the timer is stopped.
     */
    internal var time = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The toast appears only when the check reports exactly false. It goes through context?,
        // so nothing is shown if the fragment is no longer attached.
        InternetCheck { internet -> if (internet == false) { context?.longToast("Не удалось установить соединение") }}
        // Activity scope keeps selectedCategories, maxDistance and marker data alive across view
        // recreation.
        viewModel = ViewModelProvider(requireActivity()).get(MapViewModel::class.java)
        // The observer can fire before onMapReady has set map. In that case, loadMap shows the
        // markers later.
        viewModel.markers.observe(viewLifecycleOwner) { if (::map.isInitialized) showMarkers() }

        binding = FragmentMapBinding.inflate(inflater)
        initToolBar()
        myBottomSheet?.show(parentFragmentManager, "myBottomSheet")

        // Maps each tick view and its label to a seek bar step from 0 to 6. For example, tapping
        // text_30 sets progress 2. An id that matches nothing leaves the progress unchanged, but
        // enableSeekBar still runs.
        val distanceListener = View.OnClickListener { view ->
            when (view?.id.toString()) {
                R.id.view_10.toString() -> binding.seekBar.progress = 0
                R.id.text_10.toString() -> binding.seekBar.progress = 0

                R.id.view_20.toString() -> binding.seekBar.progress = 1
                R.id.text_20.toString() -> binding.seekBar.progress = 1

                R.id.view_30.toString() -> binding.seekBar.progress = 2
                R.id.text_30.toString() -> binding.seekBar.progress = 2

                R.id.view_40.toString() -> binding.seekBar.progress = 3
                R.id.text_40.toString() -> binding.seekBar.progress = 3

                R.id.view_50.toString() -> binding.seekBar.progress = 4
                R.id.text_50.toString() -> binding.seekBar.progress = 4

                R.id.view_60.toString() -> binding.seekBar.progress = 5
                R.id.text_60.toString() -> binding.seekBar.progress = 5

                R.id.view_more.toString() -> binding.seekBar.progress = 6
                R.id.text_more.toString() -> binding.seekBar.progress = 6
                else -> { }
            }
            enableSeekBar(binding.seekBar.progress)
        }
        binding.view10.setOnClickListener(distanceListener)
        binding.view20.setOnClickListener(distanceListener)
        binding.view30.setOnClickListener(distanceListener)
        binding.view40.setOnClickListener(distanceListener)
        binding.view50.setOnClickListener(distanceListener)
        binding.view60.setOnClickListener(distanceListener)
        binding.viewMore.setOnClickListener(distanceListener)
        binding.text10.setOnClickListener(distanceListener)
        binding.text20.setOnClickListener(distanceListener)
        binding.text30.setOnClickListener(distanceListener)
        binding.text40.setOnClickListener(distanceListener)
        binding.text50.setOnClickListener(distanceListener)
        binding.text60.setOnClickListener(distanceListener)
        binding.textMore.setOnClickListener(distanceListener)
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            // The distance is applied only when the finger is lifted, not on every step while
            // dragging.
            override fun onStopTrackingTouch(seekBar: SeekBar?) { seekBar?.progress?.let { enableSeekBar(it) }}
        })

        binding.recycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        val listener = object : CategoryAdapterMin.OnCategoryClickListener {
            override fun getCurrentCategory(): List<String> { return viewModel.selectedCategories }
            override fun onCategoryClick(category: String) {
                viewModel.changeCategoryState(category)
                // The clear button is clickable and blue only while at least one category is
                // selected.
                if (viewModel.selectedCategories.size != 0) {
                    binding.clearCategory.isClickable = true
                    binding.clearCategory.setTextColor(resources.getColor(R.color.blueClear))
                }
                else {
                    binding.clearCategory.isClickable = false
                    binding.clearCategory.setTextColor(resources.getColor(R.color.grayClear))
                }
            }
            // When the adapter reports a change in its data, the map is refocused.
            override fun changeData() { setMapFocus() }
        }
        adapter = CategoryAdapterMin( listener)
        binding.recycler.adapter = adapter

        // Resets the button, empties the selection, reloads the adapter with the list that
        // clearCategories returns, then refocuses the map.
        binding.clearCategory.setOnClickListener {
            binding.clearCategory.isClickable = false
            binding.clearCategory.setTextColor(resources.getColor(R.color.grayClear))
            viewModel.selectedCategories.removeAll { true }
            val categories = viewModel.clearCategories()
            adapter.refresh(categories)
            setMapFocus()
        }
        // Restores the blue colour when the selection survived view recreation.
        if (viewModel.selectedCategories.isNotEmpty()) {
            binding.clearCategory.setTextColor(resources.getColor(R.color.blueClear))
        }


        // Dragging on the collapsed handle more than 55 px down from its top reopens the filter
        // bar. Returning true consumes every touch on the handle.
        binding.hideBar.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_MOVE)
            {
                if (event.y > 55 && binding.seekBar.visibility != View.VISIBLE) {
                    showBar()
                }
            }
            true
        }

        binding.constraintLayout6.setOnClickListener(EmptyClickListener)

        binding.cleaButton.setOnClickListener {
            binding.search.setText("")
        }

        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The clear button is shown only while the field holds text.
                if (s != null && s.length > 0) { binding.cleaButton.visibility = View.VISIBLE } else { binding.cleaButton.visibility = View.GONE }
            }
        })

        // Hides the keyboard on any editor action. Returning false leaves the action unconsumed,
        // so its default handling still runs.
        binding.search.setOnEditorActionListener { _, _, _ ->
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view?.windowToken, 0)
            false }

        return binding.root
    }

    /**
     * Collapses the filter panel into the small handle. showBar does the opposite with the same
     * set of views.
     */
    fun hideBar() {
        hideView(binding.textView3)
        hideView(binding.textView4)
        hideView(binding.seekBar)
        hideView(binding.constraintLayout3)
        hideView(binding.clearCategory)
        showView(binding.hideBar)
    }

    fun showBar() {
        showView(binding.textView3)
        showView(binding.textView4)
        showView(binding.seekBar)
        showView(binding.constraintLayout3)
        showView(binding.clearCategory)
        hideView(binding.hideBar)
    }

    /**
     * Turns a step into kilometres-style tens and highlights one tick. For example, progress 2
     * gives (2+1)*10 = 30 and highlights view_30; step 6, the "more" tick, gives 70. The map is
     * refocused only when no saved camera position exists.
     */
    fun enableSeekBar(progress : Int) {
        viewModel.maxDistance = (progress + 1) * 10
        if (cameraPosition == null) {
            setMapFocus()
        }
        // Every tick is reset first, so exactly one ends up highlighted for steps 0 to 6.
        disableDistanceViews()
        when(progress) {
            0 -> enableDistanceView(binding.view10, binding.text10)
            1 -> enableDistanceView(binding.view20, binding.text20)
            2 -> enableDistanceView(binding.view30, binding.text30)
            3 -> enableDistanceView(binding.view40, binding.text40)
            4 -> enableDistanceView(binding.view50, binding.text50)
            5 -> enableDistanceView(binding.view60, binding.text60)
            6 -> enableDistanceView(binding.viewMore, binding.textMore)
        }
    }

    override fun onStart() {
        super.onStart()
        // A fresh Timer is needed on each start because a java.util.Timer cannot schedule tasks
        // again after cancel().
        startTimer()
        turnOnGPS(requireContext(), requireActivity())
    }


    override fun onStop() {
        // Stopped before super.onStop() so the metric is pushed while the fragment is still in a
        // usable state.
        stopTimer()
        super.onStop()
    }

    private fun startTimer() {
        timer = Timer()
        // Runs MapTimerTask every 1000 ms, starting 1000 ms from now.
        timer.scheduleAtFixedRate(MapTimerTask(this),  1000, 1000)
    }
    private fun stopTimer() {
        timer.cancel()
        timer.purge()
        // Sends the value of time gathered since the last start, then zeroes it for the next
        // session.
        viewModel.pushMapMetric(time)
        time = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setUpMapView is launched in a coroutine. The map arrives asynchronously through
        // onMapReady.
        lifecycleScope.launch { setUpMapView() }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as App).appComponent.userManager().userComponent.inject(this)
    }

    /**
     * Runs once the map is ready. It enables the location layer, repositions the location button,
     * applies the style, starts marker loading, installs the camera listeners and picks the first
     * camera view.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap

        if (PermissionUtils.checkLocationPermissions(requireActivity()))
            // Enabling the location layer without granted location permission throws a
            // SecurityException, so the permission is checked first.
            map.isMyLocationEnabled = true

        // Returning true consumes the click, so the map does not move to the user. That happens
        // when permission is missing, or when GPS is off (a dialog is shown instead). Returning
        // false lets the default centering run.
        map.setOnMyLocationButtonClickListener {
            if (PermissionUtils.checkLocationPermissions(requireActivity())) {
                if (!isLocationEnabled()) {
                    DialogMessage.newInstance("Включите геолокацию", "Error")
                        .show(requireActivity().supportFragmentManager, "DialogTopMessage")
                    return@setOnMyLocationButtonClickListener true
                }
                else return@setOnMyLocationButtonClickListener false
            }
            return@setOnMyLocationButtonClickListener true
        }

        val mapView = supportMapFragment.view
        // Requires the permissions, the map view and the first looked-up view to exist. Otherwise
        // the location button keeps its default place.
        if (PermissionUtils.checkPermissions(requireActivity(), permissions)
            && mapView != null
            && mapView.findViewById<View?>("1".toInt()) != null
        ) {
                // Finds a sibling view through the parent of the first one and pins it to the
                // bottom-right corner with 32 px margins, dropping its top alignment.
                val locationButton = (mapView.findViewById<View>("1".toInt()).parent as View).findViewById<View>("2".toInt())
                val rlp = locationButton.layoutParams as RelativeLayout.LayoutParams
                rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
                rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
                rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
                rlp.rightMargin = 32
                rlp.bottomMargin = 32
        }

        initMapStyle()
        loadMap()
        initListeners()
        // setZoom is called on every ready map, even when a saved position is used instead.
        val latlngBounds = viewModel.setZoom()
        val currentPosition = cameraPosition
        // Priority order: a saved position is restored instantly with its own zoom; otherwise the
        // camera animates to the view model's bounds with 32 px padding; if those are null, it
        // animates to userManager.lastPos at zoom 16.
        if (currentPosition != null) {
            val currentZoom = currentPosition.zoom
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(currentPosition.target, currentZoom))
        }
        else if (latlngBounds != null)
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(latlngBounds, 32))
        else map.animateCamera(
            CameraUpdateFactory.newLatLngZoom(userManager.lastPos, 16f)
        )
        // The progress indicator stays visible for a further 500 ms after the camera command is
        // issued.
        lifecycleScope.launch {
            delay(500)
            binding.progress.visibility = View.GONE
        }
    }

    private fun initMapStyle() {
        val mapStyleOptions = MapStyleOptions.loadRawResourceStyle(requireContext(),
            R.raw.style_json
        )
        map.setMapStyle(mapStyleOptions)
    }

    private fun loadMap() {
        // Existing place items are drawn at once. Later updates arrive through the markers
        // observer.
        loadMarkers()
        if (!viewModel.itemsPlace.value.isNullOrEmpty()) showMarkers()
    }

    /**
     * Camera listeners, traced for an animated zoom from 10 to 14. The first move frame at 10.2
     * differs from oldZoom 10, so all markers are hidden and oldZoom becomes 10.2. At idle, 14
     * differs from 10.2, so the icons are rebuilt and oldZoom becomes 14.
     */
    private fun initListeners() {
        map.setOnCameraMoveStartedListener {
            moveReason = it
        }
        map.setOnCameraMoveListener {
            when(moveReason) {
                // A user gesture collapses the open filter bar once.
                OnCameraMoveStartedListener.REASON_GESTURE -> {
                    if (binding.seekBar.visibility == View.VISIBLE) {
                        hideBar()
                        moveReason = 0
                    }
                }
                OnCameraMoveStartedListener.REASON_API_ANIMATION , OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION -> {
                    val currentZoom = map.cameraPosition.zoom
                    if (currentZoom != oldZoom) {
                        hideAllMarkers()
                        oldZoom = currentZoom
                        moveReason = 0
                    }
                }
            }
        }
        // Records the zoom where a cancelled move stopped, so the idle check compares against that
        // zoom.
        map.setOnCameraMoveCanceledListener {
            oldZoom = map.cameraPosition.zoom
        }
        // Pure panning leaves the zoom equal to oldZoom, so icons are rebuilt only when the zoom
        // changed.
        map.setOnCameraIdleListener {
            val currentZoom = map.cameraPosition.zoom
            if (currentZoom != oldZoom) {
                changeMarkersIcon()
                oldZoom = currentZoom
            }
        }
        map.setOnMarkerClickListener(MarkerClickListener(this))
    }

    private fun changeMarkersIcon() {
        // Uses the size of the embedded map fragment's view, falling back to the whole layout when
        // that fragment or its view is absent.
        val fragment = childFragmentManager.findFragmentById(R.id.map) //Map fragment view controller
        val view = fragment?.view ?: binding.root
        viewModel.changeMarkersIcon(
            map,
            view.height,
            view.width,
        ) { userData, place, color, bool -> getMarkerIcon(userData, place, color, bool) }
    }

    private fun hideAllMarkers() {
        viewModel.hideAllMarkers {
            userData, place, color, tittleVisibility -> getMarkerIcon(userData, place, color, tittleVisibility)
        }
    }

    private fun loadMarkers() {
        // zip pairs each places emission with a new itemsCategory emission, so a place list is
        // loaded only once a matching category emission has also arrived. The category value
        // itself is discarded. Collection stops with the view lifecycle.
        mainViewModel.places
            .zip(viewModel.itemsCategory.asFlow()) { places, _ -> places }
            .onEach { place -> viewModel.loadDataPlace(place) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun showMarkers() {
        // Removes every marker currently on the map before the whole set is re-added from the view
        // model, so markers are never duplicated.
        map.clear()
        viewModel.createMarkers{ id, title, latLng, snippet, color->
            map.addMarker(createMarkerOptions(id, title, latLng, snippet, color))}
        if (cameraPosition == null) {
            setMapFocus()
        }
    }

    internal fun setMapFocus() {
        // Launched on the main dispatcher because focusMap works with the map and its views.
        lifecycleScope.launch(Dispatchers.Main) { focusMap() }
    }

    private fun createMarkerOptions(
        id: String,
        title: String,
        position : LatLng,
        snippet: String,
        rgbColor: HashMap<String, Float>
    ): MarkerOptions {
        // The id is passed as the title argument of getMarkerIcon, where it drives the favourite
        // check. The visible label is the title, which starts hidden.
        return MarkerOptions()
            .position(position)
            .title(title)
            .snippet(snippet)
            .icon(getMarkerIcon(id, title, rgbColor, false))
    }

    private fun getMarkerIcon(
        title: String,
        customTitle: String,
        rgbColor: HashMap<String, Float>,
        titleVisibility: Boolean
    ): BitmapDescriptor {
        return BitmapDescriptorFactory.fromBitmap(
            getMarkerIconWithLabel(title, customTitle, rgbColor, titleVisibility))
    }

    /**
     * Builds a marker bitmap by inflating a fresh marker layout for each call. The layout is a
     * tinted pin with an optional text label, rendered by IconGenerator.
     */
    private fun getMarkerIconWithLabel(
        title: String,
        customTitle: String,
        rgbColor: HashMap<String, Float>,
        titleVisibility: Boolean
    ): Bitmap {
        val binding = ItemMarkerDescriptionBinding.inflate(LayoutInflater.from(context))
        val iconGenerator = IconGenerator(context)

        // Favourite places get a different pin and border drawable. The tint below applies to the
        // pin only.
        if (viewModel.checkFavorite(title)) {
            binding.image.setImageResource(R.drawable.ic_fav_marker)
            binding.image2.setImageResource(R.drawable.ic_fav_marker_border)
        }
        else {
            binding.image.setImageResource(R.drawable.marker)
            binding.image2.setImageResource(R.drawable.marker_border)
        }

        binding.text.text = customTitle
        binding.text.visibility = if (titleVisibility) View.VISIBLE else View.GONE

        // Missing colour channels default to 0f. For example, a map holding only "r" gives a
        // colour with green and blue at 0.
        val red = rgbColor["r"] ?: 0f
        val green = rgbColor["g"] ?: 0f
        val blue = rgbColor["b"] ?: 0f
        val argb = argb(1f, red, green, blue)
        ImageViewCompat.setImageTintList(binding.image, ColorStateList.valueOf(argb))

        iconGenerator.setContentView(binding.root)
        // With no background, only the inflated layout appears in the bitmap.
        iconGenerator.setBackground(null)

        return iconGenerator.makeIcon(customTitle)
    }

    private fun isLocationEnabled(): Boolean {
        val locationManager: LocationManager = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider is checked. Network location being on does not count as enabled.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    private fun showView(view : View) {
        ViewAnimationUtils.expand(view)
    }

    private fun hideView(view : View) {
        ViewAnimationUtils.collapse(view)
    }

    /**
     * Resets all seven ticks to 1x5 dp with a 3 dp top margin and the unselected colour, and
     * resets their labels to the normal colour and typeface.
     */
    private fun disableDistanceViews() {
        enableView(binding.view10, 3,1, 5, R.color.seek_bar_label)
        enableView(binding.view20, 3,1, 5, R.color.seek_bar_label)
        enableView(binding.view30, 3,1, 5, R.color.seek_bar_label)
        enableView(binding.view40, 3,1, 5, R.color.seek_bar_label)
        enableView(binding.view50, 3,1, 5, R.color.seek_bar_label)
        enableView(binding.view60, 3,1, 5, R.color.seek_bar_label)
        enableView(binding.viewMore, 3,1, 5, R.color.seek_bar_label)

        binding.text10.setTextColor(ContextCompat.getColor(requireContext(),
            R.color.seek_bar_label))
        binding.text20.setTextColor(ContextCompat.getColor(requireContext(),
            R.color.seek_bar_label))
        binding.text30.setTextColor(ContextCompat.getColor(requireContext(),
            R.color.seek_bar_label))
        binding.text40.setTextColor(ContextCompat.getColor(requireContext(),
            R.color.seek_bar_label))
        binding.text50.setTextColor(ContextCompat.getColor(requireContext(),
            R.color.seek_bar_label))
        binding.text60.setTextColor(ContextCompat.getColor(requireContext(),
            R.color.seek_bar_label))
        binding.textMore.setTextColor(ContextCompat.getColor(requireContext(),
            R.color.seek_bar_label))

        binding.text10.setTypeface(null, Typeface.NORMAL)
        binding.text20.setTypeface(null, Typeface.NORMAL)
        binding.text30.setTypeface(null, Typeface.NORMAL)
        binding.text40.setTypeface(null, Typeface.NORMAL)
        binding.text50.setTypeface(null, Typeface.NORMAL)
        binding.text60.setTypeface(null, Typeface.NORMAL)
        binding.textMore.setTypeface(null, Typeface.NORMAL)
    }

    private fun enableDistanceView(view : View, text: TextView) {
        text.setTextColor(ContextCompat.getColor(requireContext(),
            R.color.seek_bar_label_selected
        ))
        // The selected tick is twice as tall as the rest: 10 dp against 5 dp.
        enableView(view, 3,1, 10, R.color.seek_bar_label_selected)
    }

    /**
     * Converts dp to pixels with the screen density and truncates the result. At density 2.75, top
     * 3 gives 8 px, width 1 gives 2 px and height 10 gives 27 px. It needs the view to sit in a
     * ConstraintLayout, or the cast fails.
     */
    private fun enableView(view : View, top : Int, width : Int, height : Int, colorRes: Int) {
        val scale = resources.displayMetrics.density
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = (top * scale).toInt()
        params.width = (width * scale).toInt()
        params.height = (height * scale).toInt()
        view.layoutParams = params
        view.setBackgroundColor(ContextCompat.getColor(requireContext(), colorRes))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // Only request code 702 is handled, and only the first result is checked. When that
            // result is granted, the location layer is turned on.
            702 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    map.isMyLocationEnabled = true
            }
        }
    }

    private fun initToolBar() {
        // The search and logout items are hidden. All item clicks go to ToolbarMenuListener.
        binding.toolbar.inflateMenu(R.menu.toolbar_main_menu)
        binding.toolbar.title = "Карта"
        val myMenu: Menu = binding.toolbar.menu
        val menuItemAdd = myMenu.findItem(R.id.action_add)
        val menuSearchButton: MenuItem = myMenu.findItem(R.id.action_search)
        val menuLogoutButton: MenuItem = myMenu.findItem(R.id.action_logout)

        menuLogoutButton.isVisible = false
        menuSearchButton.isVisible = false

        binding.toolbar.setOnMenuItemClickListener(ToolbarMenuListener(this))
    }

    internal fun checkUserExists() {
        // Users who are not logged in get the auth dialog. Logged-in users go straight to the
        // new-place screen.
        if (!viewModel.userManager.logined) AuthDialogFragment.newInstance().show(requireActivity().supportFragmentManager, "AuthFragment")
        else findNavController().navigate(R.id.newPlaceFragment)
    }

    companion object {
        /**
         * Creates the fragment with an empty arguments bundle.
         */
        fun newInstance(): MapFragment {
            val fragment = MapFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
