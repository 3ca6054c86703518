/*
 * Exposes a place's comments and the current user's comment photos to the UI as LiveData.
 * initDataComment hands the listener to PlaceRepository. Each snapshot the listener receives is
 * filtered, then published through loadDataPhoto and setComments. The filter reads the user ID
 * from the injected UserManager, so injection in init must finish before any snapshot arrives.
 * checkStars averages whatever comment list was last published.
 */
package ru.calnelor.myhomeland.ui.placedetail

import android.app.Application
import android.net.Uri

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

import javax.inject.Inject

import ru.calnelor.myhomeland.App
import ru.calnelor.myhomeland.di.UserManager
import ru.calnelor.myhomeland.model.CommentItem
import ru.calnelor.myhomeland.repository.interfaces.PlaceRepository
import ru.calnelor.myhomeland.repository.interfaces.UserRepository

class PlaceDetailCommentViewModel(application: Application) : AndroidViewModel(application) {
    @Inject
    lateinit var placeRepository: PlaceRepository

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var userManager: UserManager

    val MAX_PIC = 10
    var items: MutableList<CommentItem> = mutableListOf()
    var photoForDatabase: MutableList<String> = mutableListOf()

    private val _itemsPhoto = MutableLiveData<MutableList<Uri>>()
    val itemsPhoto: LiveData<MutableList<Uri>>
        get() = _itemsPhoto

    private val _comments = MutableLiveData<List<CommentItem>>()
    val comments: LiveData<List<CommentItem>>
        get() = _comments

    init {
        // Fills the three lateinit fields; reading any of them before this line throws
        // UninitializedPropertyAccessException.
        getApplication<App>().appComponent.userManager().userComponent.inject(this)
    }

    private val listener = object : ValueEventListener {
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            val newComments = mutableListOf<CommentItem>()

            // Only approved comments and the current user's own comments are shown
            dataSnapshot.children.forEach { data ->
                val comment = data.getValue(CommentItem::class.java)
                comment?.let {
                    // The let above skips comments that getValue returns as null, and this check
                    // drops other users' unapproved comments.
                    if (it.check || it.userID == userManager.userId) {
                        newComments.add(comment)
                    }
                }
            }

            // Posts an empty photo list. If the current user has a comment in the snapshot, its
            // photos replace it below.
            loadDataPhoto(null)

            // Only the user's first matching comment supplies photos; if its photos field is null,
            // an empty list is posted again.
            newComments.firstOrNull { it.userID == userManager.userId }?.let { comment ->
                val imageUris =
                    comment.photos?.let { photos -> photos.map { Uri.parse(it) } }
                loadDataPhoto(imageUris)
            }

            setComments(newComments)
        }

        override fun onCancelled(databaseError: DatabaseError) {
            //failed to read value
        }
    }

    fun getUuid() {
    }

    fun loadDataPhoto(data: List<Uri>?) {
        // A null argument becomes a new empty list, so observers never receive null from this
        // method.
        _itemsPhoto.value = data?.toMutableList() ?: mutableListOf()
    }

    fun setComments(data: MutableList<CommentItem>) {
        _comments.value = data
    }

    fun checkStars(): Float {
        var sumStars = 0
        comments.value?.forEach {
            sumStars += it.countStars
        }
        // Mean rating, e.g. stars 4 and 5 over two comments give 9 / 2 = 4.5; an empty or unset
        // list returns 0 instead of dividing by zero.
        return if ((comments.value?.size ?: 0) > 0) sumStars.toFloat() / (comments.value?.size
            ?: 0) else 0F
    }

    fun getUserId(): String {
        return userManager.userId
    }

    fun initDataComment() {
        // The empty photo list is posted right after the listener is registered and stays until a
        // snapshot replaces it.
        placeRepository.loadPlaceComments(listener)
        loadDataPhoto(mutableListOf())
    }
}
