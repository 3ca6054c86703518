/*
 * Smooth scroller whose snap alignment comes from snapMode. Its speed spreads scrollDuration over
 * the whole vertical scroll range of the list.
 */
package ru.calnelor.myhomeland.ui.region

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

class SnapSmoothScroller(private val view: RecyclerView, private val snapMode: Int, private val scrollDuration: Ref.FloatRef, context: Context) : LinearSmoothScroller(context){

    override fun getVerticalSnapPreference(): Int = snapMode

    override fun getHorizontalSnapPreference(): Int = snapMode

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // For example, 500 divided by a 2000-pixel range gives 0.25 per pixel, so a full-range
        // scroll takes about scrollDuration.
        return scrollDuration.element / view.computeVerticalScrollRange()
    }
}
