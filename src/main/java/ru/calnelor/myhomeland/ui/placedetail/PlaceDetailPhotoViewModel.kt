/*
 * Gathers one place's confirmed photos, the current user's pending photos and its videos from
 * Firebase Realtime Database into one file list, and keeps a separate list of local photo Uris the
 * user has picked. Two listeners registered through the repository post into itemsPhoto and
 * itemsUnconfirmedPhoto, and a callback flow reads videos. combine merges the latest three lists
 * and passes them to loadDataFile, which drops repeated URLs. Nothing reaches itemsFile until
 * initDataPhotos has been called and each of the three sources has emitted once.
 */
package ru.calnelor.myhomeland.ui.placedetail

import android.app.Application
import android.net.Uri
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseException
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener

import javax.inject.Inject

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn

import ru.calnelor.myhomeland.App
import ru.calnelor.myhomeland.di.UserManager
import ru.calnelor.myhomeland.model.FileItem
import ru.calnelor.myhomeland.model.PhotoItem
import ru.calnelor.myhomeland.model.VideoItem
import ru.calnelor.myhomeland.repository.interfaces.PictureRepository

/**
 * Класс, наследуемый от [AndroidViewModel]
 *
 * @param app [Application] - приложение
 */
class PlaceDetailPhotoViewModel(app: Application) : AndroidViewModel(app) {
    @Inject
    lateinit var database: DatabaseReference

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var pictureRepository: PictureRepository

    /**
     * Both IDs are copied from userManager in init, so they keep the values present when the view
     * model was created.
     */
    var placeId: String
    var idUser: String

    private val _itemsFile = MutableLiveData<List<FileItem>>()
    val itemsFile: LiveData<List<FileItem>>
        get() = _itemsFile

    /**
     * The same list instance is kept and grown in place by addItem, then set again so observers
     * are notified.
     */
    private val _itemsNewPhoto = MutableLiveData<MutableList<Uri>>()
    val itemsNewPhoto: LiveData<MutableList<Uri>>
        get() = _itemsNewPhoto
    /**
     * Written by the database listeners with postValue, so updates may come from any thread.
     */
    val itemsPhoto: MutableLiveData<List<PhotoItem>> = MutableLiveData()
    val itemsUnconfirmedPhoto: MutableLiveData<List<PhotoItem>> = MutableLiveData()

    private val listener: ValueEventListener
    private val listenerNewPhotos: ValueEventListener

    init {
        // Injection must run before the reads of userManager below and before the video flow
        // touches database; lateinit fields throw if read earlier.
        getApplication<App>().appComponent.userManager().userComponent.inject(this)
        placeId  = userManager.placeId
        idUser = userManager.userId

        // Merge order is confirmed photos, then pending photos, then videos. An empty database
        // node still emits an empty list, so the merge can proceed.
        combine(itemsPhoto.asFlow(), itemsUnconfirmedPhoto.asFlow(), initDataVideo()) { photo, unconfirmedPhoto, video ->
                val files = ArrayList<FileItem>()
                files.addAll(photo)
                files.addAll(unconfirmedPhoto)
                files.addAll(video)
                // This runs in viewModelScope on the main dispatcher, so loadDataFile may set the
                // LiveData value directly.
                loadDataFile(files)
            }
            .launchIn(viewModelScope)

        listener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                val values = ArrayList<PhotoItem>()
                // A child that fails to convert throws DatabaseException; it is logged and
                // skipped, so the other entries still load.
                for (snapshot in dataSnapshot.children) {
                    try {
                        // An entry may be a bare URL string or a full object. A string becomes an
                        // item whose URL is also its preview, with the flag false.
                        if (snapshot.value is String) {
                            val url = snapshot.getValue(String::class.java) ?: ""
                            values.add(
                                PhotoItem(url, url, false)
                            )
                        } else {
                            // A null object becomes an empty placeholder item rather than being
                            // dropped.
                            values.add(snapshot.getValue(PhotoItem::class.java) ?: PhotoItem("", "", false))
                        }
                    } catch (e: DatabaseException) {
                        Log.e("photo", e.message ?: "")
                    }
                }
                itemsPhoto.postValue(values)
            }

