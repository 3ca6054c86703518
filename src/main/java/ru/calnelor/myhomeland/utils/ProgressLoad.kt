/*
 * Draws a rounded rectangle filled with a horizontal gradient that peaks in the band colour, and
 * slides that gradient sideways on every animator frame. onSizeChanged sizes the rectangle and
 * builds the shader, and onDraw shifts the shader by offset times the width. offset is the
 * animator's value. Attaching or becoming shown starts the animator, while being hidden or
 * detached cancels it.
 */
package ru.calnelor.myhomeland.utils

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * Loading placeholder: a rounded block over which a light band keeps sliding from left to right
 * until the view is hidden.
 */
class ProgressLoad @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private val shaderMatrix = Matrix()
    /**
     * The first entry is the base colour and the last is the band colour, so any entries in
     * between are not drawn.
     */
    private var colors = intArrayOf(0xffc7c7c7.toInt(), 0xffeff0f5.toInt())
    private var radiusX = 0f
    private var radiusY = 0f
    private var offset = 0f

    // Created on first start: the View constructor may report visibility before fields are set.
    private var animator: ValueAnimator? = null

    /**
     * [colors] are the base colour and the band colour; [rx] and [ry] round the corners, in px.
     */
    fun setGradientColors(colors: IntArray, rx: Float, ry: Float) {
        this.colors = colors
        radiusX = rx
        radiusY = ry
        updateShader()
        invalidate()
    }

    private fun updateShader() {
        // Before layout the width is 0, so no shader is built yet; onSizeChanged calls this again
        // once the size is known.
        if (width == 0) return
        val base = colors.first()
        val band = colors.last()
        // Across the width the fill is base colour up to 30%, peaks in the band colour at 50% and
        // returns to base from 70% onwards. CLAMP keeps the base colour beyond the ends when the
        // gradient is shifted.
        paint.shader = LinearGradient(
            0f, 0f, width.toFloat(), 0f,
            intArrayOf(base, band, base),
            floatArrayOf(0.3f, 0.5f, 0.7f),
            Shader.TileMode.CLAMP
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rect.set(0f, 0f, w.toFloat(), h.toFloat())
        updateShader()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // offset runs from -1 to 1, so the shift goes from minus one width to plus one width; with
        // width 200 and offset -0.5 the band peak moves from x 100 to x 0.
        shaderMatrix.setTranslate(offset * width, 0f)
        paint.shader?.setLocalMatrix(shaderMatrix)
        canvas.drawRoundRect(rect, radiusX, radiusY, paint)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // isShown also checks every ancestor, so a hidden parent stops the animation as well.
        if (isShown) startAnimation() else animator?.cancel()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimation()
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    private fun startAnimation() {
        if (!isShown) return
        // A single animator is kept and reused, so a cancel followed by a start runs the same
        // infinite 1.2-second sweep from -1 to 1.
        val current = animator ?: ValueAnimator.ofFloat(-1f, 1f).apply {
            duration = 1200
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener {
                offset = it.animatedValue as Float
                invalidate()
            }
        }.also { animator = it }
        // Calling start on a running animator would restart it, and this check skips that case.
        if (!current.isStarted) current.start()
    }
}
