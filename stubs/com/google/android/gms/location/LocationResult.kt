// Stand-in for Google Play services fused location's com.google.android.gms.location.LocationResult.
package com.google.android.gms.location

import android.location.Location

class LocationResult internal constructor(val lastLocation: Location)
