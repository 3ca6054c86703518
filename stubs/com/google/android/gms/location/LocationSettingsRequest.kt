// Stand-in for Google Play services fused location's
// com.google.android.gms.location.LocationSettingsRequest (+ Builder): the requests whose needs the
// device settings are checked against.
package com.google.android.gms.location

class LocationSettingsRequest internal constructor(internal val requests: List<LocationRequest>) {
    class Builder {
        private val requests = mutableListOf<LocationRequest>()

        fun addLocationRequest(request: LocationRequest): Builder = apply { requests.add(request) }

        fun build(): LocationSettingsRequest = LocationSettingsRequest(requests.toList())
    }
}
