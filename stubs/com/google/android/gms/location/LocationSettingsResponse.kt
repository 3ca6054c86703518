// Stand-in for Google Play services fused location's
// com.google.android.gms.location.LocationSettingsResponse: the answer that the settings suit.
package com.google.android.gms.location

class LocationSettingsResponse internal constructor()
