/*
 * Holds the state behind a screen that lists places and filters them by category, region, distance
 * and a search string. The host feeds places, categories, regions and selected regions in through
 * the load methods. initData then pulls categories, regions and added-route ids from the
 * repositories. changeData combines every active filter into a sorted list of copies. The category
 * and region items live inside LiveData and are mutated in place by the checked and collapsed
 * helpers, so readers share those objects until one of the copying methods hands out fresh ones.
 */
package ru.calnelor.myhomeland.ui.region

import android.app.Application
import android.graphics.Bitmap
import android.location.Location
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.calnelor.myhomeland.App
import ru.calnelor.myhomeland.di.UserManager
import ru.calnelor.myhomeland.model.CategoryItem
import ru.calnelor.myhomeland.model.PlaceItem
import ru.calnelor.myhomeland.model.RegionItem
import ru.calnelor.myhomeland.repository.interfaces.FavoriteRepository
import ru.calnelor.myhomeland.repository.interfaces.FirebaseRepository
import ru.calnelor.myhomeland.repository.interfaces.MetricRepository
import ru.calnelor.myhomeland.repository.interfaces.RoutesRepository
import ru.calnelor.myhomeland.ui.category.map
import ru.calnelor.myhomeland.utils.getColor

class RegionViewModel(application: Application) : AndroidViewModel(application) {
    // Injection must run before itemsFavorite reads favoriteRepository
    init {
        // Kotlin runs init blocks and property initializers in declaration order. Moving this
        // block below itemsFavorite would hit an uninitialized lateinit repository at
        // construction.
        getApplication<App>().appComponent.userManager().userComponent.inject(this)
    }

    var category = mutableListOf<String>()
    var isLoaded = false
    var filter = ""

    /**
     * The value 50 doubles as "no distance limit": filterDistance skips the distance check
     * entirely while maxDistance equals it.
     */
    private var maxDistance = 50

    /**
     * Used as the reference point for distance filtering until setPos replaces it, which initData
     * does from userManager.lastPos.
     */
    private var userPos = LatLng(50.591508, 36.586890)

    @Inject
    lateinit var firebaseRepository: FirebaseRepository

    @Inject
    lateinit var routesRepository: RoutesRepository

    @Inject
    lateinit var favoriteRepository: FavoriteRepository

    @Inject
    lateinit var metricRepository: MetricRepository

    @Inject
    lateinit var userManager: UserManager

    private val categoryImageMap = mutableMapOf<String, Bitmap>()

    private val _itemsAddedPlace = MutableLiveData<List<String>>()
    val itemsAddedPlace: LiveData<List<String>> = _itemsAddedPlace

    private val _itemsPlace = MutableLiveData<List<PlaceItem>>()
    val itemsPlace: LiveData<List<PlaceItem>> = _itemsPlace

    val regions = mutableListOf<RegionItem>()

    val itemsFavorite = favoriteRepository.loadAll().asLiveData()

    private val _itemsCategory = MutableLiveData<List<CategoryItem>>()
    val itemsCategory: LiveData<List<CategoryItem>> = _itemsCategory

    private val _selectedRegions = MutableLiveData<List<String>>()
    val selectedRegions: LiveData<List<String>> = _selectedRegions

    private val _itemsRegion = MutableLiveData<List<RegionItem>>()
    val itemsRegion: LiveData<List<RegionItem>> = _itemsRegion

    fun loadAddedPlace(data: List<String>) {
        _itemsAddedPlace.value = data
    }

    fun loadDataPlace(data: List<PlaceItem>) {
        // Only places whose category appears among the values of map are kept. The filtered list
        // is then recomputed against the new data.
        _itemsPlace.value = data.filter { place ->
            map.containsValue(place.category)
        }
        _filteredPlaces.value = changeData()
    }


    fun loadDataCategory(data: List<CategoryItem>) {
        _itemsCategory.value = data
    }

