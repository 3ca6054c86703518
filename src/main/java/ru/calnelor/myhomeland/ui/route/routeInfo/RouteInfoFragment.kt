/*
 * Shows one saved route: its name, creation date, list of places, total distance and driving time.
 * From there the user can edit the route, start it in Google Maps or view it on an in-app map.
 * onCreate asks the view model to load the route named by the "id" argument. onCreateView then
 * wires observers on currentRoute and matrixDistance, plus a combined flow over places, categories
 * and place details. The content stays hidden behind the progress bar until those three lists are
 * all non-empty or the route has no places. After that, checks for deleted and closed places run
 * on IO coroutines and post their results back to the main thread.
 */
package ru.calnelor.myhomeland.ui.route.routeInfo

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.custom_view.dialog.DialogMessage
import ru.calnelor.myhomeland.databinding.FragmentRouteInfoBinding
import ru.calnelor.myhomeland.model.GoogleMapDTO
import ru.calnelor.myhomeland.ui.locationEnabled
import ru.calnelor.myhomeland.ui.route.RouteItem
import ru.calnelor.myhomeland.utils.InternetCheck
import ru.calnelor.myhomeland.utils.format
import ru.calnelor.myhomeland.utils.longToast
import ru.calnelor.myhomeland.utils.turnOnGPS

class RouteInfoFragment : Fragment() {

