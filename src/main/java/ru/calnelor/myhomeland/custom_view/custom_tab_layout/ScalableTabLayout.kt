/*
 * Sets each tab's minimum width to an equal share of the width offered to this layout, then lets
 * TabLayout measure as usual.
 */
package ru.calnelor.myhomeland.custom_view.custom_tab_layout

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.view.children
import com.google.android.material.tabs.TabLayout

class ScalableTabLayout : TabLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Takes the first child as the container of tab views; the cast throws ClassCastException
        // if that child is not a ViewGroup.
        val tabs = getChildAt(0) as ViewGroup
        if (tabs.childCount > 0) {
            // Share the available width equally, spreading the remainder over the first tabs
            val availableWidth = MeasureSpec.getSize(widthMeasureSpec)
            // Example: 1000 px over 3 tabs gives interval 333 and remainder 1, so minimum widths
            // are 334, 333, 333, summing to 1000.
            val interval = availableWidth / tabs.childCount
            var remainder = availableWidth % tabs.childCount

            for (tabView in tabs.children) {
                if (remainder > 0) {
                    tabView.minimumWidth = interval + 1
                    remainder--
                } else {
                    tabView.minimumWidth = interval
                }
            }
        }

        // The minimum widths are set before this call so they apply in the same measure pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
