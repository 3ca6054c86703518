/*
 * Backs a compilation description screen by holding the chosen compilation and exposing its
 * places, categories, regions, the user's favorites and the ids from the added-routes source as
 * LiveData. Four Firebase ValueEventListeners are built once in init. They turn each snapshot into
 * a list and push it through the matching load method. loadListeners attaches them and
 * deleteListeners detaches the same instances. itemCompilation must be assigned before loadData or
 * checkExist runs. Lookups such as getCategory, contains and isAdded read whatever list was last
 * delivered, so they return empty or false results until the first snapshot arrives.
 */
package ru.calnelor.myhomeland.ui.compilation

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

import javax.inject.Inject

import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import ru.calnelor.myhomeland.App
import ru.calnelor.myhomeland.di.UserManager
import ru.calnelor.myhomeland.model.CategoryItem
import ru.calnelor.myhomeland.model.CompilationItem
import ru.calnelor.myhomeland.model.PlaceItem
import ru.calnelor.myhomeland.model.RegionItem
import ru.calnelor.myhomeland.repository.interfaces.FirebaseRepository
import ru.calnelor.myhomeland.repository.interfaces.PlaceRepository
import ru.calnelor.myhomeland.repository.interfaces.RoutesRepository
import ru.calnelor.myhomeland.repository.interfaces.UserRepository
import ru.calnelor.myhomeland.ui.route.RouteItem

class CompilationDescriptionViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Must be set before loadData or checkExist; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var itemCompilation: CompilationItem

    @Inject
    lateinit var firebaseRepository: FirebaseRepository

    @Inject
    lateinit var routesRepository: RoutesRepository

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var placeRepository: PlaceRepository

    @Inject
    lateinit var userManager: UserManager

    /**
     * Stays false until the flow from checkExist is collected, then mirrors each emitted value.
     */
    var routeExist = false

    private val _itemsAddedPlace = MutableLiveData<List<String>>()
    val itemsAddedPlace: LiveData<List<String>> = _itemsAddedPlace

    /**
     * saveNewRoute adds to the list held here in place rather than assigning a new value.
     */
    val routes = MutableLiveData<MutableList<RouteItem>>()

    private val _listFavorites = MutableLiveData<List<String>>()
    val listFavorites: LiveData<List<String>> = _listFavorites

    private val _itemsPlace = MutableLiveData<List<PlaceItem>>()
    val itemsPlace: LiveData<List<PlaceItem>> = _itemsPlace

    private val _itemsCategory = MutableLiveData<List<CategoryItem>>()
    val itemsCategory: LiveData<List<CategoryItem>> = _itemsCategory

    private val _itemsRegion = MutableLiveData<List<RegionItem>>()
    val itemsRegion: LiveData<List<RegionItem>> = _itemsRegion

    private lateinit var addedPlaceListener: ValueEventListener
    private lateinit var favoriteListener: ValueEventListener
    private lateinit var categoryListener: ValueEventListener
    private lateinit var regionListener: ValueEventListener

    init {
        // Fills every @Inject field during construction, so the repositories are ready before any
        // method can be called.
        getApplication<App>().appComponent.userManager()
            .userComponent.inject(this)

        addedPlaceListener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                val addedPlace = ArrayList<String>()
                // Each child's value is read as a String, and children whose value comes back null
                // are skipped.
                for (placeObject in dataSnapshot.children) {
                    val place = placeObject.getValue(String::class.java)
                    if (place != null) {
                        addedPlace.add(place)
                    }
                }
                // Firebase delivers these callbacks on the main thread, which lets the load
                // methods assign LiveData.value directly.
                loadAddedPlace(addedPlace)
            }

            // Errors are ignored, so the LiveData keeps its last delivered list.
            override fun onCancelled(databaseError: DatabaseError) {}
        }

        favoriteListener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                val favorites = ArrayList<String>()
                for (favoriteObject in dataSnapshot.children) {
                    // The key is the place id; the value may be a date (FavoriteRepository.add).
                    val favorite = favoriteObject.key
                    if (favorite != null) {
                        favorites.add(favorite)
                    }
                }
                loadListFavorites(favorites)
            }

            override fun onCancelled(databaseError: DatabaseError) {}
        }

        categoryListener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                val items = ArrayList<CategoryItem>()
                for (categoryObject in snapshot.children) {
                    // Each child is mapped to CategoryItem, and children that deserialize to null
                    // are left out.
                    val category = categoryObject.getValue(CategoryItem::class.java)
                    if (category != null) {
                        items.add(category)
                    }
                }
                loadDataCategory(items)
            }

            override fun onCancelled(error: DatabaseError) {}
        }

        regionListener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                val items = ArrayList<RegionItem>()
                for (regionObject in snapshot.children) {
                    val region = regionObject.getValue(RegionItem::class.java)
                    if (region != null) {
                        items.add(region)
                    }
                }
                loadDataRegion(items)
            }

            override fun onCancelled(error: DatabaseError) {}
        }
    }

    fun loadAddedPlace(addedPlace: List<String>) {
        _itemsAddedPlace.value = addedPlace
    }

    fun loadListFavorites(listFavorites: List<String>) {
        _listFavorites.value = listFavorites
    }

    // Keeps only the places that belong to the current compilation
    fun loadData(list: List<PlaceItem>) {
        // The result keeps the input order, not listPlace order. For example, with listPlace
        // ["a","c"] and input ids a, b, c, the result is a then c.
        _itemsPlace.value = list.filter {it.id in itemCompilation.listPlace}
    }

    fun loadDataCategory(list: List<CategoryItem>) {
        _itemsCategory.value = list
    }

    fun loadDataRegion(list: List<RegionItem>) {
        _itemsRegion.value = list
    }

    fun checkExist(): Flow<Boolean> {
        // Needs content to be non-null because of the !! assertion. onEach only runs while the
        // caller collects, so routeExist changes only during collection.
        return routesRepository.routeExist(itemCompilation.content!!).onEach {
            routeExist = it
        }
    }

    fun getCategory(categoryId: String) : String {
        // Returns "" when categories have not loaded yet or when no category has this id.
        return _itemsCategory.value?.find { it.id == categoryId }?.name ?: ""
    }

    fun getColorCategory(categoryId: String) : List<Int> {
        // Each channel is scaled from a fraction to 0..255 and rounded, so r = 0.5 gives 127.5,
        // which rounds to 128. A missing channel becomes 0, and a missing category or color map
        // gives [0, 0, 0].
        val rgb = _itemsCategory.value?.find { it.id == categoryId }?.color?.let {
            listOf<Int>(
                (it["r"]?.times(255))?.roundToInt() ?: 0,
                (it["g"]?.times(255))?.roundToInt() ?: 0,
                (it["b"]?.times(255))?.roundToInt() ?: 0
            )
        } ?: listOf<Int>(0, 0, 0)
        return rgb
    }

    /**
     * The output has the same length and order as the input, with "" in place of any id not found
     * among the loaded categories.
     */
    fun getCategories(categoryIds: List<String>): List<String> {
        val data = ArrayList<String>()
        for (category in categoryIds) {
            data.add(_itemsCategory.value?.find { it.id == category }?.name ?: "")
        }
        return data
    }

    fun contains(id: String): Boolean {
        // Returns false before the first favorites snapshot arrives, because the list is still
        // null.
        return _listFavorites.value?.contains(id) ?: false
    }

    /**
     * Checks the ids delivered by the added-routes listener, and returns false until that data
     * arrives.
     */
    fun isAdded(id: String): Boolean {
        return _itemsAddedPlace.value?.contains(id) ?: false
    }

    /**
     * Removes the exact listener objects that loadListeners registered, which works because each
     * listener is created only once in init.
     */
    fun deleteListeners() {
        routesRepository.removeAddedRoutesListener(addedPlaceListener)
        firebaseRepository.removeCategoryListener(categoryListener)
        firebaseRepository.removeRegionListener(regionListener)
        userRepository.removeFavoriteListener(favoriteListener)
    }

    /**
     * Each repository calls the listener with its data, so the LiveData fields fill from these
     * callbacks rather than from direct reads.
     */
    fun loadListeners() {
        routesRepository.setAddedRoutesListener(addedPlaceListener)
        firebaseRepository.setCategoryListener(categoryListener)
        firebaseRepository.setRegionListener(regionListener)
        userRepository.setFavoriteListener(favoriteListener)
    }

    /**
     * Makes two separate writes, one to the user's favorites and one to the place's favorite
     * counter, and this code does not link them into a single operation.
     */
    fun deleteFromFavorites(id: String) {
        userRepository.removeFromFavorites(id)
        placeRepository.decrementFavorites(id)
    }

    fun addToFavorites(id: String) {
        userRepository.addToFavorites(id)
        placeRepository.incrementFavorites(id)
    }

    fun addToRoutes(id: String) {
        routesRepository.addToRoutes(id)
    }

    fun deleteFromRoutes(id: String) {
        routesRepository.removeFromRoutes(id)
    }

    /**
     * The route is saved on the IO dispatcher first, and only then added to the current routes
     * list. If routes has no value yet, the add is skipped.
     */
    fun saveNewRoute(item: RouteItem){
        viewModelScope.launch(Dispatchers.IO) {
            routesRepository.saveRoute(item)
            routes.value?.add(item)
        }
    }
}