    private val viewModel: RouteInfoViewModel by viewModels()
    lateinit var binding: FragmentRouteInfoBinding
    lateinit var adapter: PlaceInRouteAdapter
    internal var googleMapDTO: GoogleMapDTO? = null
    /**
     * Read once, on first use, from the bundle that newInstance builds; requireArguments throws if
     * the fragment has no arguments, and a missing "id" becomes an empty string.
     */
    private val currentRouteId: String by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getString("id").orEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading begins before any view exists, so the currentRoute observer added in
        // onCreateView receives the route once the view lifecycle becomes active.
        viewModel.initRoute(currentRouteId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on every view teardown, not only when the fragment itself is destroyed.
        viewModel.destroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only an explicit false shows the toast; a null answer is ignored.
        InternetCheck(object : InternetCheck.Consumer {
            override fun accept(internet: Boolean?) {
                if (internet == false) context?.longToast("Не удалось установить соединение")
            }
        })
        binding = FragmentRouteInfoBinding.inflate(inflater)
        binding.toolbar.title.text = "Информация о маршруте"
        binding.recycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // The adapter shares the view model, and its onClosed callback reveals the closed-place
        // notice.
        adapter = PlaceInRouteAdapter(viewModel, onCheckWorkTime = object : PlaceInRouteAdapter.OnCheckWorkTime {
            override fun onClosed() { binding.closedPlace.visibility = View.VISIBLE }
        })
        binding.recycler.adapter = adapter

        // Hidden until one of the readiness checks below makes it visible.
        binding.container.visibility = View.GONE
        // Every route emission reloads places and details. The screen is revealed immediately when
        // all three lists are already loaded, or when the route has no places and so nothing needs
        // loading.
        viewModel.currentRoute.observe(viewLifecycleOwner, {
            viewModel.loadPlace()
            viewModel.loadPlaceDetail()

            binding.routeName.text = it?.name
            binding.creationDate.text = it?.creationDate
            if ((!viewModel.placeDetails.value.isNullOrEmpty() && !viewModel.categories.value.isNullOrEmpty() && !viewModel.places.value.isNullOrEmpty())
                || it?.places.isNullOrEmpty()
            ) {
                binding.closedPlace.visibility = View.GONE
                binding.progressBar.visibility = View.GONE
                binding.container.visibility = View.VISIBLE
            }
        })

        // If any of the three lists is still empty, this only hides the progress bar. Otherwise it
        // checks closed places, refreshes the adapter (with an empty RouteItem when there is no
        // route) and recomputes the totals.
        viewModel.matrixDistance.observe(viewLifecycleOwner, {
            if (viewModel.placeDetails.value.isNullOrEmpty() || viewModel.categories.value.isNullOrEmpty() || viewModel.places.value.isNullOrEmpty()) {
                binding.progressBar.visibility = View.GONE
                return@observe
            }
            viewModel.currentRoute.value?.let { it1 -> checkClosed(it1) }
            adapter.refresh(viewModel.currentRoute.value ?: RouteItem())
            refreshInfo()
            binding.progressBar.visibility = View.GONE
        })

        // combine first emits once each LiveData flow has produced a value, then on every later
        // change. flowWithLifecycle runs it only while the view is at least STARTED. When the data
        // is ready, the start button is enabled here, and checkDeletedPlaces may disable it again
        // asynchronously.
        combine(
            viewModel.places.asFlow(),
            viewModel.categories.asFlow(),
            viewModel.placeDetails.asFlow()
        ) { place, category, placeDetail ->
            if (!placeDetail.isNullOrEmpty() && !category.isNullOrEmpty() && !place.isNullOrEmpty()) {
                binding.startRoute.setBackgroundResource(R.drawable.background_blue_radius_small)
                binding.startRoute.setTextColor(Color.parseColor("#FFFFFF"))
                binding.startRoute.isEnabled = true
                binding.closedPlace.visibility = View.GONE
                viewModel.currentRoute.value?.let { it1 -> checkDeletedPlaces(it1) }
                // An existing matrix is reused only if it has more rows than the route has places.
                // For example, 3 places and 4 rows reuse it, while 3 places and 3 rows request
                // distances again.
                if (viewModel.matrixDistance.value != null && (viewModel.currentRoute.value?.places?.size ?: 0) < (viewModel.matrixDistance.value?.rows?.size ?: 0)) {
                    adapter.refresh(viewModel.currentRoute.value ?: RouteItem())
                    refreshInfo()
                } else {
                    // A success whose routes list is empty is reported the same way as an error.
                    // The empty subscribe handlers only start the request.
                    viewModel.initDistance()
                        .doOnSuccess {
                            googleMapDTO = it
                            if (it?.routes.isNullOrEmpty()) {
                                onError("Проблема при получении дистанций")
                                binding.progressBar.visibility = View.GONE
                            }
                        }.doOnError {
                            onError("Проблема при получении дистанций")
                            binding.progressBar.visibility = View.GONE
                        }.subscribe({}, {})
                }
                binding.container.visibility = View.VISIBLE
            }
        }.flowWithLifecycle(this@RouteInfoFragment.viewLifecycleOwner.lifecycle, minActiveState = Lifecycle.State.STARTED)
            .launchIn(this@RouteInfoFragment.viewLifecycleOwner.lifecycleScope)

        binding.edit.setOnClickListener {
            // Same readiness test as the combine block. googleMapDTO is forwarded as it is and
            // stays null until initDistance has succeeded.
            if (viewModel.matrixDistance.value != null && (viewModel.currentRoute.value?.places?.size ?: 0) < (viewModel.matrixDistance.value?.rows?.size ?: 0)) {
                val bundle = bundleOf()
                bundle.putSerializable("id", currentRouteId)
                bundle.putSerializable("matrixDistance", viewModel.matrixDistance.value)
                bundle.putSerializable("mapDTO", googleMapDTO)
                findNavController().navigate(R.id.navigation_edit_route, bundle)
            } else onError("Дождитесь загрузки данных")
        }

        binding.startRoute.setOnClickListener {
            // Location services must be on before Google Maps is launched for navigation.
            if (!locationEnabled(requireActivity())) {
                val dialog = DialogMessage.newInstance("Включите геолокацию", "Error")
                dialog.show(requireActivity().supportFragmentManager, "DialogTopMessage")
            } else startRoute()
        }

        binding.textMap.setOnClickListener {
            showRouteOnMap()
        }

        // Registered with viewLifecycleOwner, so the callback is removed together with the view.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().popBackStack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        binding.toolbar.close.setOnClickListener {
            findNavController().popBackStack()
        }
        return binding.root
    }

    private fun onError(message: String) {
        val dialog = DialogMessage.newInstance(message, "Error")
        dialog.show(requireActivity().supportFragmentManager, "DialogTopMessage")
    }

    /**
     * Distance is shown in kilometres after dividing by 1000, and duration is divided by 60 before
     * timeHoursMin splits it into hours. For example, 12345 and 5430 give format(12.345) км and 90
     * minutes, shown as "1 ч 30 мин". Any exception is logged and leaves the previous texts in
     * place.
     */
    internal fun refreshInfo() {
        try {
            val sumDistance = viewModel.getSumDistance()
            val sumTripDistance = viewModel.getSumDuration()
            binding.distance.text = "${format(sumDistance / 1000.0)} км"
            binding.time.text = timeHoursMin(sumTripDistance / 60)
        } catch (e: Exception) {
            Log.e("error", e.localizedMessage)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the screen asks about GPS again.
        turnOnGPS(requireContext(), requireActivity())
    }

    /**
     * Builds a Google Maps directions URL and opens it in the Maps app. For a route with places
     * [A, B, C] that is not returnable, the URL gets destination=C and waypoints=A%7CB, where %7C
     * is the encoded "|" separator.
     */
    private fun startRoute() {
        val currentRoute = viewModel.currentRoute.value
        // Nothing happens while the route has not loaded.
        if (currentRoute == null) return
        if (currentRoute.places.isEmpty()) {
            val dialog = DialogMessage.newInstance("Нельзя начать пустой маршрут", "Error")
            dialog.show(requireActivity().supportFragmentManager, "DialogTopMessage")
            return
        }
        // Without a stored start point the route starts from the user's last known position
        if (currentRoute.startLatitude == 0.0 || currentRoute.startLongitude == null) {
            currentRoute.startLatitude = viewModel.userManager.lastPos.latitude
            currentRoute.startLongitude = viewModel.userManager.lastPos.longitude
        }
        // The last place is looked up by id. If it is missing from the loaded places, its
        // coordinates are written into the URL as "null".
        val end = viewModel.places.value?.find { it.id ==  currentRoute.places[currentRoute.places.lastIndex]}
        val lastPoint = "&destination=${end?.latitude},${end?.longitude}"

        val endPoint = if (currentRoute.returnable) "&destination=${currentRoute.startLatitude},${currentRoute.startLongitude}" else lastPoint
        var destination = endPoint
        // Every place except the last becomes a waypoint, in route order, and the first one opens
        // the waypoints parameter.
        if (currentRoute.places.size != 1) {
            for (i in 0..currentRoute.places.size - 2) {
                val point = viewModel.places.value?.find { it.id == currentRoute.places[i] }
                destination += if (i == 0) "&waypoints=" else "%7C"
                destination += "${point?.latitude},${point?.longitude}"
            }
        }

        // On a returnable route, the last place is added as the final waypoint so the trip ends
        // back at the start; with one place it is the only waypoint.
        if (currentRoute.returnable) {
            // For a returnable [A, B, C] route this yields destination=start and
            // waypoints=A%7CB%7CC. With the single place A it yields waypoints=A.
            destination += if (currentRoute.places.size == 1) "&waypoints=" else "%7C"
            destination += lastPoint.substringAfter("&destination=")
        }
        val options = "&travelmode=driving&dir_action=navigate"
        val url = "https://www.google.com/maps/dir/?api=1&origin=${currentRoute.startLatitude},${currentRoute.startLongitude}$destination$options"
        val gmmIntentUri = Uri.parse(url)
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        // Pins the intent to the Google Maps activity instead of letting the system choose a
        // handler.
        mapIntent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
        startActivity(mapIntent)
    }

    private fun showRouteOnMap() {
        // Without a start latitude, a user position refresh is requested before the route is
        // passed to the map screen as "item".
        if (viewModel.currentRoute.value?.startLatitude == 0.0 || viewModel.currentRoute.value?.startLatitude == null) viewModel.refreshUserPos()
        val bundle = bundleOf()
        bundle.putSerializable("item", viewModel.currentRoute.value)
        findNavController().navigate(R.id.navigation_route_info_on_map, bundle)
    }

    /**
     * Turns a count of minutes into "H ч M мин", or just "M мин" under an hour. For example, 125
     * gives "2 ч 5 мин", 60 gives "1 ч 0 мин" and 45 gives "45 мин".
     */
    private fun timeHoursMin(time: Int): String {
        val hour = time / 60
        val min = time % 60
        val hourLastDigit = hour % 10
        val minLastDigit = min % 10

        val strMin = if (min != 0) "$min мин" else "0 мин"

        return if (hour >= 1) "$hour ч $strMin" else strMin
    }

    /**
     * Looks up each place's name on the IO dispatcher, and any null marks the route as containing
     * a deleted place. Back on the main thread that greys out and disables the start button and
     * shows the notice. Nothing here re-enables the button; only the combine block does that.
     */
    fun checkDeletedPlaces(items: RouteItem) {
        CoroutineScope(Dispatchers.IO).launch {
            var toDelete = false
            if (items.places.isNotEmpty()) {
                items.places.forEachIndexed { i, _ ->
                    val name = viewModel.getPlaceName(items.places[i])
                    if (name == null) toDelete = true
                }
            }
            withContext(Dispatchers.Main) {
                if (toDelete) {
                    binding.startRoute.setBackgroundResource(R.drawable.background_gray_radius_small)
                    binding.startRoute.setTextColor(Color.rgb(138, 138, 142))
                    binding.startRoute.isEnabled = false
                    binding.closedPlace.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * For each index i, the work-time check receives the prefix places[0..i]. For [A, B] it checks
     * [A] and then [A, B]. Any failed check or missing name shows the notice; otherwise the notice
     * is hidden.
     */
    fun checkClosed(items: RouteItem) {
        try {
            CoroutineScope(Dispatchers.IO).launch {
                var toDelete = false
                if (items.places.isNotEmpty()) {
                    items.places.forEachIndexed { i, _ ->
                        val boolean = viewModel.checkPlaceWorkTime(items.places.take(i + 1))
                        // A place removed from the app keeps the notice that checkDeletedPlaces shows.
                        if (!boolean || viewModel.getPlaceName(items.places[i]) == null) toDelete = true
                    }
                }
                withContext(Dispatchers.Main) {
                    binding.closedPlace.visibility = if (toDelete) View.VISIBLE else View.GONE
                }
            }
        }
        catch (e: Exception) {
            Log.e("error", "errrr")
        }

    }

    companion object {

        const val tag = "routeInfo"

        /**
         * Stores the route id under "id", the key that currentRouteId reads.
         */
        fun newInstance(item: RouteItem): RouteInfoFragment {
            val fragment = RouteInfoFragment()
            val args = Bundle()
            args.putString("id", item.id)
            fragment.arguments = args
            return fragment
        }
    }
}
