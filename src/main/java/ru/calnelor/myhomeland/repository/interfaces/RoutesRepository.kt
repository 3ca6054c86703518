/*
 * Declares storage for user routes and for the places a user marks for routing. Routes are
 * created, read and deleted through suspend calls. Flows stream added place ids and route
 * contents, and listener pairs deliver live updates.
 */
package ru.calnelor.myhomeland.repository.interfaces

import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.flow.Flow
import ru.calnelor.myhomeland.ui.route.RouteItem

interface RoutesRepository {

    /**
     * Загрузка идентификаторов мест, добавленных в маршруты
     */
    fun loadAddedPlaces(): Flow<List<String>>

    /**
     * Pass the same listener instance to removeAddedRoutesListener to unsubscribe.
     */
    fun setAddedRoutesListener(addedPlaceListener: ValueEventListener)

    fun removeAddedRoutesListener(addedPlaceListener: ValueEventListener)

    /**
     * сохранение мест маршрута
     */
    suspend fun savePlaces(id: String, places: List<String>)

    /**
     * Checks by route name, unlike getRoute and loadRoute, which look up by id. The answer comes
     * as a Flow rather than a suspend result.
     */
    fun routeExist(name: String): Flow<Boolean>

    /**
     * сохранение маршрута
     */
    suspend fun saveRoute(route: RouteItem)

    /**
     * добавление места в маршруты
     */
    fun addToRoutes(placeId: String)

    /**
     * Удаление места из маршрутов
     */
    fun removeFromRoutes(placeId: String)

    /**
     * загрузка собственных маршрутов пользователя
     */
    suspend fun loadUserRoutes(): List<RouteItem>

    /**
     * удаление маршрута
     */
    suspend fun deleteRoute(routeId: String)

    /**
     * Both the id and the result are nullable, so callers must handle a null route.
     */
    suspend fun getRoute(idRoute: String?): RouteItem?

    fun loadRoute(id: String, observe: Boolean = false): Flow<RouteItem?>

    /**
     * Both the map and its values are nullable.
     */
    fun savePlaceForRoutes(places: Map<String, String?>?)

    /**
     * The key is nullable here as well. Pass the same key and listener instance to
     * removeRoutePlacesListener.
     */
    fun setRoutePlacesListener(key: String?, listener: ValueEventListener)

    fun removeRoutePlacesListener(key: String?, listener: ValueEventListener)
}
