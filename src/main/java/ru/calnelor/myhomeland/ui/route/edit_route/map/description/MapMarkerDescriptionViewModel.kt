/*
 * Loads one marker record from the place repository and publishes it through LiveData. Callers
 * must set `item` and then call `initMarker`, which stores the marker id on the user manager and
 * registers the listener. The first snapshot replaces the loaded record's info with `item.info`
 * and is published. The listener then unregisters itself, either after that snapshot or on
 * cancellation.
 */
package ru.calnelor.myhomeland.ui.route.edit_route.map.description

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
import ru.calnelor.myhomeland.model.MarkerItem
import ru.calnelor.myhomeland.repository.interfaces.PlaceRepository

class MapMarkerDescriptionViewModel(application: Application) : AndroidViewModel(application) {

    @Inject
    lateinit var placeRepository: PlaceRepository

    @Inject
    lateinit var userManager: UserManager

    /**
     * Must be assigned before initMarker, because both listener callbacks read its path, id and
     * info.
     */
    lateinit var item: MarkerItem

    private val _items = MutableLiveData<MarkerItem>()
    val items: LiveData<MarkerItem> = _items
    /**
     * Both id and name stay null until the first snapshot has been published.
     */
    val id get() = items.value?.id
    val name get() = items.value?.name

    private val listener: ValueEventListener

    init {
        (getApplication() as App).appComponent.userManager().userComponent.inject(this)
        listener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // A snapshot with no value makes getValue return null, so null is published.
                _items.value = dataSnapshot.getValue(MarkerItem::class.java)?.copy(
                    info = item.info
                )
                // Removing the listener after the first delivery makes this a single read rather
                // than a live subscription.
                placeRepository.removeMarkerInfoListener(item.getPath(), item.id, this)
            }

            override fun onCancelled(error: DatabaseError) {
                placeRepository.removeMarkerInfoListener(item.getPath(), item.id, this)
            }
        }
    }

    fun initMarker() {
        userManager.placeId = item.id
        placeRepository.setMarkerInfoListener(item.getPath(), item.id, listener)
    }

}
