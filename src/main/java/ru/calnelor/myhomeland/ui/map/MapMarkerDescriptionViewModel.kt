/*
 * Loads the latest copy of one map marker for the description sheet. The fragment sets item, then
 * initMarker records its id in the shared UserManager and subscribes a one-shot listener through
 * PlaceRepository. The result arrives in items, which the fragment observes.
 */
package ru.calnelor.myhomeland.ui.map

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

class MapMarkerDescriptionViewModel(
    application: Application
) : AndroidViewModel(application) {

    @Inject
    lateinit var placeRepository: PlaceRepository
    @Inject
    lateinit var userManager: UserManager

    lateinit var item: MarkerItem

    init {
        getApplication<App>().appComponent.userManager().userComponent.inject(this)
    }

    private val _items = MutableLiveData<MarkerItem?>()
    val items: LiveData<MarkerItem?> = _items

    // Reads the marker once, then unsubscribes itself
    private var listener: ValueEventListener =
        object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // The fetched record replaces the marker but keeps info from the item passed in,
                // and a missing record puts null into items.
                _items.value = dataSnapshot.getValue(MarkerItem::class.java)?.copy(
                    info = item.info
                )
                placeRepository.removeMarkerInfoListener(path = item.getPath(), id = item.id, this)
            }

            override fun onCancelled(error: DatabaseError) {
                placeRepository.removeMarkerInfoListener(path = item.getPath(), id = item.id, this)
            }

        }

    /**
     * Both getters return null until the first load completes.
     */
    fun getId() = items.value?.id

    fun getName() = items.value?.name

    /**
     * Requires item to be set first, because it is lateinit.
     */
    fun initMarker() {
        userManager.placeId = item.id
        placeRepository.setMarkerInfoListener(path = item.getPath(), id = item.id, listener)
    }


}
