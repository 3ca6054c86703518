/*
 * Presents a full-height bottom sheet where the user picks one of their routes and adds the
 * current place to it, or opens a dialog to create a new route. The place arrives serialized in
 * the arguments, and the view model built from it exposes routes and filteredRoute. Each routes
 * update re-runs the filter with an empty query, and filteredRoute feeds the adapter, sorted
 * newest first. Typing in the search box clears the selection and filters again after a short
 * delay. A single-selection tracker drives the add button's enabled state, and addToRoute reads
 * the choice back through the adapter before dismissing the sheet.
 */
package ru.calnelor.myhomeland.ui.route.add_place_to_routes

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.selection.SelectionTracker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.launch
import java.text.ParseException
import java.util.Date
import java.util.concurrent.TimeUnit
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.custom_view.dialog.DialogMessage
import ru.calnelor.myhomeland.databinding.FragmentAddPlaceToRouteBinding
import ru.calnelor.myhomeland.model.PlaceItem
import ru.calnelor.myhomeland.utils.checkInternet
import ru.calnelor.myhomeland.utils.createTracker
import ru.calnelor.myhomeland.utils.routeDateFormat
import ru.calnelor.myhomeland.utils.toast

/**
 * The suppression covers the unchecked cast to T in the view-model factory below.
 */
