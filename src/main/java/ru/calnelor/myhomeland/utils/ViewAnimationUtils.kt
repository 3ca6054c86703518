package ru.calnelor.myhomeland.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import kotlin.math.hypot

/**
 * Circular colour reveals for the category chips and height animations for panels.
 */
object ViewAnimationUtils {
    private const val DURATION = 300L

    /**
     * Reveals [view] in a circle growing from its centre.
     */
    fun changeColor(view: View, onEnd: () -> Unit): Animator =
        reveal(view, view.width / 2, view.height / 2, true, onEnd)

    /**
     * Hides [view] in a circle shrinking to its centre.
     */
    fun changeColorReverse(view: View, onEnd: () -> Unit): Animator =
        reveal(view, view.width / 2, view.height / 2, false, onEnd)

    /**
     * Reveals [view] in a circle growing from the centre of [from].
     */
    fun changeColorFromRight(view: View, from: View, onEnd: () -> Unit): Animator =
        reveal(view, centerX(from), centerY(from), true, onEnd)

    /**
     * Hides [view] in a circle shrinking to the centre of [to].
     */
    fun changeColorFromLeft(view: View, to: View, onEnd: () -> Unit): Animator =
        reveal(view, centerX(to), centerY(to), false, onEnd)

    private fun centerX(anchor: View) = (anchor.left + anchor.right) / 2

    private fun centerY(anchor: View) = (anchor.top + anchor.bottom) / 2

    private fun reveal(view: View, x: Int, y: Int, grow: Boolean, onEnd: () -> Unit): Animator {
        // The farthest corner from the centre, so the full circle covers the whole view.
        val radius = maxOf(
            hypot(x.toDouble(), y.toDouble()),
            hypot((view.width - x).toDouble(), y.toDouble()),
            hypot(x.toDouble(), (view.height - y).toDouble()),
            hypot((view.width - x).toDouble(), (view.height - y).toDouble())
        ).toFloat()
        val animator = android.view.ViewAnimationUtils.createCircularReveal(
            view, x, y,
            if (grow) 0f else radius,
            if (grow) radius else 0f
        )
        animator.duration = DURATION
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onEnd()
            }
        })
        animator.start()
        return animator
    }

    /**
     * Shows [view] growing from no height to the height its content needs.
     */
    fun expand(view: View) {
        view.measure(
            View.MeasureSpec.makeMeasureSpec((view.parent as View).width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val targetHeight = view.measuredHeight
        view.layoutParams.height = 0
        view.visibility = View.VISIBLE
        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                view.layoutParams.height = if (interpolatedTime == 1f)
                    ViewGroup.LayoutParams.WRAP_CONTENT
                else
                    (targetHeight * interpolatedTime).toInt()
                view.requestLayout()
            }

            override fun willChangeBounds() = true
        }
        animation.duration = DURATION
        view.startAnimation(animation)
    }

    /**
     * Shrinks [view] to no height, then hides it.
     */
    fun collapse(view: View) {
        val initialHeight = view.measuredHeight
        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                if (interpolatedTime == 1f) {
                    view.visibility = View.GONE
                } else {
                    view.layoutParams.height =
                        initialHeight - (initialHeight * interpolatedTime).toInt()
                    view.requestLayout()
                }
            }

            override fun willChangeBounds() = true
        }
        animation.duration = DURATION
        view.startAnimation(animation)
    }
}
