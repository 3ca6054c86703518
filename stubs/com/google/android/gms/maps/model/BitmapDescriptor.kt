// Stand-in for Google Maps SDK com.google.android.gms.maps.model.BitmapDescriptor: the image a
// marker is drawn with. The bitmap is kept so a host or test can look at a marker's icon.
package com.google.android.gms.maps.model

import android.graphics.Bitmap

class BitmapDescriptor internal constructor(val bitmap: Bitmap)
