// Stand-in for the swipe layout library's ru.rambler.libs.swipe_layout.SwipeLayout (not served): a
// FrameLayout whose first child (the centre) slides sideways to uncover an action child. Every
// other child is an action view: one with android:layout_gravity "left"/"start" waits beyond the
// left edge and is uncovered by a swipe to the right, any other waits beyond the right edge and is
// uncovered by a swipe to the left. A swipe past half of the action view opens it fully, a shorter
// one springs back.
package ru.rambler.libs.swipe_layout

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

class SwipeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var startOffset = 0
    private var dragging = false
    private var animator: ValueAnimator? = null

    /** How far the centre view is moved: negative uncovers the right view, positive the left. */
    var offset = 0
        private set

    /** NO_GRAVITY for the centre view, else the edge the action view waits beyond. */
    private fun side(child: View): Int {
        if (indexOfChild(child) == 0) return Gravity.NO_GRAVITY
        val set = (child.layoutParams as LayoutParams).gravity
        if (set == LayoutParams.UNSPECIFIED_GRAVITY) return Gravity.RIGHT
        val gravity = Gravity.getAbsoluteGravity(set, layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK
        return if (gravity == Gravity.LEFT) Gravity.LEFT else Gravity.RIGHT
    }

    private fun actionWidth(gravity: Int): Int =
        (0 until childCount).map { getChildAt(it) }.filter { side(it) == gravity }
            .maxOfOrNull { it.measuredWidth } ?: 0

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val width = right - left
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            when (side(child)) {
                Gravity.RIGHT -> child.offsetLeftAndRight(width - child.left)
                Gravity.LEFT -> child.offsetLeftAndRight(-child.right)
            }
        }
        applyOffset(offset)
    }

    private fun applyOffset(value: Int) {
        offset = value.coerceIn(-actionWidth(Gravity.RIGHT), actionWidth(Gravity.LEFT))
        for (i in 0 until childCount) getChildAt(i).translationX = offset.toFloat()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                startOffset = offset
                dragging = false
                animator?.cancel()
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                if (abs(dx) > touchSlop && abs(dx) > abs(ev.y - downY)) {
                    dragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                startOffset = offset
                animator?.cancel()
            }
            MotionEvent.ACTION_MOVE -> {
                dragging = true
                parent?.requestDisallowInterceptTouchEvent(true)
                applyOffset(startOffset + (event.x - downX).toInt())
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                val open = when {
                    offset < 0 && -offset > actionWidth(Gravity.RIGHT) / 2 -> -actionWidth(Gravity.RIGHT)
                    offset > 0 && offset > actionWidth(Gravity.LEFT) / 2 -> actionWidth(Gravity.LEFT)
                    else -> 0
                }
                animateTo(open)
            }
        }
        return true
    }

    /** Slides the centre view back over the action views. */
    fun animateReset() {
        animateTo(0)
    }

    private fun animateTo(target: Int) {
        animator?.cancel()
        if (offset == target) return
        animator = ValueAnimator.ofInt(offset, target).apply {
            duration = 200
            addUpdateListener { applyOffset(it.animatedValue as Int) }
            start()
        }
    }
}
