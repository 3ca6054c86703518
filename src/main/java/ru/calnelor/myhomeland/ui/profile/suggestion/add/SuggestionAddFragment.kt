/*
 * Shows suggested places in a list where each row can be marked as a favorite or added to a route.
 * onCreateView builds the screen's view model, the binding and a PlaceAdapter. The adapter's
 * favorite callbacks go through SuggestionAddViewModel, and its add action opens
 * AddPlaceToRouteFragment. onViewCreated attaches the adapter once the activity-scoped
 * SuggestionViewModel emits categories. It then reloads the list whenever MainViewModel's places
 * or the view model's added signal change. Listeners run from onStart to onStop, and injection
 * happens in onCreate.
 */
package ru.calnelor.myhomeland.ui.profile.suggestion.add

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import javax.inject.Inject
import ru.calnelor.myhomeland.App
import ru.calnelor.myhomeland.databinding.FragmentProfileSuggestionAddedBinding
import ru.calnelor.myhomeland.di.UserManager
import ru.calnelor.myhomeland.model.PlaceItem
import ru.calnelor.myhomeland.ui.MainViewModel
import ru.calnelor.myhomeland.ui.place.adapter.PlaceAdapter
import ru.calnelor.myhomeland.ui.profile.suggestion.SuggestionViewModel
import ru.calnelor.myhomeland.ui.route.add_place_to_routes.AddPlaceToRouteFragment
import ru.calnelor.myhomeland.utils.InternetCheck
import ru.calnelor.myhomeland.utils.PermissionUtils
import ru.calnelor.myhomeland.utils.longToast

class SuggestionAddFragment : Fragment() {

    companion object {

        /**
         * The arguments bundle stays empty; nothing here reads it.
         */
        fun newInstance(): SuggestionAddFragment {
            val args = Bundle()
            val fragment = SuggestionAddFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set by the injection in onCreate.
     */
    @Inject
    lateinit var userManager: UserManager

    private lateinit var binding: FragmentProfileSuggestionAddedBinding
    private lateinit var viewModel: SuggestionAddViewModel
    private val suggestionViewModel: SuggestionViewModel by activityViewModels()
    private lateinit var adapterAdded: PlaceAdapter
    val mainViewModel: MainViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val internetCheck = object : InternetCheck.Consumer {
            override fun accept(internet: Boolean?) {
                // A toast appears only when the check reports exactly false; a null result is
                // ignored.
                if (internet == false)
                    context?.longToast("Не удалось установить соединение")
            }
        }
        InternetCheck(internetCheck)
        // binding and adapterAdded are assigned further down. LiveData delivers only once the view
        // lifecycle is started, so both are set before the first emission.
        viewModel =
            ViewModelProvider(this)[SuggestionAddViewModel::class.java].apply {
                itemsAdded.observe(viewLifecycleOwner) {
                    // Favorite and added flags are written onto the emitted items before the
                    // adapter receives copies of them.
                    it.forEach { item ->
                        item.favorite =
                            viewModel.isFavorite(item.id)
                        item.isAdded = viewModel.isAdded(item.id)
                    }
                    adapterAdded.refresh(it.map { item -> item.copy() })
                    binding.progressBarAdded.visibility = View.GONE
                    if (it.isEmpty()) {
                        binding.emptyAdded.visibility = View.VISIBLE
                    } else {
                        binding.emptyAdded.visibility = View.GONE
                    }
                }
            }
        binding = FragmentProfileSuggestionAddedBinding.inflate(inflater)
        val layoutManagerAdded =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerAdded.layoutManager = layoutManagerAdded

        val isFavorite = object : PlaceAdapter.IsFavorite {
            override fun checkFavorite(item: PlaceItem): Boolean {
                return viewModel.isFavorite(item.id)
            }

            // Toggles the favorite state and returns the new value. A favorite item is removed and
            // its count decremented; any other item is added and its count incremented.
            override fun setFavorite(view: ImageView, item: PlaceItem): Boolean {
                if (item.favorite) {
                    viewModel.deleteFromFavorites(item.id)
                    viewModel.decrementFavorites(item.id)
                    view.isClickable = true
                    return false
                } else {
                    viewModel.addToFavorites(item.id)
                    viewModel.incrementFavorites(item.id)
                    view.isClickable = true
                    return true
                }
            }
        }

        val isAdded = object : PlaceAdapter.IsAdded {
            override fun checkAdded(item: PlaceItem): Boolean {
                return viewModel.isAdded(item.id)
            }

            // The addPlace callback is passed to the bottom sheet, and this method returns true as
            // soon as the sheet is shown.
            override fun setAdded(view: View, item: PlaceItem, addPlace: () -> Unit): Boolean {
                val bottomSheetDialog = AddPlaceToRouteFragment.newInstance(item, addPlace)
                bottomSheetDialog.show(requireActivity().supportFragmentManager, "AddPLaceToRouteFragment")
                return true
            }
        }

        // Location permission is checked once, when the adapter is created. Category names and
        // colors are looked up through the shared SuggestionViewModel.
        adapterAdded = PlaceAdapter(isFavorite, isAdded,
            PermissionUtils.checkPermission(
                requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION),
            { suggestionViewModel.getCategory(it) }, { suggestionViewModel.getColorCategory(it) })
        adapterAdded.added = true

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached only after categories arrive, so rows can resolve their
        // category. Each later emission reassigns the same adapter.
        suggestionViewModel.itemsCategory.observe(viewLifecycleOwner) {
            binding.recyclerAdded.adapter = adapterAdded
        }
        // Refreshes the adapter again with copies, without recomputing the flags.
        viewModel.itemsAdded.observe(viewLifecycleOwner) {
            adapterAdded.refresh(it.map { item -> item.copy() })
        }

        // combine emits once both flows have a value, then again whenever either changes. The
        // value of added is ignored and serves only as a trigger. Places are sorted by name, so
        // [Park, Bay] loads as [Bay, Park]. Collection stops when the view lifecycle scope ends.
        mainViewModel.places.combine(viewModel.added.asFlow()) { places, _ ->
            viewModel.loadDataAdded(places.sortedBy { it.name })
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onStop() {
        // Closes listeners before super.onStop, matching initListeners in onStart.
        viewModel.closeListeners()
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        viewModel.initListeners()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs here, before any view is created.
        super.onCreate(savedInstanceState)
        (context?.applicationContext as App).appComponent.userManager().userComponent.inject(this)
    }
}
