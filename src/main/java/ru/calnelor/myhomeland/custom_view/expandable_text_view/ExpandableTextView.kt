package ru.calnelor.myhomeland.custom_view.expandable_text_view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text shown cut to a few lines; a tap shows it whole, another tap cuts it again.
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var expanded = false

    init {
        ellipsize = TextUtils.TruncateAt.END
        maxLines = COLLAPSED_LINES
        setOnClickListener {
            expanded = !expanded
            maxLines = if (expanded) Int.MAX_VALUE else COLLAPSED_LINES
        }
    }

    /**
     * Shows [text] collapsed.
     */
    fun setFullString(text: String) {
        expanded = false
        maxLines = COLLAPSED_LINES
        setText(text)
    }

    companion object {
        private const val COLLAPSED_LINES = 4
    }
}
