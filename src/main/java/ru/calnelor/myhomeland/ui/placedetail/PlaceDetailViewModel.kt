/*
 * Holds one place's detail record, which arrives through a Firebase ValueEventListener that the
 * repository attaches either to the current place's detail or to a rejected entry by id. Each
 * snapshot replaces placeDetail and then calls UIfun, so the screen should read placeDetail inside
 * that callback. The repositories are injected in init, before any method can run.
 */
package ru.calnelor.myhomeland.ui.placedetail

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

import javax.inject.Inject

import ru.calnelor.myhomeland.App
import ru.calnelor.myhomeland.model.PlaceDetailItem
import ru.calnelor.myhomeland.repository.interfaces.MetricRepository
import ru.calnelor.myhomeland.repository.interfaces.PlaceRepository

class PlaceDetailViewModel constructor(application: Application): AndroidViewModel(application)  {


    @Inject
    lateinit var placeRepository: PlaceRepository

    @Inject
    lateinit var metricRepository: MetricRepository

    var UIfun: (() -> Unit)? = null
    private val listener = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            // A record without a name counts as absent, so placeDetail becomes null, just as it
            // does for an empty snapshot.
            placeDetail = snapshot.getValue(PlaceDetailItem::class.java)?.let {
                if (it.name != null) {
                    it
                } else {
                    null
                }
            }
            UIfun?.invoke()
        }

        // A cancelled read leaves placeDetail unchanged and does not call UIfun.
        override fun onCancelled(error: DatabaseError) {
        }

    }

    var placeDetail: PlaceDetailItem? = null

    init {
        getApplication<App>().appComponent.userManager().userComponent.inject(this)
    }

    /**
     * Passes the same listener instance that the set methods registered, so the repository can
     * match it.
     */
    fun removePlaceDetailListener(){
        placeRepository.removePlaceDetailListener(listener)
    }

    fun setPlaceDetailListener(){
        placeRepository.setPlaceDetailListener(listener)
    }
    /**
     * A single read of placeRejected/id, so the page shows a rejected suggestion.
     */
    fun setRejectedPlaceListener(id: String) {
        // Shares the one listener, so the rejected entry also lands in placeDetail and triggers
        // UIfun.
        placeRepository.setMarkerInfoListener("placeRejected", id, listener)
    }

    fun incCountViews() {
        placeRepository.incrementViews()
    }

    /**
     * Does nothing when loadPlace yields null; otherwise it records the place's category as a
     * metric.
     */
    suspend fun sendMetricCategory(){
        placeRepository.loadPlace()?.let { metricRepository.saveMetricCategory(it.category) }
    }
}
