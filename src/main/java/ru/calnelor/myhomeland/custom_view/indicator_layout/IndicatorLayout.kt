package ru.calnelor.myhomeland.custom_view.indicator_layout

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

/**
 * A row of page dots; the dot of the current page is white, the others pale.
 */
class IndicatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val dotSize = (DOT_DP * resources.displayMetrics.density).toInt()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun setIndicatorCount(count: Int) {
        removeAllViews()
        repeat(count) {
            addView(View(context).apply {
                background = GradientDrawable().apply { shape = GradientDrawable.OVAL }
            }, LayoutParams(dotSize, dotSize).apply {
                marginStart = dotSize / 2
                marginEnd = dotSize / 2
            })
        }
        selectCurrentPosition(0)
    }

    /**
     * A position past the last dot leaves every dot pale.
     */
    fun selectCurrentPosition(position: Int) {
        for (i in 0 until childCount) {
            (getChildAt(i).background as GradientDrawable).setColor(
                if (i == position) Color.WHITE else PALE_WHITE
            )
        }
    }

    companion object {
        private const val DOT_DP = 8
        private const val PALE_WHITE = 0x66FFFFFF
    }
}
