// Stand-in for the image carousel library's org.imaginativeworld.whynotimagecarousel.utils.Utils
// (not served).
package org.imaginativeworld.whynotimagecarousel.utils

import android.content.Context
import android.util.TypedValue

object Utils {
    /** [sp] scaled-pixels in pixels for [context]'s display and font scale. */
    @JvmStatic
    fun spToPx(sp: Int, context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), context.resources.displayMetrics)
}
