// Stand-in for Google Play services fused location's com.google.android.gms.location.SettingsClient.
package com.google.android.gms.location

import android.content.Context
import android.location.LocationManager
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class SettingsClient internal constructor(private val context: Context) {
    /**
     * Succeeds when the device has a location provider on (GPS, or network for requests that do
     * not ask for high accuracy); otherwise fails with ApiException RESOLUTION_REQUIRED.
     */
    fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val needsGps = request.requests.any { it.priority == LocationRequest.PRIORITY_HIGH_ACCURACY }
        val satisfied = manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            (!needsGps && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
        return if (satisfied) Tasks.forResult(LocationSettingsResponse())
        else Tasks.forException(
            ApiException(Status(CommonStatusCodes.RESOLUTION_REQUIRED, "Location settings are not satisfied"))
        )
    }
}
