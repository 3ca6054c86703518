/*
 * Draws one uppercase initial centred on a pale oval that fills the bounds; setLetter, called from
 * the constructor, cuts the input down to its first character, and draw measures that glyph into
 * textRect to centre it.
 */
package ru.calnelor.myhomeland.custom_view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import java.util.Locale

class LetterOvalDrawable(textSize: Float, letter: String?) : Drawable() {
    private val textRect: Rect
    val textPaint: Paint
    val shapePaint: Paint
    private val typeFace = Typeface.DEFAULT
    private var letter: String? = null
    override fun draw(canvas: Canvas) {
        val height = bounds.height()
        val width = bounds.width()
        val rectF = RectF(0f, 0f, width.toFloat(), height.toFloat())
        // Radii equal to the full height and width make the corners meet, so the shape is an oval.
        canvas.drawRoundRect(rectF, rectF.bottom, rectF.right, shapePaint)
        if (letter == null) {
            return
        }
        textPaint.getTextBounds(letter, 0, letter!!.length, textRect)
        // Centres the glyph's ink box rather than its advance: width 100, bounds left 2 and bounds
        // width 40 give x = 50 - 20 - 2 = 28, so the ink spans 30 to 70.
        val x = width.toFloat() / 2 - textRect.width().toFloat() / 2 - textRect.left.toFloat()
        // The baseline is placed so the ink box is vertically centred: height 100, bounds top -30
        // and bounds bottom 0 give y = 50 + 15 - 0 = 65.
        val y =
            height.toFloat() / 2 + textRect.height().toFloat() / 2 - textRect.bottom.toFloat()
        canvas.drawText(letter!!, x, y, textPaint)
    }

    override fun setAlpha(alpha: Int) {
        textPaint.alpha = alpha
        shapePaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        shapePaint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    /**
     * Null or empty input leaves no letter, so draw shows only the oval; otherwise only the first
     * character is kept, so "anna" becomes "A".
     */
    fun setLetter(letter: String?) {
        this.letter = if (letter == null || letter.length < 1) {
            null
        } else if (letter.length == 1) {
            letter.uppercase(Locale.getDefault())
        } else {
            val ch = letter.substring(0, 1)
            ch.uppercase(Locale.getDefault())
        }
    }

    init {
        textPaint = Paint()
        textRect = Rect()
        shapePaint = Paint()
        textPaint.color = Color.parseColor("#333333")
        shapePaint.color = Color.parseColor("#EFF0F5")
        textPaint.isAntiAlias = true
        shapePaint.isAntiAlias = true
        textPaint.textAlign = Paint.Align.LEFT
        textPaint.textSize = textSize
        textPaint.typeface = typeFace
        setLetter(letter)
    }
}
