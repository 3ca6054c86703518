/*
 * Backs a place-detail screen. It injects its repositories, takes the current place id from
 * UserManager and exposes favorite and added flags as LiveData. It forwards favorite, route and
 * considered-place actions to the repositories. initData loads both flags, and the setters let the
 * screen change them locally after an action.
 */
package ru.calnelor.myhomeland.ui.placedetail

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

import ru.calnelor.myhomeland.App
import ru.calnelor.myhomeland.di.UserManager
import ru.calnelor.myhomeland.repository.interfaces.PlaceRepository
import ru.calnelor.myhomeland.repository.interfaces.RoutesRepository
import ru.calnelor.myhomeland.repository.interfaces.UserRepository

class PlaceDetailInfoViewModel(app: Application) : AndroidViewModel(app) {

    @Inject
    lateinit var placeRepository: PlaceRepository

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var routesRepository: RoutesRepository

    /**
     * Kotlin runs init blocks in declaration order, so this injection must come before the block
     * below that reads userManager, or that read fails on an uninitialized lateinit.
     */
    init {
        getApplication<App>().appComponent.userManager()
            .userComponent
            .inject(this)
    }

    var placeId: String

    init {
        placeId = userManager.placeId
    }

    private val _isAdded = MutableLiveData(false)
    val isAdded: LiveData<Boolean>
        get() = _isAdded

    private val _isFav = MutableLiveData(false)
    val isFav: LiveData<Boolean>
        get() = _isFav

    /**
     * A null answer from the repository counts as false. setValue must run on the main thread, so
     * this suspend call needs a main-thread coroutine.
     */
    suspend fun initData() {
        setFavorite(userRepository.checkPlaceIsFavorite(placeId) ?: false)
        setAdded(userRepository.checkPlaceIsAdded(placeId) ?: false)
    }

    fun setAdded(data: Boolean) {
        _isAdded.value = data
    }

    fun setFavorite(data: Boolean) {
        _isFav.value = data
    }

    /**
     * Returns with no change when no rejected place has this id; otherwise it moves the place from
     * rejected to considered in both the user's records and the place store.
     */
    suspend fun saveToConsidered(id: String) {
        val place = placeRepository.loadRejectedPlace(id) ?: return
        userRepository.addConsideredPlace(id)
        userRepository.removeRejectedPlace(id)
        placeRepository.setConsideredPlace(place.toConsideredPlace())
        placeRepository.removeRejectedPlace(id)
    }

    fun removeFromRoutes(placeId: String) {
        routesRepository.removeFromRoutes(placeId)
    }

    fun addToRoutes(placeId: String) {
        routesRepository.addToRoutes(placeId)
    }

    /**
     * Only changes the place's counter. The user's favorite list is changed separately by
     * removeFromFavorites.
     */
    fun decFavorites(placeId: String) {
        placeRepository.decrementFavorites(placeId)
    }

    fun removeFromFavorites(placeId: String) {
        userRepository.removeFromFavorites(placeId)
    }

    fun addToFavorites(placeId: String) {
        userRepository.addToFavorites(placeId)
    }

    fun incFavorites(placeId: String) {
        placeRepository.incrementFavorites(placeId)
    }

}
