/*
 * Holds the event description being shown and, on every load, copies its place id into the
 * injected UserManager, storing an empty string when the item has none, so userManager must be
 * injected before loadData is called.
 */
package ru.calnelor.myhomeland.ui.event.description

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import ru.calnelor.myhomeland.di.UserManager
import ru.calnelor.myhomeland.model.EventDescripItem

class EventDescriptionViewModel(application: Application) : AndroidViewModel(application) {
    private val _itemEvent = MutableLiveData<EventDescripItem>()

    @Inject
    lateinit var userManager: UserManager

    val itemEvent: LiveData<EventDescripItem> = _itemEvent

    fun loadData(data: EventDescripItem) {
        _itemEvent.value = data
        userManager.placeId = data.idPlace ?: ""
    }
}
