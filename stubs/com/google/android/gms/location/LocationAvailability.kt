// Stand-in for Google Play services fused location's com.google.android.gms.location.LocationAvailability.
package com.google.android.gms.location

class LocationAvailability internal constructor(val isLocationAvailable: Boolean)
