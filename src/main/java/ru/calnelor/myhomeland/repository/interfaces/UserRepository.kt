package ru.calnelor.myhomeland.repository.interfaces

import android.net.Uri
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.flow.Flow

/**
 * Place ids are plain strings.
 */
interface UserRepository {

    /**
     * Удаление токена пользователя
     */
    fun removeToken()

    /**
     * Pair this with removeAddedPlacesListener, using the same instance.
     */
    fun setAddedPlacesListener(addedPlacesListener: ValueEventListener)

    fun removeAddedPlacesListener(addedPlacesListener: ValueEventListener)

    /**
     * Emits favorite place ids as a list.
     */
    fun getFavoritesFlow(): Flow<List<String>>

    /**
     * Сохранение id места в избранное
     */
    fun addToFavorites(id: String)

    /**
     * Удаление id места из избранного
     */
    fun removeFromFavorites(id: String)

    /**
     * Добавление заявки в список рассматриваемых
     */
    fun addConsideredPlace(id: String)

    /**
     * Not suspend and may return null, so check the key before using it.
     */
    fun getConsiderationKey(): String?

    /**
     * Удаление заявки из списка рассматриваемых
     *
     */
    fun removeConsideredPlace(id: String)

    /**
     * Добавление заявки в список отвергнутых
     */
    fun addRejectedPlace(id: String)

    /**
     * Удаление из списка отклоненных заявки
     *
     */
    fun removeRejectedPlace(id: String)

    /**
     * Установка слушателя для изменения списка рассматриваемых заявок
     */
    fun setConsideredPlacesListener(dataListener: ValueEventListener)

    /**
     * Удаление слушателя
     *
     */
    fun removeConsideredPlacesListener(dataListener: ValueEventListener)

    /**
     * Загрузка списка рассматриваемых заявок
     */
    fun loadConsideredPlaces(observe: Boolean): Flow<List<String>>

    /**
     * Установка слушателя для изменения списка отклоненных заявок
     */
    fun setRejectedPLaceListener(dataListener: ValueEventListener)

    /**
     * Удаление слушателя
     *
     */
    fun removeRejectedPLaceListener(dataListener: ValueEventListener)

    /**
     * Слушатель избранного пользователя
     */
    fun setFavoriteListener(listener: ValueEventListener)

    /**
     * Удаление слушателя избранного пользователя
     *
     */
    fun removeFavoriteListener(listener: ValueEventListener)

    /**
     * Проверка на наличие места в избранном пользователя
     */
    suspend fun checkPlaceIsFavorite(placeId: String): Boolean

    /**
     * Проверка на наличие места в рассмотрении пользователя
     */
    suspend fun checkPlaceIsAdded(placeId: String): Boolean
    /**
     * Suspends and may return null, so callers must handle a missing id.
     */
    suspend fun getUserCommitId(): String?

    /**
     * Сохранение аватара пользователя
     */
    fun savePicture(downloadUri: Uri)

    /**
     * метод обновления аватара пользователя
     */
    fun updateUserAvatar()
}
