/*
 * Multi-choice spinner adapter in which row 0 is a prompt and row n shows objects[n - 1]. getCount
 * adds the prompt row, and each dropdown checkbox adds or removes its string in the shared checked
 * list, which later dropdown views read to restore their ticks.
 */
package ru.calnelor.myhomeland.custom_view.custom_spinner

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.CompoundButtonCompat

import ru.calnelor.myhomeland.R

class CheckedBoxSpinnerAdapter(
    context: Context,
    private val textViewResourceId: Int,
    val objects: List<String>,
    private val defaultText: String,
    val checked: MutableList<String> = arrayListOf()
) : ArrayAdapter<String>(context, textViewResourceId, objects) {

    /**
     * Text of the dropdown's prompt row; the closed view from getView keeps using defaultText as
     * its hint.
     */
    var prompt = defaultText

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView: View? = convertView
        if (convertView == null) {
            convertView = View.inflate(context, textViewResourceId, null)
        }

        // Row 0 is the prompt, so data rows are shifted by one: with objects [a, b], position 2
        // shows b. The layout's root must be a TextView for the casts.
        if (position > 0) {
            val tv: TextView = convertView as TextView
            tv.text = objects[position - 1]
            tv.textSize = 17F
            tv.setTextColor(ContextCompat.getColor(context, R.color.textColor))
        } else {
            val tv: TextView = convertView as TextView
            tv.hint = defaultText
            tv.textSize = 18f
            tv.setHintTextColor(ContextCompat.getColor(context, R.color.hintColor))
        }

        return convertView
    }

    override fun getCount(): Int {
        return super.getCount() + 1
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A fresh view is inflated for every row, so no listener from an earlier position stays on
        // a reused checkbox.
        val view: View = View.inflate(context, R.layout.item_extra_category, null)
        val checkBox: CheckBox = view.findViewById(R.id.checkbox)
        CompoundButtonCompat.getButtonDrawable(checkBox)?.setTint(
            ContextCompat.getColor(
                context,
                R.color.appColor
            )
        )
        checkBox.textSize = 18F
        if (position > 0) {
            // The listener is set before the saved state is applied, so ticking an already chosen
            // row also recolours it; the contains check stops that from adding a duplicate.
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    checkBox.setTextColor(ContextCompat.getColor(context, R.color.appColor))
                    if (!checked.contains(objects[position - 1])) {
                        checked.add(objects[position - 1])
                    }
                } else {
                    checkBox.setTextColor(ContextCompat.getColor(context, R.color.textColor))
                    checked.removeAll { it == objects[position - 1] }
                }
            }
            checkBox.text = objects[position - 1]
            checkBox.setTextColor(ContextCompat.getColor(context, R.color.textColor))
            if (checked.contains(objects[position - 1])) {
                checkBox.isChecked = true
            }
        } else {
            checkBox.buttonDrawable = null
            checkBox.text = prompt
            checkBox.setTextColor(ContextCompat.getColor(context, R.color.hintColor))
        }
        return view
    }
}