    fun changeChecked(_category: String) {
        // Mutates the stored item without reassigning the LiveData, so observers get no new
        // emission from this call.
        itemsCategory.value?.find { it.id == _category }?.changeChecked()
    }

    fun changeCollapsed() {
        itemsCategory.value?.forEach {
            it.isCollapsed = false
        }
    }

    fun onCategoryClick(_category: String) {
        // Toggles membership: a second click on the same id removes it again. An empty list
        // disables category filtering.
        if (category.contains(_category)) {
            category.remove(_category)
        } else {
            category.add(_category)
        }
    }

    fun loadSelectedRegions(data: List<String>) {
        // postValue may be called from any thread, but the value lands later on the main thread. A
        // changeData run right after this can still see the previous selection.
        _selectedRegions.postValue(data)
    }

    fun loadDataRegion(data: List<RegionItem>) {
        _itemsRegion.value = data
    }

    private fun loadFilters() {
        // The two loads run as independent coroutines. Each one is skipped if its data is already
        // present, so repeated calls don't refetch.
        viewModelScope.launch {
            if (itemsCategory.value == null) {
                loadDataCategory(firebaseRepository.loadCategories())
            }
        }
        viewModelScope.launch {
            if (itemsRegion.value != null) return@launch
            loadDataRegion(firebaseRepository.loadRegions().sortedBy { region -> region.region })
        }
    }

    fun loadFilteredRegions(): List<RegionItem> {
        // Replaces the contents of regions with copies of only those regions that still have
        // visible places.
        val tmpReg = removeEmptyRegions()
        regions.clear()
        regions.addAll(tmpReg)
        return tmpReg
    }

    fun initData() {
        setPos(userManager.lastPos)
        // Each emission of added place ids replaces itemsAddedPlace. The collector lives until
        // viewModelScope is cancelled.
        routesRepository.loadAddedPlaces().onEach {
            loadAddedPlace(it.toMutableList())
        }.launchIn(viewModelScope)
        loadFilters()
    }

    fun removeEmptyCategories(places: List<PlaceItem> = itemsPlace.value ?: emptyList()): List<CategoryItem> {
        val result: MutableList<CategoryItem> = mutableListOf()
        // A category is kept if any place uses it, hidden or not, unlike removeEmptyRegions, which
        // ignores hidden places. The copies keep caller edits away from the stored items.
        itemsCategory.value?.forEach { dataCat ->
            if (places.any { dataCat.id == it.category }) result.add(dataCat)
        }
        return result.map { it.copy() }
    }

    fun removeEmptyRegions(places: List<PlaceItem> = itemsPlace.value ?: emptyList()): List<RegionItem> {
        val result: MutableList<RegionItem> = mutableListOf()
        itemsRegion.value?.forEach { dataReg ->
            if (places.any { dataReg.region == it.location && !it.isHidden }) result.add(dataReg)
        }
        return result.map { it.copy() }
    }

    fun clearCategories(): List<CategoryItem> {
        // Unchecks the stored items themselves, then returns copies of the non-empty categories.
        itemsCategory.value?.forEach { categoryItem ->
            categoryItem.isChecked = false
        }
        return removeEmptyCategories()
    }

    fun clearRegions(): List<RegionItem> {
        itemsRegion.value?.forEach { regionItem ->
            regionItem.isChecked = false
        }
        // Unlike clearCategories, this returns the stored list itself, not copies.
        return itemsRegion.value ?: emptyList()
    }

    fun setPos(pos: LatLng){
        userPos = pos
    }

    private fun filterDistance(position: LatLng) = if (maxDistance == 50) true else {
        val results = FloatArray(1)
        // The distance in metres is truncated to whole kilometres before comparing. With
        // maxDistance 20, 19999 m gives 19 and passes, while 20000 m gives 20 and is rejected.
        Location.distanceBetween(position.latitude, position.longitude, userPos.latitude, userPos.longitude, results)
        (results[0] / 1000).toInt() < maxDistance
    }

