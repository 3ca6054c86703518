/*
 * Reads a node's list of VideoItem once for a suspended coroutine, answers with just their video
 * strings, then detaches itself.
 */
package ru.calnelor.myhomeland.repository

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.ValueEventListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import ru.calnelor.myhomeland.ui.newplace.VideoItem

class PlaceVideoListener(
    private val cont: Continuation<List<String>>,
    private val child: DatabaseReference
) : ValueEventListener {

    override fun onDataChange(snapshot: DataSnapshot) {
        // GenericTypeIndicator keeps the element type that erasure would otherwise lose; a missing
        // node falls back to an empty list.
        val videos = snapshot.getValue(object : GenericTypeIndicator<List<VideoItem?>>() {}) ?: listOf()
        // Null entries, and any entry without a video, are dropped from the answer.
        cont.resume(videos.mapNotNull { it?.video })
        child.removeEventListener(this)
    }

    override fun onCancelled(error: DatabaseError) {
        child.removeEventListener(this)
        cont.resume(emptyList())
    }

}
