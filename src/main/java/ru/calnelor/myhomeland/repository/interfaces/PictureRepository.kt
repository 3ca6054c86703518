package ru.calnelor.myhomeland.repository.interfaces

import com.google.firebase.database.ValueEventListener

/**
 * Функционал для работы с фотографиями места
 *
 */
interface PictureRepository {

    /**
     * Сохранение ссылки на фотографию места
     */
    fun uploadPictureUrl(placeId: String, uid: String, url: String)

    /**
     * Сохранение id пользователя, добавившего фотографию места
     */
    fun uploadPictureUserId(placeId: String, uid: String, userId: String?)

    /**
     * слушатель событий для изменений в фотографиях места
     */
    fun setPhotoListener(placeId: String, listener: ValueEventListener)

    /**
     * удаление слушателя с фотографий места
     *
     */
    fun removePhotoListener(listener: ValueEventListener)

    /**
     * Слушатель неподтвержденных фотографий, добавленных в место
     */
    fun setUnconfirmedPhotoListener(placeId: String, listenerNewPhotos: ValueEventListener)

    /**
     * Удаление слушателя неподтвержденных фотографий
     */
    fun removeUnconfirmedPhotoListener(listenerNewPhotos: ValueEventListener)
}
