/*
 * Keeps one app-wide user state: a lazily built UserComponent, profile fields copied from the
 * Firebase signed-in user, the last map position and selected-place fields. userJustLoggedIn swaps
 * in a fresh component, and logout resets the profile and position fields to their defaults.
 */
package ru.calnelor.myhomeland.di

import com.google.android.gms.maps.model.LatLng
import com.google.firebase.auth.FirebaseAuth
import javax.inject.Inject
import javax.inject.Singleton
import ru.calnelor.myhomeland.di.components.UserComponent

@Singleton
class UserManager @Inject constructor(
    private val userComponentFactory: UserComponent.Factory
) {

    companion object {
        const val DEFAULT_LATITUDE = 50.591508
        const val DEFAULT_LONGITUDE = 36.58689
    }

    /**
     * Null until userComponent is first read or userJustLoggedIn runs; readable anywhere but set
     * only inside this class.
     */
    var _userComponent: UserComponent? = null
        private set

    // Created on first access; fills the user data from the signed-in Firebase user
    val userComponent: UserComponent
        get() = _userComponent ?: userComponentFactory.create().also {
            val currentUser = FirebaseAuth.getInstance().currentUser
            // With no signed-in user, the profile fields keep whatever values they already hold.
            if (currentUser != null) {
                userId = currentUser.uid
                logined = true
                photoUrl = currentUser.photoUrl?.toString() ?: ""
                username = currentUser.displayName ?: ""
                email = currentUser.email ?: ""
            }
        }.also { _userComponent = it }

    var currentToken: String? = null
    var logined = false
    var userId = ""
    var photoUrl = ""
    var username = ""
    var email = ""
    var lastPos = LatLng(DEFAULT_LATITUDE, DEFAULT_LONGITUDE)


    var flag: String? = null
    var placePhoto = ""
    var colorCategory = 0
    var placeId = ""
    var comment = ""


    fun logout() {
        logined = false
        userId = ""
        placeId = ""
        photoUrl = ""
        username = ""
        lastPos = LatLng(DEFAULT_LATITUDE, DEFAULT_LONGITUDE)
    }

    /**
     * Replaces the component without reading Firebase, so the getter copies profile fields only
     * when _userComponent is null.
     */
    fun userJustLoggedIn() {
        _userComponent = userComponentFactory.create()
    }
}
