/*
 * Shows the places the user is considering as a sorted list. Two flows from
 * SuggestionConsiderationViewModel are combined: the considered place ids and the place items.
 * Only items whose id appears in the id list are kept, sorted by name, and handed to the adapter,
 * and the progress and empty views are switched to match. The view is built once and then reused,
 * and its collector runs in the fragment's lifecycleScope while STARTED. Adapter clicks pass the
 * category to the activity-scoped SuggestionViewModel.
 */
package ru.calnelor.myhomeland.ui.profile.suggestion.consideration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import ru.calnelor.myhomeland.App
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.databinding.FragmentProfileSuggestionConsiderationBinding
import ru.calnelor.myhomeland.ui.place.adapter.PlaceConsideredAdapter
import ru.calnelor.myhomeland.ui.profile.suggestion.SuggestionViewModel
import ru.calnelor.myhomeland.utils.CustomLinearLayoutManager
import ru.calnelor.myhomeland.utils.PermissionUtils
import ru.calnelor.myhomeland.utils.setDivider

class SuggestionConsiderationFragment : Fragment() {

    lateinit var binding: FragmentProfileSuggestionConsiderationBinding

    private val viewModel by viewModels<SuggestionConsiderationViewModel>()
    private val suggestionViewModel by activityViewModels<SuggestionViewModel>()

    // The view is inflated only once and reused on later calls
    private var checkInflate = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // After the first call the cached binding is returned as is, so the adapter, layout
        // manager and collector are never set up twice.
        if (!checkInflate) {
            return binding.root
        }

        binding = FragmentProfileSuggestionConsiderationBinding.inflate(inflater)

        // The location-permission result is read once, when the adapter is created. The adapter is
        // then injected from the user component before it is attached.
        val placeAdapter = PlaceConsideredAdapter(
            PermissionUtils.checkLocationPermissions(requireActivity())
        ) { category ->
            suggestionViewModel.getCategory(category)
        }
        (requireContext().applicationContext as App).appComponent.userManager().userComponent.inject(placeAdapter)
        binding.recyclerConsideration.layoutManager =
            CustomLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerConsideration.setDivider(R.drawable.recycler_view_divider)
        binding.recyclerConsideration.adapter = placeAdapter

        binding.progressBarConsideration.visibility = View.VISIBLE

        // combine waits until both flows have emitted, then runs again on each new value from
        // either. Until then the progress bar stays visible. Example: ids ["a","c"] and places a,
        // b, c give the list a, c.
        combine(
            viewModel.listConsideration,
            viewModel.itemsConsideration
        ) { considerationList, placesList ->
            val list = placesList.filter { consideration ->
                considerationList.contains(consideration.id)
            }.toMutableList()

            if (list.size > 1) list.sortBy { it.name }

            placeAdapter.refresh(list.toMutableList())
            binding.progressBarConsideration.visibility = View.GONE

            // An empty result shows the placeholder and hides the line; any items reverse this.
            if (list.isEmpty()) {
                binding.emptyConsideration.visibility = View.VISIBLE
                binding.line.visibility = View.GONE
            } else {
                binding.emptyConsideration.visibility = View.GONE
                binding.line.visibility = View.VISIBLE
            }
        }
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            // The fragment's own scope, since the reused view outlives its first view lifecycle.
            .launchIn(lifecycleScope)

        // Cleared only after the collector is launched, so every later onCreateView takes the
        // early return.
        checkInflate = false

        return binding.root
    }
}
