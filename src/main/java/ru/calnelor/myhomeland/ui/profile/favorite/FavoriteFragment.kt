/*
 * Shows the user's favorite places in a list and lets them toggle a favorite or add a place to a
 * route. The fragment-scoped FavoriteViewModel holds favorite, added and category state, while the
 * activity-scoped MainViewModel supplies the places. Each pairing of places and favorites is
 * loaded into the view model, which publishes itemsPlace; the observer then filters, annotates and
 * sorts the items for the adapter. View model listeners are started in onStart and removed in
 * onStop.
 */
package ru.calnelor.myhomeland.ui.profile.favorite

import android.Manifest
import android.content.Context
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
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.zip
import javax.inject.Inject
import ru.calnelor.myhomeland.App
import ru.calnelor.myhomeland.databinding.FragmentProfileFavoriteBinding
import ru.calnelor.myhomeland.di.UserManager
import ru.calnelor.myhomeland.model.PlaceItem
import ru.calnelor.myhomeland.ui.MainViewModel
import ru.calnelor.myhomeland.ui.place.adapter.PlaceAdapter
import ru.calnelor.myhomeland.ui.route.add_place_to_routes.AddPlaceToRouteFragment
import ru.calnelor.myhomeland.utils.InternetCheck
import ru.calnelor.myhomeland.utils.PermissionUtils
import ru.calnelor.myhomeland.utils.longToast

class FavoriteFragment : Fragment() {

    @Inject
    lateinit var userManager: UserManager

    lateinit var binding: FragmentProfileFavoriteBinding
    val mainViewModel: MainViewModel by activityViewModels()
    private lateinit var viewModel: FavoriteViewModel
    lateinit var adapter: PlaceAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The callback shows a toast only when the reported value is exactly false, so a null
        // result is treated like a working connection.
        InternetCheck(object : InternetCheck.Consumer {
            override fun accept(internet: Boolean?) {
                if (internet == false)
                    context?.longToast("Не удалось установить соединение")
            }
        })
        binding = FragmentProfileFavoriteBinding.inflate(inflater)
        viewModel = ViewModelProvider(this)[FavoriteViewModel::class.java]
        // This observer reads adapter, which is assigned further down; LiveData delivers values
        // only once the view lifecycle is started, so the adapter already exists by then.
        viewModel.itemsPlace.observe(viewLifecycleOwner) {
            val list = it.filter { i -> !i.isHidden }
            // Each visible item is changed in place so its favorite, added and date fields match
            // the view model before it is displayed.
            list.forEach { i ->
                i.favorite = viewModel.isFavorite(i.id)
                i.isAdded = viewModel.isAdded(i.id)
                i.setFavoriteDate(viewModel.favoriteDate(i.id))
            }
            // Sorting ascending and then reversing puts the newest favorite first; dates 1, 3, 2
            // come out as 3, 2, 1.
            adapter.refresh(list.sortedBy {
                it.favoriteData
            }.reversed())
            binding.progressBar.visibility = View.GONE
            if (list.isEmpty())
                binding.empty.visibility = View.VISIBLE
            else
                binding.empty.visibility = View.GONE
        }
        binding.recycler.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        val favorite = object : PlaceAdapter.IsFavorite {
            override fun checkFavorite(item: PlaceItem): Boolean {
                return viewModel.isFavorite(item.id)
            }

            // The item's current flag picks the branch, and the return value is the new state: a
            // favorite is removed and returns false, otherwise it is added and returns true.
            override fun setFavorite(view: ImageView, item: PlaceItem): Boolean {
                return if (item.favorite) {
                    viewModel.deleteFromFavorites(item.id)
                    viewModel.decrementFavorites(item.id)
                    view.isClickable = true
                    false
                } else {
                    viewModel.addToFavorites(item.id)
                    viewModel.incrementFavorites(item.id)
                    view.isClickable = true
                    true
                }
            }
        }
        val add = object : PlaceAdapter.IsAdded {
            override fun checkAdded(item: PlaceItem) = viewModel.isAdded(item.id)

            // Returns true as soon as the dialog is shown, before the user picks a route; addPlace
            // is handed to the dialog.
            override fun setAdded(view: View, item: PlaceItem, addPlace: () -> Unit): Boolean {
                AddPlaceToRouteFragment.newInstance(item, addPlace)
                    .show(requireActivity().supportFragmentManager, "AddPLaceToRouteFragment")
                return true
            }
        }
        // The permission is read once per view creation, so a later grant is not seen until the
        // view is rebuilt.
        val isPermission =
            PermissionUtils.checkPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
        adapter = PlaceAdapter(
            favorite, add, isPermission,
            { id -> viewModel.getCategoryName(id) },
            { id -> viewModel.getCategoryColor(id) }
        )
        binding.toolbar.title.text = "Избранное"
        binding.toolbar.close.setOnClickListener {
            findNavController().popBackStack()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached only when categories emit, so no rows are bound before that
        // first emission.
        viewModel.itemsCategory.observe(viewLifecycleOwner) {
            binding.recycler.adapter = adapter
        }
        // zip pairs emissions one to one, so places emitted twice against one favorites value
        // trigger a single load; the favorites value itself is not used.
        mainViewModel.places.zip(viewModel.favorites.asFlow()) { list, favs ->
            viewModel.loadDataPlace(list)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onStart() {
        super.onStart()
        viewModel.loadListeners()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Listeners are removed before the superclass stop, matching the onStart registration.
     */
    override fun onStop() {
        viewModel.deleteListeners()
        super.onStop()
    }

    /**
     * Injection happens here so userManager is set before onCreateView runs.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as App).appComponent.userManager()
            .userComponent.inject(this)
    }

    companion object {
        fun newInstance() = FavoriteFragment().apply { arguments = Bundle() }
    }
}
