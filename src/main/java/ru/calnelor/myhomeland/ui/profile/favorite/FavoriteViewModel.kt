/*
 * Keeps the favorites screen's state. Firebase value listeners turn each snapshot of favorites,
 * categories, regions or added places into a list or map and publish it through LiveData. Lookup
 * helpers such as isFavorite, getCategoryName and getCategoryColor read whatever those LiveData
 * hold at call time, so they return false or empty values until the first snapshot arrives.
 * Repositories are injected in init, and only then may loadListeners attach listeners;
 * deleteListeners detaches them. Changes to favorites and routes go straight to the repositories.
 */
package ru.calnelor.myhomeland.ui.profile.favorite

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import ru.calnelor.myhomeland.App
import ru.calnelor.myhomeland.model.CategoryItem
import ru.calnelor.myhomeland.model.PlaceItem
import ru.calnelor.myhomeland.model.RegionItem
import ru.calnelor.myhomeland.repository.interfaces.FirebaseRepository
import ru.calnelor.myhomeland.repository.interfaces.PlaceRepository
import ru.calnelor.myhomeland.repository.interfaces.RoutesRepository
import ru.calnelor.myhomeland.repository.interfaces.UserRepository

class FavoriteViewModel(application: Application) : AndroidViewModel(application) {

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var placeRepository: PlaceRepository

    @Inject
    lateinit var routesRepository: RoutesRepository

    @Inject
    lateinit var firebaseRepository: FirebaseRepository

    /**
     * Maps a place id to the string that favoriteDate returns for it; isFavorite checks only the
     * keys.
     */
    val favorites = MutableLiveData<Map<String, String>>()

    private val _itemsAddedPlace = MutableLiveData<List<String>>()
    val itemsAddedPlace: LiveData<List<String>> = _itemsAddedPlace

    private val _itemsPlace = MutableLiveData<List<PlaceItem>>()
    val itemsPlace: LiveData<List<PlaceItem>> = _itemsPlace

    private val _itemsCategory = MutableLiveData<List<CategoryItem>>()
    val itemsCategory: LiveData<List<CategoryItem>> = _itemsCategory

    private val _itemsRegion = MutableLiveData<List<RegionItem>>()
    val itemsRegion: LiveData<List<RegionItem>> = _itemsRegion

    fun loadFavorites(data: Map<String, String>) {
        favorites.value = data
    }

    fun loadAddedPlace(data: List<String>) {
        _itemsAddedPlace.value = data
    }

    fun loadDataPlace(data: List<PlaceItem>) {
        // Filters against the favorites held right now. If favorites have not loaded yet, every
        // place is dropped, and a later favorites snapshot does not filter this list again.
        _itemsPlace.value = data.filter { isFavorite(it.id) }
    }

    fun loadDataCategory(data: List<CategoryItem>) {
        _itemsCategory.value = data
    }

    fun loadDataRegion(data: List<RegionItem>) {
        _itemsRegion.value = data
    }

    init {
        // Fills the lateinit repositories; any repository call made before this runs would throw.
        getApplication<App>().appComponent.userManager().userComponent.inject(this)
    }

    private val categoryListener: ValueEventListener = object : ValueEventListener {
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            val data = ArrayList<CategoryItem>()
            for (ds in dataSnapshot.children) {
                // Children whose value is null are skipped, so the list can be shorter than the
                // snapshot.
                ds.getValue(CategoryItem::class.java)?.let { data.add(it) }
            }
            loadDataCategory(data)
        }

