/*
 * Edits an existing route. onCreate copies the route id and any distance data passed in the
 * arguments into EditRouteViewModel. onCreateView builds the reorderable places list, the sort
 * switches, the return checkbox and the debounced name field. onViewCreated then calls getPlaces,
 * which pairs the activity-wide places and place-details flows to rebuild the route and request
 * distances; the distance-matrix and selected-places LiveData drive the list, the totals and the
 * time warning. The next-step button sends the route and the shown totals to the map screen, and
 * injection in onAttach fills the injected fields before any of this runs.
 */
package ru.calnelor.myhomeland.ui.route.edit_route

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.database.DatabaseReference
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.zip
import ru.calnelor.myhomeland.App
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.custom_view.dialog.DialogMessage
import ru.calnelor.myhomeland.databinding.FragmentEditRouteBinding
import ru.calnelor.myhomeland.di.UserManager
import ru.calnelor.myhomeland.extension.toast
import ru.calnelor.myhomeland.model.DistanceDTO
import ru.calnelor.myhomeland.model.GoogleMapDTO
import ru.calnelor.myhomeland.ui.MainViewModel
import ru.calnelor.myhomeland.utils.InternetCheck
import ru.calnelor.myhomeland.utils.SimpleItemTouchHelperCallback
import ru.calnelor.myhomeland.utils.format
import ru.calnelor.myhomeland.utils.longToast

class EditRouteFragment() : Fragment() {

    private val viewModel: EditRouteViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    private lateinit var adapter: EditRoutesAdapter
    lateinit var binding: FragmentEditRouteBinding

    @Inject
    lateinit var database: DatabaseReference

    @Inject
    lateinit var userManager: UserManager

