package ru.calnelor.myhomeland.repository.interfaces

import kotlinx.coroutines.flow.Flow

/**
 * Favorites are handled as plain place id strings.
 */
interface FavoriteRepository {

    /**
     * Сохранение места в избранное
     */
    suspend fun add(placeId: String)

    /**
     * Получение списка избранного
     */
    fun loadAll(): Flow<List<String>>

    /**
     * Удаление из списка избранного
     */
    suspend fun remove(placeId: String)
}
