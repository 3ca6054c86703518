package ru.calnelor.myhomeland.repository.interfaces

import com.google.android.gms.tasks.Task
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.flow.Flow
import ru.calnelor.myhomeland.model.CommentItem
import ru.calnelor.myhomeland.model.PhotoItem
import ru.calnelor.myhomeland.model.PlaceConsideredItem
import ru.calnelor.myhomeland.model.PlaceDetailItem
import ru.calnelor.myhomeland.model.PlaceItem
import ru.calnelor.myhomeland.model.PlaceRejectedItem
import ru.calnelor.myhomeland.ui.newplace.PlaceType

/**
 * интерфейс репозитория касающегося места в целом, в любом состоянии
 *
 *
 */
interface PlaceRepository {

    /**
     * Сохранение заявки на рассмотрение
     */
    fun setConsideredPlace(placeConsideredItem: PlaceConsideredItem)

    /**
     * загрузка заявки по id
     */
    suspend fun loadConsideredPlace(id: String): PlaceConsideredItem?

    /**
     * Флоу загрузки списка заявок на рассмотрении
     */
    fun loadConsideredPlaces(observe: Boolean): Flow<List<PlaceConsideredItem>>

    /**
     * Загрузка списка мест
     */
    fun loadPlaces(): Flow<List<PlaceItem>>

    /**
     * Сохранение фотографий места
     */
    fun savePhotos(uid: String, photos: List<String>): Flow<Boolean>

    /**
     * Установка количества звезд места
     */
    fun setPlaceCountStars(countStars: Float)

    /**
     * Установка количества звезд в подробных данных места
     */
    fun setPlaceDetailCountStars(countStars: Float)

    /**
     * Pass the same path, id and listener to removeMarkerInfoListener so it refers to the same
     * listener.
     */
    fun setMarkerInfoListener(path: String, id: String, listener: ValueEventListener)

    fun removeMarkerInfoListener(path: String, id: String, listener: ValueEventListener)

    /**
     * увеличение счетчика количества избранного
     */
    fun incrementFavorites(id: String)

    /**
     * уменьшение счетчика количества избранного
     */
    fun decrementFavorites(id: String)

    /**
     * Увеличение количества просмотров
     */
    fun incrementViews()

    /**
     * Pair this with removePlaceDetailListener, using the same instance.
     */
    fun setPlaceDetailListener(listener: ValueEventListener)

    fun removePlaceDetailListener(listener: ValueEventListener)

    /**
     * newUuid comes apart from item. getCommentUid can return null, so check it before calling.
     */
    fun addComment(newUuid: String, item: CommentItem)

    /**
     * Загрузка id для комментария
     */
    suspend fun getCommentUid(): String?

    /**
     * Загрузка подробных данных мест
     */
    fun loadPlacesDetail(): Flow<List<PlaceDetailItem>>

    suspend fun isAdded(id: String): Boolean

    fun loadPlaceComments(listener: ValueEventListener)

    /**
     * Emits a Flow rather than a single value. The type picks which place state is read.
     */
    suspend fun loadPlace(type: PlaceType, id: String): Flow<PlaceItem>

    suspend fun loadPlaceVideo(id: String): List<String>

    suspend fun loadPlacePhotos(id: String): List<PhotoItem>

    /**
     * Not suspend and returns nothing, so callers cannot wait for the removal.
     */
    fun removePlacePhotos(id: String)

    /**
     * type defaults to PlaceType.NEW, so callers for any other state must pass it. Returns null
     * when nothing is loaded.
     */
    suspend fun loadPlaceDetail(id: String, type: PlaceType = PlaceType.NEW): PlaceDetailItem?

    suspend fun loadPlace(): PlaceItem?

    suspend fun loadPlaceWithDetail(type: PlaceType, id: String): Flow<Pair<PlaceItem?, PlaceDetailItem?>>

    /**
     * uid is given apart from placeDetail.
     */
    fun setPlaceDetail(uid: String, placeDetail: PlaceDetailItem)

    /**
     * Returns a Task, so callers can react when the write completes. index is a String, not a
     * number.
     */
    fun setPlacePhoto(id: String, index: String, path: String): Task<Void>

    /**
     * Слушатель отвергнутых мест
     */
    fun setRejectedPlacesListener(rejectedListener: ValueEventListener)

    /**
     * Removes a listener added by setRejectedPlacesListener. Pass the same instance.
     */
    fun removeRejectedPlacesListener(rejectedListener: ValueEventListener)

    /**
     * Pair this with removeConsideredPlacesListener.
     */
    fun setConsideredPlacesListener(consideredListener: ValueEventListener)

    fun removeConsideredPlacesListener(consideredListener: ValueEventListener)

    /**
     * Returns null when nothing is loaded for this id.
     */
    suspend fun loadRejectedPlace(id: String): PlaceRejectedItem?

    /**
     * Удаление отвергнутых мест по id места
     */
    fun removeRejectedPlace(id: String)
}
