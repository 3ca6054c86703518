/*
 * Shows the items published by rejectedViewModel in a RecyclerView, with a progress bar until the
 * first list arrives and an empty-state view when a list has no entries. The adapter gets four
 * inputs built here: the location-permission result, a category lookup through the activity-scoped
 * SuggestionViewModel, a delete callback into rejectedViewModel, and an edit callback that opens
 * newPlaceFragment only after a connectivity check. rejectedViewModel's listeners are started in
 * onResume and closed in onPause.
 */
package ru.calnelor.myhomeland.ui.profile.suggestion.reject

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import ru.calnelor.myhomeland.App
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.databinding.FragmentProfileSuggestionRejectedBinding
import ru.calnelor.myhomeland.ui.newplace.PlaceType
import ru.calnelor.myhomeland.ui.place.adapter.PlaceRejectedAdapter
import ru.calnelor.myhomeland.ui.profile.suggestion.SuggestionViewModel
import ru.calnelor.myhomeland.utils.InternetCheck
import ru.calnelor.myhomeland.utils.PermissionUtils
import ru.calnelor.myhomeland.utils.longToast
import ru.calnelor.myhomeland.utils.setDivider

class SuggestionRejectedFragment : Fragment() {
    /**
     * Scoped to the activity, so its state is shared with other fragments of that activity;
     * rejectedViewModel below lives only as long as this fragment.
     */
    private val viewModel: SuggestionViewModel by activityViewModels()
    private val rejectedViewModel: SuggestionRejectedViewModel by viewModels()

    lateinit var binding: FragmentProfileSuggestionRejectedBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileSuggestionRejectedBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val permissions = PermissionUtils.checkLocationPermissions(requireActivity())
        val items: (String) -> String = { categoryID -> viewModel.getCategory(categoryID) }
        val delete: (String) -> Unit = { placeID -> rejectedViewModel.delete(placeID) }
        val edit: (String) -> Unit = { placeID ->
            InternetCheck { isConnectedToInternet: Boolean? ->
                if (!isAdded) return@InternetCheck
                // A null result counts as no connection and shows the toast.
                if (isConnectedToInternet == true) {
                    findNavController().navigate(
                        R.id.newPlaceFragment,
                        bundleOf("id" to placeID, "type" to PlaceType.REJECTED)
                    )
                } else {
                    context?.longToast("Не удалось установить соединение")
                }
            }
        }

        // The adapter's injected dependencies are filled from the user component before it is
        // attached to the RecyclerView.
        val placeAdapter = PlaceRejectedAdapter(permissions, items, delete, edit).also {
            (requireContext().applicationContext as App)
                .appComponent
                .userManager()
                .userComponent.inject(it)
        }

        binding.recyclerRejected.apply {
            val layoutManager = LinearLayoutManager(requireContext())
            setLayoutManager(layoutManager)
            setDivider(R.drawable.recycler_view_divider)
            adapter = placeAdapter
        }

        // Stays visible until the first emission of itemsRejected.
        binding.progressBarRejected.visibility = View.VISIBLE

        // Each emission replaces the adapter's contents with a mutable copy of the list; an empty
        // list shows the empty view and hides the divider line.
        rejectedViewModel.itemsRejected.observe(viewLifecycleOwner, { itemsList ->
            placeAdapter.refresh(itemsList.toMutableList())
            binding.progressBarRejected.visibility = View.GONE
            if (itemsList.isEmpty()) {
                binding.emptyRejected.visibility = View.VISIBLE
                binding.line.visibility = View.GONE
            } else {
                binding.emptyRejected.visibility = View.GONE
                binding.line.visibility = View.VISIBLE
            }
        })
    }

    override fun onPause() {
        // Paired with initListeners in onResume, so each resume and pause opens and closes one set
        // of listeners.
        rejectedViewModel.closeListeners()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        rejectedViewModel.initListeners()
    }
}
