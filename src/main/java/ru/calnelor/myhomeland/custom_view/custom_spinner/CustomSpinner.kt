/*
 * Spinner that reports when its dropdown opens and closes: performClick marks it open and notifies
 * the listener, and the next time the window regains focus this is taken as the close.
 */
package ru.calnelor.myhomeland.custom_view.custom_spinner

import android.content.Context
import android.util.AttributeSet
import android.widget.Spinner

class CustomSpinner(context: Context, attrs: AttributeSet) : NothingSelectedSpinner(
    context, attrs
) {

    interface OnSpinnerEventsListener {
        fun onSpinnerOpened(spinner: Spinner)
        fun onSpinnerClosed(spinner: Spinner)
    }

    /**
     * Set to true by performClick and cleared by performClosedEvent, so focus changes report a
     * close only once per open.
     */
    private var mOpenInitiated = false
    private var mListener: OnSpinnerEventsListener? = null


    override fun performClick(): Boolean {
        // register that the Spinner was opened
        mOpenInitiated = true
        if (mListener != null) {
            mListener!!.onSpinnerOpened(this)
        }
        return super.performClick()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // when focus returns after the spinner was opened, treat it as closed
        // and notify the listener once (mOpenInitiated is reset)
        if (hasBeenOpened() && hasFocus) {
            performClosedEvent()
        }
    }

    fun setSpinnerEventsListener(
        onSpinnerEventsListener: OnSpinnerEventsListener?
    ) {
        mListener = onSpinnerEventsListener
    }

    /**
     * Can also be called directly to end the open state; the listener gets onSpinnerClosed even if
     * the spinner was not open.
     */
    fun performClosedEvent() {
        mOpenInitiated = false
        if (mListener != null) {
            mListener!!.onSpinnerClosed(this)
        }
    }

    fun hasBeenOpened(): Boolean {
        return mOpenInitiated
    }

}
