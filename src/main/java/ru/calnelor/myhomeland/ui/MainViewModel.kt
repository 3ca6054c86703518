/*
 * Exposes place lists and user-session actions to the screen, passing each call to the injected
 * repositories or the user manager. Dependencies come from the user-scoped component during
 * construction, and the two place flows are built from the place repository right after that.
 */
package ru.calnelor.myhomeland.ui

import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import ru.calnelor.myhomeland.App
import ru.calnelor.myhomeland.di.UserManager
import ru.calnelor.myhomeland.model.PlaceDetailItem
import ru.calnelor.myhomeland.model.PlaceItem
import ru.calnelor.myhomeland.repository.MatrixRepositoryImpl
import ru.calnelor.myhomeland.repository.interfaces.PlaceRepository
import ru.calnelor.myhomeland.repository.interfaces.UserRepository

class MainViewModel : ViewModel() {

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var placeRepository: PlaceRepository

    @Inject
    lateinit var matrixRepositoryImpl: MatrixRepositoryImpl

    /**
     * Must stay above the place flow properties, because Kotlin runs initializers in declaration
     * order; placed below them, loadPlaces would read placeRepository before injection and throw.
     */
    init {
        App.instance.appComponent.userManager().userComponent.inject(this)
    }

    val places: Flow<List<PlaceItem>> = loadPlaces()
    val placeDetails: Flow<List<PlaceDetailItem>> = loadPlacesDetail()

    private fun loadPlaces(): Flow<List<PlaceItem>> {
        return placeRepository.loadPlaces()
    }

    private fun loadPlacesDetail(): Flow<List<PlaceDetailItem>> {
        return placeRepository.loadPlacesDetail()
    }

    fun logout() {
        userManager.logout()
    }

    fun setLastPos(lastPos: LatLng) {
        userManager.lastPos = lastPos
    }

    fun getFlag(): String? {
        return userManager.flag
    }

    fun updateUserAvatar() {
        userRepository.updateUserAvatar()
    }

    /**
     * Clears the same user manager flag that getFlag reads, so getFlag returns null afterwards.
     */
    fun setFlagNull() {
        userManager.flag = null
    }

    /**
     * Reading it before anything assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var newGraph: () -> Unit
}
