package ru.calnelor.myhomeland.ui.route.add_place_to_routes

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.calnelor.myhomeland.App
import ru.calnelor.myhomeland.model.PlaceItem
import ru.calnelor.myhomeland.repository.interfaces.RoutesRepository
import ru.calnelor.myhomeland.ui.route.RouteItem

/**
 * The user's routes for the place being added, built for that place by the hosts' factories.
 */
class AddPlaceToRouteViewModel(
    application: Application,
    placeItem: PlaceItem
) : AndroidViewModel(application) {

    @Inject
    lateinit var routesRepository: RoutesRepository

    init {
        getApplication<App>().appComponent.userManager().userComponent.inject(this)
    }

    /**
     * Loaded once, when first observed.
     */
    val routes: LiveData<List<RouteItem>> = liveData {
        emit(routesRepository.loadUserRoutes())
    }

    private val _filteredRoute = MutableLiveData<List<RouteItem>>()
    val filteredRoute: LiveData<List<RouteItem>> = _filteredRoute

    /**
     * Keeps the routes whose name contains the text, ignoring case. Posted, because the search
     * stream calls this off the main thread.
     */
    fun filter(text: String) {
        _filteredRoute.postValue(routes.value.orEmpty().filter { it.name.contains(text, true) })
    }

    fun addPlaceToRoute(routeId: String, places: List<String>) {
        viewModelScope.launch {
            routesRepository.savePlaces(routeId, places)
        }
    }

    fun addToRoutes(placeId: String) {
        routesRepository.addToRoutes(placeId)
    }

    fun saveNewRoute(route: RouteItem) {
        viewModelScope.launch {
            routesRepository.saveRoute(route)
        }
    }
}
