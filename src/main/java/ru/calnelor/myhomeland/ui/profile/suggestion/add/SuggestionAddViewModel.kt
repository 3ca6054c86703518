/*
 * Keeps this screen's view of the user's added places, routes and favorites in step with three
 * database listeners, and passes add and remove actions to the repositories. initListeners
 * registers the listeners. Each one turns a snapshot's children into a list of strings:
 * added-place values go to itemsAddedPlace, route values go to added, and favorite keys go to a
 * private list. loadDataAdded filters places against itemsAddedPlace, so it yields items only
 * after that listener has delivered. closeListeners removes the same three listener objects.
 */
package ru.calnelor.myhomeland.ui.profile.suggestion.add

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.launch
import ru.calnelor.myhomeland.App
import ru.calnelor.myhomeland.di.UserManager
import ru.calnelor.myhomeland.model.PlaceItem
import ru.calnelor.myhomeland.repository.interfaces.FirebaseRepository
import ru.calnelor.myhomeland.repository.interfaces.PlaceRepository
import ru.calnelor.myhomeland.repository.interfaces.RoutesRepository
import ru.calnelor.myhomeland.repository.interfaces.UserRepository
import javax.inject.Inject

class SuggestionAddViewModel(application: Application) : AndroidViewModel(application) {
    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var routesRepository: RoutesRepository

    @Inject
    lateinit var placeRepository: PlaceRepository

    @Inject
    lateinit var firebaseRepository: FirebaseRepository

    @Inject
    lateinit var userManager: UserManager

    /**
     * Injection runs during construction, so the lateinit repositories are set before any method
     * can use them.
     */
    init {
        (getApplication() as App).appComponent.userManager().userComponent.inject(this)
    }

    val added: MutableLiveData<List<String>> = MutableLiveData()
    /**
     * Empty until the favorite listener first fires, so isFavorite returns false before then.
     */
    private var listFavorites = listOf<String>()
    private val _itemsAdded: MutableLiveData<List<PlaceItem>> = MutableLiveData()
    val itemsAdded: LiveData<List<PlaceItem>> = _itemsAdded
    private val _itemsAddedPlace: MutableLiveData<List<String>> = MutableLiveData()
    val itemsAddedPlace: LiveData<List<String>> = _itemsAddedPlace

    fun loadDataAdded(data: List<PlaceItem>) {
        // Keeps only ids found in itemsAddedPlace and orders them by string id, descending. For
        // example, ids "9", "10" and "2" become "9", "2", "10". If added places have not loaded
        // yet, the result is empty.
        _itemsAdded.value = data.filter { isItemsAddedPlace(it.id) }.sortedBy { it.id }.reversed()
    }

    fun loadAddedPlace(data: List<String>) {
        _itemsAddedPlace.value = data
    }

    private val addedPlacesListener = object : ValueEventListener {
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            val temp: MutableList<String> = mutableListOf()
            for (d in dataSnapshot.children) {
                // Children whose value is not a String produce null and are skipped.
                val tempFava = d.getValue(String::class.java)
                if (tempFava != null)
                    temp.add(tempFava)
            }
            // Sets the value immediately, while the routes listener posts it, so the two LiveData
            // update at different times.
            loadAddedPlace(temp)
        }

        // Errors are ignored, so the lists keep their last values.
        override fun onCancelled(error: DatabaseError) {}
    }
    private val addedToRoutesListener = object : ValueEventListener {
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            val temp: MutableList<String> = mutableListOf()
            for (d in dataSnapshot.children) {
                val tempRoutes = d.getValue(String::class.java)
                if (tempRoutes != null)
                    temp.add(tempRoutes)
            }
            added.postValue(temp)
        }

        override fun onCancelled(error: DatabaseError) {}
    }

    // Listener for changes in the favorites list
    private val favoriteListener = object : ValueEventListener {
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            val temp: MutableList<String> = mutableListOf()
            for (d in dataSnapshot.children) {
                // Favorites are read from child keys, not values, unlike the other two listeners.
                val tempFava = d.key
                if (tempFava != null)
                    temp.add(tempFava)
            }
            // This is a plain field, not LiveData, so nothing is notified when favorites change.
            listFavorites = temp
        }

        override fun onCancelled(error: DatabaseError) {}
    }

    /**
     * Removal works because the same field instances given in initListeners are passed back.
     */
    fun closeListeners() {
        routesRepository.removeAddedRoutesListener(addedToRoutesListener)
        userRepository.removeAddedPlacesListener(addedPlacesListener)
        userRepository.removeFavoriteListener(favoriteListener)
    }

    // Initializes the listeners
    fun initListeners() {
        routesRepository.setAddedRoutesListener(addedToRoutesListener)
        userRepository.setAddedPlacesListener(addedPlacesListener)
        userRepository.setFavoriteListener(favoriteListener)
    }

    fun deleteFromFavorites(id: String) {
        // Only the user's list changes here; the place's counter is changed separately through
        // decrementFavorites.
        userRepository.removeFromFavorites(id)
    }

    fun decrementFavorites(id: String) {
        placeRepository.decrementFavorites(id)
    }

    fun addToFavorites(id: String) {
        userRepository.addToFavorites(id)
    }

    fun incrementFavorites(id: String) {
        placeRepository.incrementFavorites(id)
    }

    fun deleteFromRoutes(id: String) {
        // Runs in viewModelScope, so the call is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            routesRepository.removeFromRoutes(id)
        }
    }

    fun addToRoutes(id: String) {
        viewModelScope.launch {
            routesRepository.addToRoutes(id)
        }
    }

    fun isFavorite(id: String): Boolean = listFavorites.contains(id)

    /**
     * Returns false until the first route snapshot has been posted.
     */
    fun isAdded(id: String): Boolean = added.value?.contains(id) ?: false

    fun isItemsAddedPlace(id: String): Boolean = itemsAddedPlace.value?.contains(id) ?: false
}
