package ru.calnelor.myhomeland.custom_view.indicator_layout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View

/**
 * Dims everything beneath it except a clear circle around one point, the item being explained.
 */
class TransparentCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private val radius = RADIUS_DP * resources.displayMetrics.density
    private var circleX = OUTSIDE
    private var circleY = OUTSIDE

    /**
     * Moves the clear circle to ([x], [y]) in this view's coordinates.
     */
    fun setCircleCenter(x: Float, y: Float) {
        circleX = x
        circleY = y
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        canvas.drawColor(DIM)
        canvas.drawCircle(circleX, circleY, radius, clearPaint)
        canvas.restoreToCount(layer)
    }

    companion object {
        private const val RADIUS_DP = 36
        private const val DIM = 0xB3000000.toInt()
        private const val OUTSIDE = -9999f
    }
}
