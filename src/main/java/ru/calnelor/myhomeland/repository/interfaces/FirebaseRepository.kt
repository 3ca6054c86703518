/*
 * Declares the Firebase-backed source for categories, places, place details and regions. Its loads
 * are either one-shot suspend calls or Flow streams whose observe flag defaults to false. Paired
 * set/remove methods expose raw ValueEventListener subscriptions.
 */
package ru.calnelor.myhomeland.repository.interfaces

import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.flow.Flow
import ru.calnelor.myhomeland.model.CategoryItem
import ru.calnelor.myhomeland.model.PlaceDetailItem
import ru.calnelor.myhomeland.model.PlaceItem
import ru.calnelor.myhomeland.model.RegionItem

interface FirebaseRepository {

    suspend fun setWeight()

    /**
     * Загрузка списка категорий
     */
    suspend fun loadCategories(): List<CategoryItem>

    /**
     * Загрузка списка мест
     */
    fun loadPlaces(observe: Boolean = false): Flow<List<PlaceItem>>

    /**
     * Загрузка подробных данных мест
     */
    suspend fun loadPlaceDetails(observe: Boolean = false): Flow<List<PlaceDetailItem>>

    /**
     * Загрузка списка регионов
     */
    suspend fun loadRegions(): List<RegionItem>

    /**
     * Callers pass the same listener instance to the matching remove method to stop receiving
     * updates.
     */
    fun setRegionListener(listener: ValueEventListener)

    fun removeRegionListener(listener: ValueEventListener)

    fun setCategoryListener(listener: ValueEventListener)

    fun removeCategoryListener(listener: ValueEventListener)

    fun setCompilationListener(listener: ValueEventListener)

    fun removeCompilationListener(listener: ValueEventListener)
}
