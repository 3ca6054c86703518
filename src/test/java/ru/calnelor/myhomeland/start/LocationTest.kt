/*
 * Checks how MainActivity keeps UserManager.lastPos in step with the device position. Each test
 * sets the reported position as a "lat,lng" string in the LocationServices.LOCATION_PROPERTY
 * system property, then moves the looper clock forward. With permission the first fix arrives on
 * start and later fixes arrive periodically. Without permission lastPos keeps the default
 * coordinates until the user grants the permission.
 */
package ru.calnelor.myhomeland.start

import android.Manifest
import android.content.pm.PackageManager
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.calnelor.myhomeland.AppTest
import ru.calnelor.myhomeland.di.UserManager

/** The position MainActivity tracks into UserManager.lastPos. */
class LocationTest : AppTest() {

    private val permissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    /**
     * Read fresh on every access, so each assertion sees the value UserManager holds at that
     * moment.
     */
    private val lastPos get() = app.appComponent.userManager().lastPos
    private val belgorod = LatLng(UserManager.DEFAULT_LATITUDE, UserManager.DEFAULT_LONGITUDE)

    @After
    fun clearLocation() {
        // A system property outlives the test, so it is cleared here to keep the next test from
        // inheriting a position.
        System.clearProperty(LocationServices.LOCATION_PROPERTY)
    }

    @Test
    fun withPermissionTheFixAndThePeriodicUpdatesReachLastPos() {
        shadowOf(app).grantPermissions(*permissions)
        System.setProperty(LocationServices.LOCATION_PROPERTY, "50.3,37.1")
        startApp()
        // The first fix is read as the activity starts, with no need to move the clock.
        assertEquals(LatLng(50.3, 37.1), lastPos)
        System.setProperty(LocationServices.LOCATION_PROPERTY, "50.7,36.4")
        // A changed position is not picked up at 19 s, only once the clock reaches 20 s.
        idleFor(19_000)
        assertEquals(LatLng(50.3, 37.1), lastPos)
        idleFor(1_000)
        assertEquals(LatLng(50.7, 36.4), lastPos)
    }

    @Test
    fun withoutPermissionTheDefaultStaysUntilTheUserGrantsIt() {
        System.setProperty(LocationServices.LOCATION_PROPERTY, "50.3,37.1")
        val main = startApp()
        idleFor(40_000)
        // Even after 40 s without permission, lastPos still holds the default.
        assertEquals(belgorod, lastPos)
        // On start the activity asked for location permission with request code 702.
        assertEquals(702, shadowOf(main).lastRequestedPermission.requestCode)

        // A denial leaves the default in place.
        main.onRequestPermissionsResult(702, permissions, intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        idleFor(40_000)
        assertEquals(belgorod, lastPos)

        // The shadow grant comes before the result callback, so the app holds the permission when
        // the granted result arrives.
        shadowOf(app).grantPermissions(*permissions)
        main.onRequestPermissionsResult(702, permissions, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        // idle() is enough: once granted, the fix is read at once, without waiting for the
        // periodic update.
        idle()
        assertEquals(LatLng(50.3, 37.1), lastPos)
    }
}