    companion object {

        fun newInstance() = EditRouteFragment().apply { arguments = Bundle() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a non-empty bundle is read, so the empty Bundle from newInstance leaves the view
        // model alone. currentRoute is reset only when the id differs, which keeps an already
        // edited route when the same id comes back.
        arguments?.let {
            if (!it.isEmpty) {
                val id = it.getString("id") ?: ""
                viewModel.matrixFromBundle = it.getSerializable("matrixDistance") as DistanceDTO?
                viewModel.mapDTOFromBundle = it.getSerializable("mapDTO") as GoogleMapDTO?
                if (id != viewModel.idRoute) {
                    viewModel.idRoute = id
                    viewModel.currentRoute = null
                }
            }
        }
    }

    private fun getPlaces() {

        // Each new matrix refreshes the totals, shows the warning when checkRouteForTime rejects
        // the selected place ids, and redraws every row of the list.
        viewModel.matrixDistance.observe(viewLifecycleOwner) {

            updateDistDur()
            binding.warning.setVisibility(if (viewModel.checkRouteForTime(viewModel.selectedPlaces.value?.mapNotNull { place -> place.placeId }.orEmpty())) View.GONE else View.VISIBLE)
            adapter.notifyDataSetChanged()

        }

        // zip pairs the n-th places emission with the n-th placeDetails emission, so nothing loads
        // until both flows have emitted. Collection runs only while the view is at least STARTED,
        // and it is restarted on return, which reloads the data.
        mainViewModel.places.zip(mainViewModel.placeDetails) { places, placeDetails ->

            viewModel.loadCategory()
            viewModel.loadPlace(places.toMutableList())
            viewModel.loadData(placeDetails.toMutableList())
            if (viewModel.currentRoute == null) {
                viewModel.loadRoute()
            }

            // loadRoute is attempted only when no route is held; if the route is still null
            // afterwards, the screen closes with a toast.
            if (viewModel.currentRoute == null) {
                requireActivity().onBackPressed()
                Toast.makeText(context, "Проблемы при подгрузке маршрута", Toast.LENGTH_LONG).show()
            } else {
                viewModel.currentRoute!!.let {
                    binding.name.setText(it.name)
                    binding.returnBox.isChecked = it.returnable
                    // Each stored place id is looked up in itemsPlaceDetail, and ids without a
                    // loaded detail are silently dropped while the stored order is kept.
                    viewModel.loadSelectedPlaces(
                        it.places.mapNotNull { place ->
                            viewModel.itemsPlaceDetail.value?.find { itPlace ->
                                itPlace.placeId == place
                            }
                        }.toMutableList()
                    )
                    // An empty routes list and a failed request both end in the same error dialog.
                    viewModel.initDistance().subscribe({
                        if (it?.routes.isNullOrEmpty()) {
                            onError("Проблема при получении дистанций")
                        }
                    }, {
                        onError("Проблема при получении дистанций")
                    })
                }
            }
        }.flowWithLifecycle(lifecycle = viewLifecycleOwner.lifecycle, minActiveState = Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The list and the next button stay hidden until selectedPlaces first emits; the observer
        // below shows them and hides the progress bar.
        binding.nextStep.visibility = View.GONE
        binding.nestedScrollView3.visibility = View.GONE

        viewModel.selectedPlaces.observe(viewLifecycleOwner) {
            // post defers the refresh until the RecyclerView's message queue runs, after any
            // pending layout pass.
            binding.places.post {
                adapter.refresh((it ?: arrayListOf()).toMutableList())
                // The warning is recomputed here only if a matrix with rows is already loaded;
                // otherwise the matrix observer handles it later.
                viewModel.matrixDistance.value?.let { matrix ->
                    if (matrix.rows.isNullOrEmpty().not()) {
                        binding.warning.setVisibility(if (viewModel.checkRouteForTime(it.mapNotNull { place -> place.placeId })) View.GONE else View.VISIBLE)
                    }
                }
                updateDistDur()
                binding.progressBar.visibility = View.GONE
                binding.nextStep.visibility = View.VISIBLE
                binding.nestedScrollView3.visibility = View.VISIBLE
            }
        }
    }

    private fun onError(message: String) {
        val dialogTopMessage = DialogMessage.newInstance(message, "Error")
        dialogTopMessage.show(requireActivity().supportFragmentManager, "DialogTopMessage")
    }

    private fun updateDistDur() {
        val sumDistance = viewModel.getSumDistance()
        val sumDuration = viewModel.getSumDuration()
        // Distance is divided by 1000 and duration by 60 before formatting, e.g. 12500 becomes
        // 12.5 km and 8100 becomes 135 minutes, shown as "2 ч 15 мин".
        binding.textDistance.text = "${format(sumDistance.toDouble() / 1000)} км"
        binding.textTime.text = timeHoursMin(sumDuration / 60)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // The connectivity check only shows a toast; loading continues either way.
        InternetCheck { internet ->
            if (internet == false) context?.apply {
                requireContext().longToast("Не удалось установить соединение")
            }
        }
        binding = FragmentEditRouteBinding.inflate(inflater)
        binding.places.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // The adapter callback clears both sort switches, so any manual edit to the list drops the
        // chosen ordering.
        binding.places.adapter = EditRoutesAdapter(viewModel) {
            binding.switchTime.isChecked = false
            binding.switchDistance.isChecked = false
        }.also { adapter = it }

        binding.toolbar.close.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.toolbar.title.text = "Новый маршрут"

        // The cast throws ClassCastException unless EditRoutesAdapter implements
        // ItemTouchHelperAdapter; drag handling goes through that interface.
        val callback: ItemTouchHelper.Callback = SimpleItemTouchHelperCallback(adapter as ItemTouchHelperAdapter)
        val mItemTouchHelper = ItemTouchHelper(callback)
        mItemTouchHelper.attachToRecyclerView(binding.places)

        binding.nextStep.setOnClickListener {
            if (viewModel.checkRouteIsEmpty()) {
                toast("Нельзя сохранить пустой маршрут")
                return@setOnClickListener
            }
            // The totals are empty until updateDistDur fills them, and they also stay empty when
            // the distance and duration are zero.
            if (binding.textDistance.text.isNullOrEmpty() || binding.textTime.text.isNullOrEmpty()) {
                onError("Дождитесь загрузки данных")
                return@setOnClickListener
            }

            // The formatted totals text is passed on, not the raw sums.
            findNavController().navigate(
                R.id.navigation_routes_map, bundleOf(
                    "item" to viewModel.currentRoute,
                    "distance" to binding.textDistance.text,
                    "duration" to binding.textTime.text,
                )
            )

        }
        // The switches exclude each other: checking one unchecks the other, and unchecking runs
        // nothing. updateDistDur runs at once with the current matrix, and the matrix observer
        // updates it again when the new result arrives.
        binding.switchDistance.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.switchTime.isChecked = false

                // refreshRouteByDistance can return null, in which case nothing is subscribed and
                // no request is made.
                viewModel.refreshRouteByDistance()?.subscribe({
                    if (it?.routes.isNullOrEmpty()) {
                        onError("Проблема при получении дистанций")
                    }
                }, {
                    onError("Проблема при получении дистанций")
                })
                updateDistDur()
            }
        }
        binding.switchTime.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.switchDistance.isChecked = false

                viewModel.refreshRouteByTime()
                updateDistDur()
            }
        }
        // Toggling the return option recalculates the totals and clears both sort switches.
        binding.returnBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setRouteReturnable(isChecked)
            updateDistDur()
            binding.switchDistance.isChecked = false
            binding.switchTime.isChecked = false

        }

        // Name edits are applied after 300 ms of quiet. Empty text is ignored, so clearing the
        // field keeps the previous name.
        binding.name.textChanges()
            .debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if (it.isNotEmpty()) viewModel.setRouteName(it.toString())
            }
            .subscribe()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getPlaces()

        // The listener is on the activity's fragment manager and is bound to this view's
        // lifecycle. A result without a LatLng clears the point by passing two nulls.
        requireActivity().supportFragmentManager.setFragmentResultListener("newPoint", viewLifecycleOwner) { resultKey, bundle ->
            val newFragmentName = bundle.getParcelable<LatLng>("newPoint")
            if (newFragmentName != null) {
                viewModel.setRoutePoint(newFragmentName.latitude, newFragmentName.longitude)
            } else {
                viewModel.setRoutePoint(null, null)
            }
        }
    }

    /**
     * Example: 135 gives "2 ч 15 мин", 120 gives "2 ч " with a trailing space, 45 gives "45 мин",
     * and 0 gives an empty string.
     */
    private fun timeHoursMin(min: Int): String {
        val resultHour = min / 60
        val resultMin = min % 60
        val minutes = "${if (resultMin != 0) "$resultMin мин" else ""}"
        val hours = "${if (resultHour >= 1) "$resultHour ч $minutes" else "$minutes"}"
        return hours
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This fills the injected database and userManager fields; it runs in onAttach, so they
        // are set before onCreate.
        App.get().appComponent.userManager().userComponent.inject(this)
    }

}
