/*
 * Spinner that calls its own listener on every setSelection call, even when the position does not
 * change, while the stock selection callback fires only on a change.
 */
package ru.calnelor.myhomeland.custom_view.custom_spinner

import android.content.Context
import android.util.AttributeSet
import android.widget.AdapterView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSpinner

open class NothingSelectedSpinner(context: Context, attrs: AttributeSet) : AppCompatSpinner(
    context, attrs
) {
    var listener: AdapterView.OnItemSelectedListener? = null

    override fun setSelection(position: Int) {
        super.setSelection(position, true)
        // Negative positions report onNothingSelected; otherwise the selected view must be a
        // TextView for the cast.
        if (position >= 0) {
            val view: TextView = selectedView as TextView
            listener?.onItemSelected(this, view, position, adapter.getItemId(position))
        } else {
            listener?.onNothingSelected(this)
        }
    }

    fun setOnItemSelectedEvenIfUnchangedListener(listener: AdapterView.OnItemSelectedListener?) {
        this.listener = listener
    }
}
