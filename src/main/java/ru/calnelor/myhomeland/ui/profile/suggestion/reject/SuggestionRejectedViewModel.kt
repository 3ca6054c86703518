/*
 * Shows the user's rejected place suggestions by combining two database listeners: one delivers
 * the user's list of rejected place IDs, the other delivers all rejected place records, and only
 * records whose ID is in that list are published through itemsRejected. Either snapshot may arrive
 * first, because the latest place snapshot is cached and re-filtered whenever the ID list changes.
 * initListeners and closeListeners register and remove the same listener objects, so they belong
 * in pairs.
 */
package ru.calnelor.myhomeland.ui.profile.suggestion.reject

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import javax.inject.Inject
import ru.calnelor.myhomeland.App
import ru.calnelor.myhomeland.di.UserManager
import ru.calnelor.myhomeland.model.PlaceRejectedItem
import ru.calnelor.myhomeland.repository.interfaces.PlaceRepository
import ru.calnelor.myhomeland.repository.interfaces.UserRepository
import ru.calnelor.myhomeland.utils.checkInternet

class SuggestionRejectedViewModel(application: Application) : AndroidViewModel(application) {
    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var placeRepository: PlaceRepository

    @Inject
    lateinit var userManager: UserManager

    /**
     * Filled by dataListener; rejectedListener keeps only places whose id appears here.
     */
    private var listRejected = mutableListOf<String>()

    /**
     * Cached so dataListener can re-run the filtering when the ID list changes, without waiting
     * for a new place snapshot.
     */
    private var lastRejectedSnapshot: DataSnapshot? = null

    private val _itemsRejected = MutableLiveData<List<PlaceRejectedItem>>()
    val itemsRejected: LiveData<List<PlaceRejectedItem>> = _itemsRejected

    init {
        // Fills the @Inject fields from the user component; they stay uninitialised until this
        // runs.
        getApplication<App>().appComponent.userManager().userComponent.inject(this)
    }


    fun loadDataRejected(data: List<PlaceRejectedItem>) {
        // Sorts descending by id, so ids "a", "c", "b" become "c", "b", "a".
        _itemsRejected.value = data.sortedBy { it.id }.reversed()
    }

    private var rejectedListener: ValueEventListener
    private var dataListener: ValueEventListener

    init {
        rejectedListener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                lastRejectedSnapshot = dataSnapshot
                val listPlaces = mutableListOf<PlaceRejectedItem>()
                // If the IDs have not arrived yet, listRejected is empty and an empty list is
                // published until dataListener replays this snapshot.
                for (item in dataSnapshot.children) {
                    val place = item.getValue(PlaceRejectedItem::class.java)!!
                    if (listRejected.contains(place.id)) listPlaces.add(place)
                }
                loadDataRejected(listPlaces)
            }

            override fun onCancelled(error: DatabaseError) {}
        }
        dataListener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // Cleared first so IDs deleted from the database do not linger.
                listRejected.clear()
                for (item in dataSnapshot.children) {
                    val id = item.getValue(String::class.java)
                    if (id != null) listRejected.add(id)
                }
                // Replays the cached place snapshot against the new IDs; nothing happens if no
                // place snapshot has arrived yet.
                lastRejectedSnapshot?.let { rejectedListener.onDataChange(it) }
            }

            override fun onCancelled(error: DatabaseError) {}

        }
    }

    fun closeListeners() {
        userRepository.removeRejectedPLaceListener(dataListener)
        placeRepository.removeRejectedPlacesListener(rejectedListener)
    }

    fun initListeners() {
        userRepository.setRejectedPLaceListener(dataListener)
        placeRepository.setRejectedPlacesListener(rejectedListener)
    }

    fun delete(id: String) {
        checkInternet(getApplication<App>().applicationContext) {
            // Removes the ID from both the user's list and the place records, and both calls run
            // only inside the checkInternet callback.
            userRepository.removeRejectedPlace(id)
            placeRepository.removeRejectedPlace(id)
        }

    }
}
