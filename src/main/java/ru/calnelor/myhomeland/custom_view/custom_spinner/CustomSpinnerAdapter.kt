/*
 * Single-choice spinner adapter whose closed view shows a hint at position 0 and objects[position]
 * at later positions, while the dropdown uses the stock ArrayAdapter rows at text size 17.
 */
package ru.calnelor.myhomeland.custom_view.custom_spinner

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.core.content.ContextCompat

import ru.calnelor.myhomeland.R

class CustomSpinnerAdapter(
    context: Context,
    private val textViewResourceId: Int,
    private val objects: List<String>,
    private val defaultText: String
) : ArrayAdapter<String>(context, textViewResourceId, objects) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView: View? = convertView
        if (convertView == null) {
            convertView = View.inflate(context, textViewResourceId, null)
        }

        // No index shift here: getCount is not overridden, so objects[0] is the hint slot and its
        // text shows only in the dropdown row.
        if (position > 0) {
            val tv: TextView = convertView as TextView
            tv.text = objects[position]
            tv.textSize = 17F
            tv.setTextColor(ContextCompat.getColor(context, R.color.textColor))
        } else {
            val tv: TextView = convertView as TextView
            tv.hint = defaultText
            tv.textSize = 17f
            tv.setHintTextColor(ContextCompat.getColor(context, R.color.hintColor))
        }

        return convertView
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View = super.getDropDownView(position, convertView, parent)
        (view as? TextView)?.textSize = 17F
        return view
    }
}
