/*
 * Holds the route screen's state for the signed-in user: places, place details, categories,
 * favorites, added places and saved routes, each exposed as read-only LiveData. Firebase value
 * listeners built in init turn a snapshot's children into lists and pass them to the load setters,
 * and initCategory registers the category listener with FirebaseRepository. The lookup helpers
 * read whatever the LiveData currently holds, so they return empty or default results until the
 * matching data has arrived. loadPlace must run before loadData, because detail filtering checks
 * the loaded places. Saved routes are loaded, deleted and scanned through RoutesRepository inside
 * viewModelScope coroutines.
 */
package ru.calnelor.myhomeland.ui.route

import android.app.Application
import android.location.Geocoder
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.calnelor.myhomeland.App
import ru.calnelor.myhomeland.di.UserManager
import ru.calnelor.myhomeland.model.CategoryItem
import ru.calnelor.myhomeland.model.PlaceDetailItem
import ru.calnelor.myhomeland.model.PlaceItem
import ru.calnelor.myhomeland.repository.interfaces.FirebaseRepository
import ru.calnelor.myhomeland.repository.interfaces.RoutesRepository
import kotlin.math.roundToInt

class RoutesViewModel(application: Application) : AndroidViewModel(application) {
    @Inject
    lateinit var firebaseRepository: FirebaseRepository

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var routesRepository: RoutesRepository

    private val _itemsRoutes = MutableLiveData<List<RouteItem>>()
    val itemsRoute: LiveData<List<RouteItem>> get() = _itemsRoutes

    private val _itemsPlace = MutableLiveData<List<PlaceItem>>()
    val itemsPlace: LiveData<List<PlaceItem>> get() = _itemsPlace

    private val _itemsCategory = MutableLiveData<List<CategoryItem>>()
    val itemsCategory: LiveData<List<CategoryItem>> get() = _itemsCategory

    private val _itemsFavorite = MutableLiveData<List<String>>()
    val itemsFavorite: LiveData<List<String>> get() = _itemsFavorite

    private val _itemsAddedPlace = MutableLiveData<List<String>>()
    val itemsAddedPlace: LiveData<List<String>> get() = _itemsAddedPlace

    private val _itemsPlaceDetail = MutableLiveData<List<PlaceDetailItem>>()
    val itemsPlaceDetail: LiveData<List<PlaceDetailItem>> get() = _itemsPlaceDetail

    val placesForRoutes = mutableListOf<String>()

    private val _itemsUserRoutes = MutableLiveData<List<String>>()

    private var userRoutesListener: ValueEventListener

    private var favoriteListener: ValueEventListener

    private var categoryListener: ValueEventListener

    private var addedPlaceListener: ValueEventListener


    init {
        // Injection has to come first, since every lateinit repository field stays unset until the
        // user component fills it.
        getApplication<App>().appComponent.userManager().userComponent.inject(this)
        userRoutesListener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                val data = mutableListOf<String>()
                for (snapshot in dataSnapshot.children) {
                    // A child whose value is null makes the !! throw, so one empty entry aborts
                    // the whole update.
                    data.add(snapshot.getValue(String::class.java)!!)
                }
                loadUserRoutes(data)
            }