    fun addRoutes(placeId: String){
        viewModelScope.launch {
            routesRepository.addToRoutes(placeId)
        }
    }

    private fun filterCategory(_category: String) = if (category.isEmpty()) {
        true
    } else {
        category.contains(_category)
    }

    /**
     * No selection, whether null or empty, lets every region through.
     */
    private fun filterRegion(_region: String) = if (selectedRegions.value.isNullOrEmpty()) {
        true
    } else {
        selectedRegions.value?.contains(_region) == true
    }

    private val _filteredPlaces = MutableLiveData<List<PlaceItem>>()

    fun changeData(): List<PlaceItem> {
        val placesList = mutableListOf<PlaceItem>()
        itemsPlace.value?.forEach { item ->
            if (filterCategory(item.category) && filterRegion(item.location) && filterDistance(LatLng(item.latitude, item.longitude))) {
                // Name and location are lowercased, but filter is not. A filter containing
                // uppercase letters can therefore never match.
                val name = item.name.lowercase(Locale.getDefault())
                val location = item.location.lowercase(Locale.getDefault())
                if (checkPlaceNameContainFilter(name, location)) {
                    placesList.add(item)
                }
            }
        }
        // Sorts by category id, then name. For example, (b, "Apple"), (a, "Zoo") comes out as (a,
        // "Zoo"), (b, "Apple").
        return placesList.sortedWith(compareBy({ it.category }, { it.name })).map { it.copy() }
    }

    private fun checkPlaceNameContainFilter(placeName: String, placeReg: String) =
        (placeReg.contains(filter) || placeName.contains(filter))

    fun filterPlaces(filter: String): List<PlaceItem> {
        this.filter = filter
        return changeData()
    }

    fun setDistance(distance: Int){
        maxDistance = distance
    }

    fun isFavorite(id: String): Boolean {
        // Returns false until the favorites flow has emitted at least once.
        return itemsFavorite.value?.contains(id) ?: false
    }

    fun isAdded(id: String): Boolean {
        return itemsAddedPlace.value?.contains(id) ?: false
    }

    fun getCategory(categoryId: String): String {
        return itemsCategory.value?.find { it.id == categoryId }?.name ?: ""
    }

    fun getColorCategory(categoryId: String): List<Int> {
        val color = itemsCategory.value?.find { it.id == categoryId }?.color
        // color is null when the id is unknown, and that null is passed on to getColor as is.
        return getColor(color)
    }

    fun getCategories(categories: List<String>): List<String> {
        // Unknown ids become "", so the result keeps the same size and order as the input.
        return categories.map { category -> itemsCategory.value?.find { it.id == category }?.name ?: ""}
    }

    fun loadCatImage(resource: Bitmap, id: String) {
        categoryImageMap[id] = resource
        // Works on copies and reassigns the list, so observers receive a new list with the loaded
        // flag set.
        val list = itemsCategory.value?.map { it.copy() } ?: emptyList()
        list.find { it.id == id }?.isLoaded = true
        loadDataCategory(list)
    }

    fun getImage(id: String) = categoryImageMap[id]

    /**
     * Suspends, so the caller must supply the coroutine scope.
     */
    suspend fun add(placeId: String) {
        favoriteRepository.add(placeId)
    }

    suspend fun remove(placeId: String) {
        favoriteRepository.remove(placeId)
    }

    fun addToRoutes(item: PlaceItem) {
        viewModelScope.launch {
            routesRepository.addToRoutes(item.id)
        }
    }

    fun removeFromRoutes(item: PlaceItem) {
        viewModelScope.launch {
            routesRepository.removeFromRoutes(item.id)
        }
    }

    fun pushPlaceMetric(time: Int) {
        // The Int time is widened to Long for the metric repository.
        metricRepository.saveMetricPlace(time.toLong())
    }
}