@Suppress("UNCHECKED_CAST")
class AddPlaceToRouteFragment(
    private val addPlace: () -> Unit = {}
) : BottomSheetDialogFragment() {

    // Read lazily without locking, since only main-thread callbacks touch it; newInstance stores
    // the place under "item", and a null item there makes this cast fail on first access.
    private val placeItem: PlaceItem by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getSerializable("item") as PlaceItem
    }

    private val adapter: RoutesAdapter by lazy(LazyThreadSafetyMode.NONE) {
        RoutesAdapter(placeItem.id)
    }

    // The factory hands the application and the place to the view model; viewModels reuses an
    // existing instance while this fragment's scope lives, so create runs only when none exists
    // yet.
    private val viewModel: AddPlaceToRouteViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return AddPlaceToRouteViewModel(requireActivity().application, placeItem) as T
            }
        }
    }

    // Nullable because it is created in initAdapter; the same instance is also given to the
    // adapter.
    private var tracker: SelectionTracker<Long>? = null
    private lateinit var binding: FragmentAddPlaceToRouteBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        checkInternet(requireContext())
        binding = FragmentAddPlaceToRouteBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initAdapter()
        initSearch()
        initData()

        binding.createNewRoute.setOnClickListener { createNewRoute() }
        // addToRoute runs only inside the block passed to checkInternet, not directly from the
        // click.
        binding.addToRoute.setOnClickListener { checkInternet(requireContext()) { addToRoute() } }
        // Emptying the text also reaches the textChanges stream in initSearch, so it clears the
        // selection and filters with an empty query.
        binding.cleaButton.setOnClickListener { binding.search.setText("") }

        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The clear button is shown only while the field holds at least one character.
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.isNotEmpty()) {
                    binding.cleaButton.visibility = View.VISIBLE
                } else {
                    binding.cleaButton.visibility = View.GONE
                }
            }
        })
    }

    private fun addToRoute() {
        // When no route is selected this is null, and the user only gets a toast.
        val selectedItem = adapter.getSelected()
        if (selectedItem != null) {
            // The limit is checked on the route's current list: with 7 places the add goes through
            // and the route ends with 8, while with 8 it is refused with the dialog below.
            if (selectedItem.places.size < 8) {
                // A set keeps the place from being listed twice; mutableSetOf keeps insertion
                // order, so existing places stay in order and the new id goes last.
                val set = mutableSetOf<String>()
                set.addAll(selectedItem.places)
                set.add(placeItem.id)
                viewModel.addPlaceToRoute(selectedItem.id, set.toList())
                viewModel.addToRoutes(placeItem.id)
                // The caller's callback runs after both view-model calls have been issued and
                // before the confirmation dialog is shown.
                addPlace()
                AcceptDialogFragment.newInstance(
                    selectedItem,
                    placeItem.image
                ).show(parentFragmentManager, tag)
                // The confirmation goes to parentFragmentManager, so it stays after this sheet is
                // dismissed.
                dismiss()
            } else {
                val dialogMessage = DialogMessage.newInstance(
                    "Добавлено максимальное количество мест",
                    "Error",
                    "В маршруте максимальное количество мест - 8"
                )
                // The sheet stays open here, so the user can choose another route.
                dialogMessage.show(requireActivity().supportFragmentManager, "DialogTopMessage")
            }
        } else {
            requireContext().toast("Выберите маршрут")
        }
    }

    private fun createNewRoute() {
        // Names come from the full routes list, not the filtered one, and are passed with the
        // place and the callback to the new-route dialog.
        val routes = arrayListOf<String>()
        viewModel.routes.value?.forEach { place ->
            routes.add(place.name)
        }
        val dialog = NewRouteDialogFragment.newInstance(
            placeItem,
            routes,
            addPlace
        )
        dialog.show(parentFragmentManager, tag)
        dismiss()
    }

    private fun initAdapter() {
        binding.recyclerRoutes.adapter = adapter

        // Single selection means at most one route can be chosen, which matches addToRoute reading
        // a single selected item.
        tracker = binding.recyclerRoutes.createTracker(
            hasData = false,
            isSingleSelection = true
        )
        adapter.tracker = tracker
        adapter.tracker?.addObserver(
            object : SelectionTracker.SelectionObserver<Long>() {
                override fun onSelectionChanged() {
                    super.onSelectionChanged()
                    // The button is enabled only while the selected route doesn't contain the place yet
                    if (tracker?.hasSelection() == true
                        && adapter.getSelected()?.places?.contains(placeItem.id) != true
                    ) {
                        // Both branches apply their styling through the view lifecycle scope, so
                        // the updates run on the main thread and are cancelled once the view is
                        // destroyed.
                        viewLifecycleOwner.lifecycleScope.launch {
                            binding.addToRoute.isEnabled = true
                            binding.addToRoute.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white
                                )
                            )
                            binding.addToRoute.setBackgroundResource(R.drawable.background_blue_radius_small)
                        }
                    } else {
                        viewLifecycleOwner.lifecycleScope.launch {
                            binding.addToRoute.isEnabled = false
                            binding.addToRoute.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.grayClear
                                )
                            )
                            binding.addToRoute.setBackgroundResource(R.drawable.frame_background)
                        }
                    }
                }
            }
        )
    }

    private fun initSearch() {
        // skipInitialValue stops the empty starting text from triggering a filter. delay only
        // shifts each change, so every keystroke is still filtered, back on the main thread.
        binding.search.textChanges()
            .skipInitialValue()
            .delay(
                300,
                TimeUnit.MILLISECONDS,
                AndroidSchedulers.mainThread()
            ) // delay 300 ms before filtering
            .doOnNext { text ->
                tracker?.clearSelection()
                // Clearing the selection before filtering means a route hidden by the new query
                // can't stay selected, and the observer in initAdapter then disables the add
                // button.
                viewModel.filter(text.toString())
            }
            .subscribe()
    }

    private fun initData() {
        // Each new routes value re-runs the filter with an empty query, whatever text is still in
        // the search box.
        viewModel.routes.observe(viewLifecycleOwner) {
            viewModel.filter("")
        }

        viewModel.filteredRoute.observe(viewLifecycleOwner) { places ->
            adapter.submitList(places.sortedByDescending {
                try {
                    if (it.creationDate.isNotEmpty()){
                        routeDateFormat.parse(it.creationDate)
                    } else {
                        Date(0)
                    }
                } catch (e: ParseException){
                    Date(0)
                }
            })
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet view exists only once the dialog is shown, so its size and state are set in
        // the show listener.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.apply {
                val bottomSheetBehavior = BottomSheetBehavior.from(this)
                val layoutParams = this.layoutParams
                // Full-height layout params plus STATE_EXPANDED open the sheet at full height
                // instead of its peek height, and the container's background is made transparent.
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                this.layoutParams = layoutParams
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheet.setBackgroundColor(Color.TRANSPARENT)
            }
        }

        return dialog
    }

    companion object {
        /**
         * Also used as the tag for the dialogs this sheet opens.
         */
        const val tag = "AddPLaceToRouteFragment"
        fun newInstance(item: PlaceItem?, addPlace: () -> Unit): AddPlaceToRouteFragment {
            return AddPlaceToRouteFragment(addPlace).apply {
                val bundle = Bundle()
                // Stored under "item", the key placeItem reads.
                bundle.putSerializable("item", item)
                arguments = bundle
            }
        }
    }
}