            // On cancellation nothing is posted, so the LiveData keeps its last list.
            override fun onCancelled(error: DatabaseError) {
            }
        }
        favoriteListener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                val favorites = mutableListOf<String>()
                for (snapshot in dataSnapshot.children) {
                    favorites.add(snapshot.getValue(String().javaClass)!!)
                }
                loadDataFavorite(favorites)
            }

            override fun onCancelled(error: DatabaseError) {
            }
        }
        categoryListener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                val categories =
                    mutableListOf<CategoryItem>()
                for (snapshot in dataSnapshot.children) {
                    // Each child is mapped onto CategoryItem by Firebase, and a child that maps to
                    // null throws here.
                    categories.add(snapshot.getValue(CategoryItem::class.java)!!)
                }
                loadDataCategory(categories)
            }

            override fun onCancelled(error: DatabaseError) {
            }
        }
        addedPlaceListener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                val list = mutableListOf<String>()
                for (snapshot in dataSnapshot.children) {
                    list.add(snapshot.getValue(String::class.java)!!)
                }
                loadAddedPlace(list)
            }

            override fun onCancelled(error: DatabaseError) {
            }
        }
    }

    fun loadDataFavorite(data: List<String>) {
        _itemsFavorite.value = data
    }

    fun loadDataCategory(data: List<CategoryItem>) {
        _itemsCategory.value = data
    }

    fun loadPlace(data: List<PlaceItem>) {
        _itemsPlace.value = data
    }

    /**
     * Keeps only details whose placeId matches a place in itemsPlace that is not hidden; for
     * example, details for places A and B with B hidden give [A]. If no places are loaded yet, the
     * result is empty.
     */
    fun loadData(data: List<PlaceDetailItem>) {
        val places =
            data.filter { place ->
                itemsPlace.value?.find { placeInFilter -> placeInFilter.id == place.placeId && !placeInFilter.isHidden } != null
            }
        _itemsPlaceDetail.value = places.toMutableList()
    }

    fun loadUserRoutes(data: List<String>) {
        _itemsUserRoutes.value = data
    }

    fun loadAddedPlace(data: List<String>) {
        _itemsAddedPlace.value = data
    }

    /**
     * The result follows the order of the given ids, and ids with no loaded detail are skipped.
     */
    fun getPlaceDetail(places: ArrayList<String>): List<PlaceDetailItem> {
        val detail = mutableListOf<PlaceDetailItem>()
        for (placeId in places) {
            val place = itemsPlaceDetail.value?.find { it.placeId == placeId }
            if (place != null) {
                detail.add(place)
            }
        }
        return detail
    }

    // Uses the known place name, otherwise the geocoded street address, or "*" if none is available
    @Suppress("DEPRECATION")
    @Throws(IOException::class)
    fun getAddress(lat: Double, lon: Double): String? {
        // Coordinates are compared with exact double equality, so a name is found only for the
        // very values stored in a detail.
        var nameOfPlace = itemsPlaceDetail.value?.find { it.longitude == lon && it.latitude == lat }?.name
        val coder = Geocoder(getApplication())
        if (nameOfPlace == null) {
            // The lookup runs only when no name is known, and its IOException reaches the
            // caller.
            val address = coder.getFromLocation(lat, lon, 1)
            try {
                // If street, house number or locality is missing the result is "*"; otherwise it
                // reads like "Main 5, Town". An empty result list makes address[0] throw, and the
                // catch turns that into "*".
                nameOfPlace = if (address[0].thoroughfare == null || address[0].subThoroughfare == null ||
                    address[0].locality == null
                ) {
                    "*"
                } else {
                    address[0].thoroughfare + " " + address[0].subThoroughfare + ", " + address[0].locality
                }
            } catch (e: Exception) {
                if (nameOfPlace == null) {
                    nameOfPlace = "*"
                }
            }
        }
        return nameOfPlace
    }

    fun initData() {
        // A null from the repository is published as an empty list.
        viewModelScope.launch {
            val data = routesRepository.loadUserRoutes()
            _itemsRoutes.value = data ?: listOf()
        }
    }

    /**
     * Output order follows itemsAddedPlace, and an id listed twice adds the same place twice. If
     * added places or places are not loaded, the result is empty.
     */
    fun filterPlaces(): List<PlaceItem> {
        val list = mutableListOf<PlaceItem>()
        itemsAddedPlace.value?.forEach { placeId ->
            itemsPlace.value?.forEach {
                if (it.id == placeId) {
                    if (itemsFavorite.value?.contains(placeId) == true) {
                        // This sets the flag on the shared PlaceItem, and clears it when the
                        // place is no longer a favorite.
                        it.favorite = true
                    } else {
                        it.favorite = false
                    }
                    list.add(it)
                }
            }
        }
        return list
    }

    fun getPlaceName(item: String): String? {
        _itemsPlace.value?.find {
            it.id == item
        }
        // Returns null when places are not loaded or no place has this id.
        return itemsPlace.value?.find { item == it.id }?.name
    }

    fun contains(id: String): Boolean {
        itemsFavorite.value
        // Throws if favorites have not been loaded yet.
        return itemsFavorite.value!!.contains(id)
    }

    fun getCategory(categoryId: String): String {
        // An unknown id or unloaded categories gives "".
        return itemsCategory.value?.find { it.id == categoryId }?.name ?: ""
    }

    fun getCategories(categories: List<String>): List<String> {
        // The result has one entry per input id, in the same order, with "" for ids that don't
        // resolve.
        return categories.map {
            itemsCategory.value?.find { category -> category.id == it }?.name ?: ""
        }
    }

    fun getColorCategory(placeId: String): List<Int> {
        val category =
            itemsPlace.value?.find { it.id == placeId }?.category ?: placeId
        val color = itemsCategory.value?.find { it.id == category }?.color

        val r = color?.get("r") ?: 0F
        val g = color?.get("g") ?: 0F
        val b = color?.get("b") ?: 0F
        // Components are scaled from 0..1 to 0..255, so g = 0.5 gives 127.5, which rounds to 128.
        // A missing colour or component counts as 0, which yields black.
        return listOf((r * 255).roundToInt(), (g * 255).roundToInt(), (b * 255).roundToInt())
    }

    /**
     * True as soon as any id matches a loaded place; an empty list or unloaded places give false.
     */
    fun checkPlacesExists(places: List<String>): Boolean {
        var exists = false
        places.forEach { place ->
            val data = itemsPlace.value?.find { it.id == place }
            if (data != null) {
                exists = true
            }
        }
        return exists
    }

    fun deleteRoute(routeId: String) {
        viewModelScope.launch {
            // The local list changes only after the repository call returns, so a delete that
            // throws leaves itemsRoute as it was.
            routesRepository.deleteRoute(routeId)
            // It works on a copy, so observers get a new list instance, not a changed version of
            // the old one.
            val routes = itemsRoute.value?.toMutableList() ?: mutableListOf()
            routes.removeIf {
                it.id == routeId
            }
            _itemsRoutes.value = routes
        }
    }

    fun savePlaceForRoutes() {
        // Runs on the IO dispatcher and never touches LiveData, which keeps it off the main
        // thread.
        viewModelScope.launch(Dispatchers.IO) {
            val data = routesRepository.loadUserRoutes()
            // A set removes places that appear in more than one route.
            val places = mutableSetOf<String>()
            data?.forEach { route ->
                places.addAll(route.places)
            }
            // Each place id is stored mapped to itself.
            routesRepository.savePlaceForRoutes(places.associateWith { it })
        }
    }

    fun initCategory() {
        firebaseRepository.setCategoryListener(categoryListener)
    }
}
