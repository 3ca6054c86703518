/*
 * Shows the route list for a logged-in user, or an authorization panel otherwise. onCreate runs
 * injection, calls initCategory and forwards each places emission from the activity-shared
 * MainViewModel into RoutesViewModel. onStart calls initData only when logged in. onViewCreated
 * combines categories, routes and places and hands the routes to the adapter once categories and
 * places are non-empty.
 */
package ru.calnelor.myhomeland.ui.route.routesList

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.calnelor.myhomeland.App
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.databinding.FragmentRouteListBinding
import ru.calnelor.myhomeland.ui.AuthActivity
import ru.calnelor.myhomeland.ui.MainViewModel
import ru.calnelor.myhomeland.ui.route.RoutesViewModel
import ru.calnelor.myhomeland.utils.checkInternet

class RoutesListFragment : Fragment() {
    private lateinit var binding: FragmentRouteListBinding

    val mainViewModel: MainViewModel by activityViewModels()
    val routesViewModel: RoutesViewModel by viewModels()

    /**
     * Created on first access, and the same adapter instance is reused if the view is recreated.
     */
    val adapter: RoutesAdapter by lazy {
        RoutesAdapter(routesViewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        checkInternet(requireContext())
        binding = FragmentRouteListBinding.inflate(inflater)
        initToolBar()

        // When logged out, the recycler never gets a layout manager or adapter, so only the
        // notLogged panel is meaningful.
        if (!routesViewModel.userManager.logined) {
            binding.notLogged.visibility = VISIBLE
            binding.authorization.setOnClickListener {
                val intent = Intent(requireActivity(), AuthActivity::class.java)
                // The signOut extra is set and mainViewModel.logout is called before AuthActivity
                // starts.
                intent.putExtra("signOut", true)
                mainViewModel.logout()
                startActivity(intent)
            }
        } else {
            with(binding) {
                recyclerRoutes.layoutManager = LinearLayoutManager(
                    requireContext(), LinearLayoutManager.VERTICAL, false
                )
                recyclerRoutes.adapter = adapter
            }
        }
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (context?.applicationContext as App).let {
            it.appComponent.userManager().userComponent.inject(this)
        }
        routesViewModel.initCategory()

        // Collected in the fragment's lifecycleScope rather than the view's, so it keeps
        // forwarding places across view recreation until the fragment is destroyed.
        mainViewModel.places
            .onEach { routesViewModel.loadPlace(it.toMutableList()) }
            .launchIn(lifecycleScope)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any of the three LiveData sources emitting re-runs this block with the latest value of
        // each.
        combine(
            routesViewModel.itemsCategory.asFlow(),
            routesViewModel.itemsRoute.asFlow(),
            routesViewModel.itemsPlace.asFlow()
        ) { category, route, place ->
            if (category.isNullOrEmpty() || place.isNullOrEmpty()) return@combine
            if (route.isEmpty()) binding.empty.visibility = VISIBLE
            else binding.empty.visibility = GONE

            adapter.refresh(route.toMutableList())
            binding.progressBar.visibility = GONE
        }
            // collect only while the view lifecycle is at least STARTED
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the started state, so initData is called again each time
        // while logged in.
        if (routesViewModel.userManager.logined)
            routesViewModel.initData()
    }

    private fun initToolBar() {
        with(binding.toolbar) {
            inflateMenu(R.menu.toolbar_main_menu)
            title = "Маршруты"
        }

        val menu = binding.toolbar.menu
        val addItem = menu.findItem(R.id.action_add)
        val searchItem: MenuItem = menu.findItem(R.id.action_search)
        val remoteLogout: MenuItem = menu.findItem(R.id.action_logout)
        // Search, logout and add are hidden, so the inflated menu shows none of these items on
        // this screen.
        searchItem.isVisible = false
        remoteLogout.isVisible = false
        addItem.isVisible = false
    }

    companion object {
        fun newInstance() =
            RoutesListFragment().apply {
                // The arguments bundle is empty.
                arguments = Bundle().apply {

                }
            }
    }
}
