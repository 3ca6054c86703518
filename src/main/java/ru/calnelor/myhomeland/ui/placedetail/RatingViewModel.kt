/*
 * Backs a place's comment and rating screen. A Firebase listener feeds the comments LiveData, and
 * local adds and edits patch that list directly instead of waiting for a reload. editList holds at
 * most MAX_PIC photo Uris for the comment being edited, seeded from commentItem by setEditList.
 * saveAverageRating writes the mean of countStars over the comments held at call time to both the
 * place and its detail record.
 */
package ru.calnelor.myhomeland.ui.placedetail

import android.app.Application
import android.net.Uri

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

import ru.calnelor.myhomeland.App
import ru.calnelor.myhomeland.model.CommentItem
import ru.calnelor.myhomeland.repository.interfaces.PlaceRepository

class RatingViewModel constructor(application: Application) : AndroidViewModel(application)  {

    @Inject
    lateinit var placeRepository: PlaceRepository

    lateinit var placeId: String

    /**
     * commentPhotos passes a copy of this list, so later changes don't affect a save already in
     * progress.
     */
    var photoForDatabase: MutableList<String> = ArrayList()

    var myUuid: String? = null
    var commentItem: CommentItem? = null

    private val _editList = MutableLiveData<MutableList<Uri>>()
    val editList: LiveData<MutableList<Uri>> = _editList

    private val _comments = MutableLiveData<List<CommentItem>>()
    val comments: LiveData<List<CommentItem>> = _comments

    private val listener = object : ValueEventListener {
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            // Children that can't be read as a CommentItem are dropped rather than failing the
            // whole list.
            setComments(dataSnapshot.children.mapNotNull {
                it.getValue(CommentItem::class.java)
            })
        }

        override fun onCancelled(databaseError: DatabaseError) {
        }

    }

    init {
        getApplication<App>().appComponent.userManager().userComponent.inject(this)
    }

    fun setEditList() {
        // Without a current comment or its photos, the list starts empty, so later additions have
        // a list to grow.
        _editList.value = commentItem?.photos?.let {
            it.map { item ->
                Uri.parse(item)
            }.toMutableList()
        } ?: mutableListOf()
    }

    fun setComments(data: List<CommentItem>) {
        _comments.value = data
    }

    fun commentPhotos(uid: String): Flow<Boolean> = placeRepository.savePhotos(uid, photoForDatabase.toList())

    fun getUuid() {
        viewModelScope.launch {
            myUuid = placeRepository.getCommentUid()
        }
    }

    fun removeItem(pos: Int) {
        // Mutates the held list, then reassigns the same instance so observers fire; pos must be a
        // valid index.
        _editList.value?.removeAt(pos)
        _editList.value = editList.value
    }

    fun addImageItem(item: Uri?) {
        // While editList has no value, its size counts as MAX_PIC and nothing is added, so
        // setEditList must run first.
        if ((editList.value?.size ?: MAX_PIC) < MAX_PIC) {
            item?.let {
                editList.value?.add(it)
                _editList.value = editList.value
            }
        }
    }

    fun addMultipleImageItem(items: List<Uri>, op: () -> Unit) {
        val list = editList.value ?: mutableListOf()
        for (item in items) {
            // With 8 held and 5 given, 2 are added, op runs once and the remaining 3 are dropped.
            if (list.size < MAX_PIC)
                list.add(item)
            else {
                op()
                break
            }
        }
        _editList.value = list
    }

    /**
     * ret code:
     *    0 - add successful
     *    -1 comment already exist
     * */
    fun add(item: CommentItem, newUuid: String): Int {
        if (commentItem != null) {
            return -1
        }
        placeRepository.addComment(newUuid, item)
        // myUuid is set asynchronously, so a put called right afterwards may find it null and skip
        // the repository write.
        getUuid()
        val list = comments.value?.toMutableList() ?: mutableListOf()
        list.add(item)
        setComments(list)
        return 0
    }

    fun put(item: CommentItem) {
        if (myUuid != null) {
            placeRepository.addComment(myUuid!!, item)
        }
        val list = comments.value?.toMutableList() ?: mutableListOf()
        try {
            // If no comment has this userID, the index is -1, the assignment throws and the list
            // stays unchanged.
            val index = list.indexOfFirst { it.userID == item.userID }
            list[index] = item
            setComments(list)
        } catch (e: IndexOutOfBoundsException) {

        }
    }

    fun saveAverageRating() {
        val rate = checkStars()
        placeRepository.setPlaceCountStars(rate)
        placeRepository.setPlaceDetailCountStars(rate)
    }

    fun checkStars(): Float {
        // Stars of 4 and 5 give 9 / 2 = 4.5; an empty or unset list gives 0.
        val sum = comments.value?.sumOf { it.countStars } ?: 0
        return if ((comments.value?.size ?: 0) > 0) {
            sum.toFloat() / (comments.value?.size ?: 0)
        } else 0f
    }

    fun initDataComment() {
        placeRepository.loadPlaceComments(listener)
    }

    companion object {
        const val MAX_PIC = 10
    }
}
