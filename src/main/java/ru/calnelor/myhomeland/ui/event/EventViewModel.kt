/*
 * Keeps a live list of upcoming events from the "events" node of the database for the UI. setUp
 * attaches a listener. On every change, the listener rebuilds the list, drops events that have
 * already ended, orders the rest by start and publishes the result through itemsEvent via
 * loadData. onCleared detaches that listener. The injected database must be set before setUp runs.
 */
package ru.calnelor.myhomeland.ui.event

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import ru.calnelor.myhomeland.model.EventItem

class EventViewModel(application: Application) : AndroidViewModel(application) {

    @Inject
    lateinit var database: DatabaseReference

    private val _itemsEvent = MutableLiveData<List<EventItem>>()

    val itemsEvent: LiveData<List<EventItem>>
        get() = _itemsEvent

    fun loadData(data: List<EventItem>) {
        // This assigns value rather than calling postValue, so it must be called on the main
        // thread.
        _itemsEvent.value = data
    }

    private var listener: ValueEventListener? = null

    /**
     * Listens to "events"; the listener of an earlier call is removed first, so each start keeps
     * one listener.
     */
    fun setUp() {
        listener?.let { database.child("events").removeEventListener(it) }
        listener = database
            .child("events")
            .addValueEventListener(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    // The list is rebuilt from the whole snapshot on each change, so events
                    // removed from the database also disappear from the UI.
                    val data = mutableListOf<EventItem>()
                    for (snapshot in dataSnapshot.children) {
                        val returnValue = snapshot.getValue(EventItem::class.java)
                        data.add(returnValue!!)
                    }
                    loadData(sortActualEventsDateByDescending(data))
                }

                override fun onCancelled(error: DatabaseError) {}
            })
    }

    override fun onCleared() {
        listener?.let { database.child("events").removeEventListener(it) }
    }

    private fun sortActualEventsDateByDescending(list: List<EventItem>) : List<EventItem> {
        // now is read once, so every item is compared against the same instant.
        val now = LocalDateTime.now()
        // Events without an end date are treated as still running
        val filtered = list.filter { item ->
            val time = (item.dateEnd?.replace('.', '-') + " | " + (item.timeEnd ?: "23:59")).replace("null", "01-10-2121")
            // Dots become dashes and a missing timeEnd becomes 23:59. For example, dateEnd
            // "05.03.2024" with no timeEnd parses as 05-03-2024 23:59, so the event stays listed
            // until the end of its last day.
            var dt = LocalDateTime.parse(
                time,
                DateTimeFormatter.ofPattern("dd-MM-yyyy | HH:mm")
            )
            // An event whose end equals now is still kept.
            dt >= now
        }
        return filtered.sortedBy {
            // Start dates are reformatted into year-first strings, so comparing the strings orders
            // events chronologically with the earliest start first. A start that cannot be parsed
            // falls back to Date(0) and sorts before all others.
            SimpleDateFormat(
                "yyyy.MM.dd HH.mm",
                Locale.getDefault()
            ).format(
                SimpleDateFormat(
                    "dd.MM.yyyy | HH:mm",
                    Locale.getDefault()
                ).parse("${it.dateStart} | ${it.timeStart}", ParsePosition(0)) ?: Date(0)
            )
        }
    }

}
