/*
 * Holds one place's details as LiveData for the route screen. A value arrives either directly
 * through loadPlaceDetailItem or through load, which asks the injected PlaceRepository.
 * Dependencies are injected in init from App's user component, so the Application must be App.
 */
package ru.calnelor.myhomeland.ui.route.edit_route

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import ru.calnelor.myhomeland.App
import ru.calnelor.myhomeland.model.PlaceDetailItem
import ru.calnelor.myhomeland.repository.interfaces.PlaceRepository

/**
 * ViewModel for PlaceInfo during route
 */
class RoutesPlaceInfoViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Filled by inject in init. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var placeRepository: PlaceRepository

    init {
        (app as App)
            .appComponent
            .userManager()
            .userComponent
            .inject(this)
    }

    private val _placeDetailItem = MutableLiveData<PlaceDetailItem>()
    val placeDetailItem: LiveData<PlaceDetailItem> = _placeDetailItem

    fun loadPlaceDetailItem(data: PlaceDetailItem) {
        // Assigning value must happen on the main thread, so load must resume there before it
        // calls this.
        _placeDetailItem.value = data
    }
    suspend fun load(placeId: String) {
        val placeDetailItem = placeRepository.loadPlaceDetail(placeId)
        // A null result from the repository leaves the previous value in place.
        if (placeDetailItem != null) {
            loadPlaceDetailItem(placeDetailItem)
        }
    }
}
