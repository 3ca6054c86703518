/*
 * A bottom sheet lists places taken from the RoutesMapViewModel of the activity, narrows the list
 * as the user types, and passes the tapped place's id and name to the callback given to
 * newInstance before closing. onAttach injects userManager, and onCreateView then reads
 * userManager.lastPos to build the adapter. The adapter colours each row through getColorCategory,
 * which finds the place in itemsPlace and its category in itemsCategory of the same view model.
 */
package ru.calnelor.myhomeland.ui.route.edit_route.map

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import ru.calnelor.myhomeland.App
import ru.calnelor.myhomeland.databinding.FragmentStartingPointSearchBinding
import ru.calnelor.myhomeland.di.UserManager
import ru.calnelor.myhomeland.ui.route.edit_route.map.adapter.NewRoutesSearchAdapter
import ru.calnelor.myhomeland.utils.getColor

/**
 * Searches the places loaded by RoutesMapFragment and hands the chosen place's id and name back.
 */
class StartingPointSearch : BottomSheetDialogFragment() {

    @Inject
    lateinit var userManager: UserManager

    private lateinit var binding: FragmentStartingPointSearchBinding
    private lateinit var routesMapViewModel: RoutesMapViewModel
    /**
     * Set only through newInstance and not stored in the arguments, so a sheet the system
     * recreates has it unset; the isInitialized check below then makes a tap only close the sheet.
     */
    private lateinit var clickElement: (String, String) -> Unit

    /**
     * Injection must happen here, before onCreateView, because the adapter is built there from
     * userManager.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as App).appComponent.userManager().userComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStartingPointSearchBinding.inflate(inflater)
        // The same view model RoutesMapFragment fills, scoped to the activity.
        routesMapViewModel = ViewModelProvider(requireActivity()).get(RoutesMapViewModel::class.java)

        val adapter = NewRoutesSearchAdapter(requireContext(), userManager.lastPos, ::getColorCategory) { idPlace, namePlace ->
            if (::clickElement.isInitialized) clickElement(idPlace, namePlace)
            dismiss()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // Fills the list once with the result for an empty filter, before the user has typed
        // anything.
        adapter.refresh(routesMapViewModel.filterPlaces(""))

        binding.search.doAfterTextChanged { text ->
            val filter = text?.toString().orEmpty()
            binding.cleaButton.visibility = if (filter.isNotEmpty()) View.VISIBLE else View.GONE
            adapter.refresh(routesMapViewModel.filterPlaces(filter), filter)
        }
        // Clearing the text fires the listener above, which hides this button and refills the list
        // for the empty filter.
        binding.cleaButton.setOnClickListener { binding.search.setText("") }
        return binding.root
    }

    /**
     * The category colour of the place as 0..255 components; black when it is not known.
     */
    private fun getColorCategory(placeId: String): List<Int> {
        // Either lookup gives null when its LiveData has no value yet or no id matches, and that
        // null is what reaches getColor.
        val category = routesMapViewModel.itemsPlace.value?.find { it.id == placeId }?.category
        val color = routesMapViewModel.itemsCategory.value?.find { it.id == category }?.color
        return getColor(color)
    }

    companion object {
        fun newInstance(clickElement: (String, String) -> Unit): StartingPointSearch =
            StartingPointSearch().apply {
                this.clickElement = clickElement
            }
    }
}