        // Errors are ignored, so the LiveData keeps its last value.
        override fun onCancelled(error: DatabaseError) {}
    }

    private val regionListener: ValueEventListener = object : ValueEventListener {
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            val data = ArrayList<RegionItem>()
            for (ds in dataSnapshot.children) {
                ds.getValue(RegionItem::class.java)?.let { data.add(it) }
            }
            loadDataRegion(data)
        }

        override fun onCancelled(error: DatabaseError) {}
    }

    private val addedPlaceListener: ValueEventListener = object : ValueEventListener {
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            val data = ArrayList<String>()
            for (ds in dataSnapshot.children) {
                ds.getValue(String::class.java)?.let { data.add(it) }
            }
            loadAddedPlace(data)
        }

        override fun onCancelled(error: DatabaseError) {}
    }

    private val favoriteListener: ValueEventListener = object : ValueEventListener {
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            // LinkedHashMap keeps the favorites in snapshot child order.
            val data: MutableMap<String, String> = LinkedHashMap()
            for (ds in dataSnapshot.children) {
                // Each child's key is the place id and its string value is kept as the favorite
                // date. Children with a null key or value are skipped.
                ds.key?.let { ds.getValue(String::class.java)?.let { it1 -> data.put(it, it1) } }
            }
            loadFavorites(data)
        }

        override fun onCancelled(error: DatabaseError) {}
    }

    /**
     * Removes the same listener instances that loadListeners registered, so the two calls must be
     * paired for the listeners to come off.
     */
    fun deleteListeners() {
        firebaseRepository.removeCategoryListener(categoryListener)
        firebaseRepository.removeRegionListener(regionListener)
        userRepository.removeFavoriteListener(favoriteListener)
    }

    fun loadListeners() {
        userRepository.setFavoriteListener(favoriteListener)
        firebaseRepository.setCategoryListener(categoryListener)
        firebaseRepository.setRegionListener(regionListener)
    }

    fun isFavorite(id: String): Boolean {
        return favorites.value?.keys?.contains(id) ?: false
    }

    fun favoriteDate(id: String): String {
        return favorites.value?.get(id) ?: ""
    }

    fun isAdded(id: String): Boolean {
        return itemsAddedPlace.value?.contains(id) ?: false
    }

    fun getCategoryName(categoryId: String): String {
        return itemsCategory.value?.find { it.id == categoryId }?.name ?: ""
    }

    /**
     * Компоненты цвета хранятся в долях от 1, переводим их в диапазон 0..255
     */
    fun getCategoryColor(categoryId: String): List<Int> {
        // An unknown category or a missing color map gives an empty map, so all three channels
        // become 0.
        val color = itemsCategory.value?.find { it.id == categoryId }?.color ?: HashMap()
        // Each component is scaled and rounded. For example, r = 0.5 gives 127.5, which rounds to
        // 128. A missing key counts as 0.
        return listOf(
            (255 * (color["r"] ?: 0f)).roundToInt(),
            (255 * (color["g"] ?: 0f)).roundToInt(),
            (255 * (color["b"] ?: 0f)).roundToInt()
        )
    }

    fun getCategories(categories: List<String>): List<String> {
        // The result keeps the input's length and order, and any unknown category id becomes an
        // empty string.
        return categories.map { itemsCategory.value?.find { item -> item.id == it }?.name ?: "" }
    }

    fun deleteFromFavorites(id: String) {
        // Changes only the user's favorites; the place's counter is adjusted on its own by
        // decrementFavorites.
        userRepository.removeFromFavorites(id)
    }

    fun decrementFavorites(id: String) {
        placeRepository.decrementFavorites(id)
    }

    fun addToFavorites(id: String) {
        // Adds only to the user's favorites; the place's counter is raised on its own by
        // incrementFavorites.
        userRepository.addToFavorites(id)
    }

    fun incrementFavorites(id: String) {
        placeRepository.incrementFavorites(id)
    }

    fun deleteFromRoutes(id: String) {
        // Runs in viewModelScope, so the route change is cancelled if the ViewModel is cleared
        // before it finishes.
        viewModelScope.launch { routesRepository.removeFromRoutes(id) }
    }

    fun addToRoutes(id: String) {
        viewModelScope.launch { routesRepository.addToRoutes(id) }
    }
}
