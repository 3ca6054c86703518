/*
 * Checks Android runtime permissions against their granted state;
 * checkLocationPermissions(Activity) and checkPermissions also ask the user for whichever are
 * missing. Those two return false as soon as the request starts, because the answer arrives later
 * through the activity's permission result callback under LOCATION_PERMISSIONS or
 * MULTIPLE_PERMISSIONS. The Context variant of checkLocationPermissions only checks and never
 * prompts.
 */
package ru.calnelor.myhomeland.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionUtils {
    /**
     * These request codes are passed to requestPermissions so the result callback can tell which
     * request it is answering.
     */
    const val MULTIPLE_PERMISSIONS = 701
    const val LOCATION_PERMISSIONS = 702
    fun checkPermission(activity: Activity, name: String): Boolean {
        return ContextCompat.checkSelfPermission(
            activity, name
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun checkPermission(context: Context, name: String): Boolean {
        return ContextCompat.checkSelfPermission(
            context, name
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Requests only the location permissions not yet granted, coarse and fine. Returns true
     * without any prompt when both are already granted.
     */
    fun checkLocationPermissions(
        activity: Activity
    ): Boolean {
        val demandedPermission = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        val permissionList = mutableListOf<String>()
        demandedPermission.forEach {
            if (!checkPermission(activity, it)) {
                permissionList.add(it)
            }
        }
        if (permissionList.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                activity,
                permissionList.toTypedArray(),
                LOCATION_PERMISSIONS
            )
            return false
        }
        return true
    }

    fun checkLocationPermissions(
        context: Context
    ): Boolean {
        val demandedPermission = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        val permissionList = mutableListOf<String>()
        demandedPermission.forEach {
            if (!checkPermission(context, it)) {
                permissionList.add(it)
            }
        }
        return permissionList.isEmpty()
    }

    /**
     * An empty permissions array leaves the missing list empty and returns true without making a
     * request.
     */
    fun checkPermissions(
        activity: Activity,
        permissions: Array<String>
    ): Boolean {
        val permissionList = mutableListOf<String>()
        permissions.forEach {
            if (!checkPermission(activity, it)) {
                permissionList.add(it)
            }
        }
        if (permissionList.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                activity,
                permissionList.toTypedArray(),
                MULTIPLE_PERMISSIONS
            )
            return false
        }
        return true
    }
}
