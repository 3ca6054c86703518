/*
 * Claims every touch event, so the view's own touch handling never runs.
 */
package ru.calnelor.myhomeland.ui.newplace

import android.view.MotionEvent
import android.view.View

object TouchConsumer : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        return true
    }
}
