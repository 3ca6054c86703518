/*
 * Holds the map screen's places, categories and place details as LiveData, which observers read
 * through read-only views. Places are filtered by category on input. Details are then kept only
 * for the places currently held, so loadPlace must run before loadData. Categories are fetched
 * from the repository once, and filterPlaces searches the held details by name.
 */
package ru.calnelor.myhomeland.ui.route.edit_route.map

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.launch

import ru.calnelor.myhomeland.App
import ru.calnelor.myhomeland.di.UserManager
import ru.calnelor.myhomeland.model.CategoryItem
import ru.calnelor.myhomeland.model.PlaceDetailItem
import ru.calnelor.myhomeland.model.PlaceItem
import ru.calnelor.myhomeland.repository.interfaces.FirebaseRepository
import ru.calnelor.myhomeland.ui.category.map

class RoutesMapViewModel(application: Application) : AndroidViewModel(application) {

    private val _itemsPlace = MutableLiveData<List<PlaceItem>>()
    val itemsPlace: LiveData<List<PlaceItem>> = _itemsPlace

    private val _itemsCategory = MutableLiveData<List<CategoryItem>>()
    val itemsCategory: LiveData<List<CategoryItem>> = _itemsCategory

    private val _itemsPlaceDetail = MutableLiveData<List<PlaceDetailItem>>()
    val itemsPlaceDetail: LiveData<List<PlaceDetailItem>> = _itemsPlaceDetail

    @Inject
    lateinit var firebaseRepository: FirebaseRepository

    @Inject
    lateinit var userManager: UserManager

    /**
     * The lateinit repository and user manager are filled here, so neither may be used before
     * construction ends.
     */
    init {
        (getApplication() as App).appComponent.userManager().userComponent.inject(this)
    }

    fun loadPlace(data: List<PlaceItem>) {
        // Only places whose category appears among the values of the imported map are kept.
        _itemsPlace.value = data.filter { it.category in map.values }.toList()
    }

    fun loadDataCategory(data: List<CategoryItem>) {
        _itemsCategory.value = data
    }

    fun loadData(data: List<PlaceDetailItem>) {
        // If no places have been loaded yet this list is empty, and loadData then drops every
        // detail.
        val filterValue = itemsPlace.value?.map { it.id } ?: emptyList()
        _itemsPlaceDetail.value = data.filter { it.placeId != null && filterValue.contains(it.placeId) }
    }


    fun loadCategory() {
        viewModelScope.launch {
            // Categories already set, whether loaded earlier or passed to loadDataCategory, are
            // not fetched again.
            if (itemsCategory.value == null) {
                loadDataCategory(firebaseRepository.loadCategories())
            }
        }
    }

    /**
     * Matching is a case-insensitive substring test in the default locale, so "park" matches "City
     * Park". An empty filter matches every item with a name, and items with a null name never
     * match.
     */
    fun filterPlaces(filter: String): List<PlaceDetailItem> {
        val list = mutableListOf<PlaceDetailItem>()
        if (itemsPlaceDetail.value != null) {
            itemsPlaceDetail.value!!.forEach { placeDetailItem ->
                if (placeDetailItem.name?.lowercase(Locale.getDefault())
                        ?.contains(filter.lowercase(Locale.getDefault())) == true
                ) {
                    list.add(placeDetailItem)
                }
            }
        }
        return list
    }


}