            override fun onCancelled(databaseError: DatabaseError) {}
        }

        listenerNewPhotos = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                val images = ArrayList<PhotoItem>()
                for (snapshot in dataSnapshot.children) {
                    // Each child is read as a map with userId and url keys. Only the current
                    // user's entries are kept, so a user sees only their own pending uploads.
                    if (((snapshot.value as HashMap<*, *>)["userId"]) == idUser) {
                        // Pending photos get an empty preview and the flag true, which marks them
                        // apart from confirmed ones.
                        images.add(PhotoItem((snapshot.value as HashMap<*, *>)["url"].toString(), "", true))
                    }
                }
                itemsUnconfirmedPhoto.postValue(images)
            }

            override fun onCancelled(databaseError: DatabaseError) {}
        }
    }

    fun loadDataFile(data: List<FileItem>) {
        // distinctBy keeps the first item for each URL. For example, [A confirmed, A pending, V]
        // becomes [A confirmed, V].
        _itemsFile.value = data.distinctBy {
            it.url
        }
    }

    fun loadDataNewPhoto(data: MutableList<Uri>) {
        _itemsNewPhoto.value = data
    }

    /**
     * Функция, которая инициализирует получение данных фотографий
     */
    fun initDataPhotos() {
        // itemsFile only starts emitting after this call.
        pictureRepository.setPhotoListener(placeId, listener)
        pictureRepository.setUnconfirmedPhotoListener(placeId, listenerNewPhotos)
    }

    /**
     * Функция, которая объединяет списки фотографий и передаёт их в [loadDataFile]
     *
     * @param [data] первый [List] фотографий
     * @param [data2] второй [List] фотографий
     */
    fun loadData(
        data: List<PhotoItem>,
        data2: List<PhotoItem>
    ) {
        // When URLs repeat, items from data are kept and those from data2 are dropped.
        val images = ArrayList<PhotoItem>()
        images.addAll(data)
        images.addAll(data2)

        loadDataFile(images)
    }

    fun items(): MutableList<Uri>? {
        // A copy is returned, so callers can change it without touching the list held in the
        // LiveData.
        return itemsNewPhoto.value?.toMutableList()
    }

    fun item(pos: Int): Uri {
        // An out-of-range pos throws. The empty Uri is returned only when no list exists yet.
        return itemsNewPhoto.value?.get(pos) ?: Uri.parse("")
    }

    /**
     * Функция, которая добавляет новую фотографию в список фотографий
     *
     * @param item [Uri] нового фото
     */
    fun addItem(item: Uri) {
        // The first call creates the list, and later calls append to the same list.
        val list = _itemsNewPhoto.value ?: ArrayList()
        list.add(item)
        loadDataNewPhoto(list)
    }

    fun addVideo(item: Uri) {
        val list = itemsFile.value?.toMutableList() ?: mutableListOf()
        // The picked video is marked with the flag true, unlike videos read from the database.
        list.add(VideoItem(item.toString(), true))
        loadDataFile(list)
    }

    private var listenerVideo: ValueEventListener? = null

    /**
     * Функция, которая прослушивает данные о видеороликах, принадлежащих объекту
     *
     * @return [Flow] загруженных видеороликов
     */
    private fun initDataVideo(): Flow<List<VideoItem>> = callbackFlow {
        // Videos are read from placeVideo/<placeId>.
        val reference = database.child("placeVideo").child(placeId)

        listenerVideo = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                val videos = ArrayList<VideoItem>()
                for (snapshot in dataSnapshot.children) {
                    val value = snapshot.getValue(ru.calnelor.myhomeland.ui.newplace.VideoItem::class.java)!!
                    // Each entry is converted to the model VideoItem with the flag false, and a
                    // missing preview becomes empty.
                    videos.add(VideoItem(value.video, false, value.preview ?: ""))
                }
                // trySend is used because it does not suspend, so it can be called from the
                // callback.
                trySend(videos)
            }

            override fun onCancelled(databaseError: DatabaseError) {}
        }

        listenerVideo?.let { reference.addValueEventListener(it) }

        // The listener stays attached until the collector is cancelled, which happens here when
        // viewModelScope is cleared.
        awaitClose {
            listenerVideo?.let { reference.removeEventListener(it) }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Only the repository listeners are removed here. The video listener is removed by
        // awaitClose.
        pictureRepository.removePhotoListener(listener)
        pictureRepository.removeUnconfirmedPhotoListener(listenerNewPhotos)
    }

    /**
     * Hands the URL of a pending picture, stored under uid, to the repository.
     */
    fun saveUnconfirmedImage(placeId: String, uid: String, url: String) {
        pictureRepository.uploadPictureUrl(placeId, uid, url)
    }

    /**
     * Records which user uploaded the pending picture stored under uid.
     */
    fun saveUnconfirmedImageUserId(placeId: String, uid: String, userId: String?) {
        pictureRepository.uploadPictureUserId(placeId, uid, userId)
    }
}
