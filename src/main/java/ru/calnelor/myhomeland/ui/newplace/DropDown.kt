/*
 * Shows a list of CategoryItem names in a PopupWindow. Construction inflates categories_list,
 * gives its RecyclerView a vertical layout and dividers, attaches dropdownAdapter and makes the
 * inflated view the popup content. Selection is reported through dropdownAdapter.onItemSelected.
 */
package ru.calnelor.myhomeland.ui.newplace

import android.content.Context
import android.view.View
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.model.CategoryItem

class DropDown constructor(
    private val context: Context,
    val items: List<CategoryItem>
) : PopupWindow(context) {

    private lateinit var rv: RecyclerView
    /**
     * This is declared above the init block so it already exists when setupView attaches it,
     * because Kotlin runs initializers in declaration order.
     */
    val dropdownAdapter = DropdownAdapter(items)

    init {
        setupView()
    }

    private fun setupView() {
        val view = View.inflate(context, R.layout.categories_list, null)
        rv = view.findViewById(R.id.rv)
        rv.setHasFixedSize(true)
        rv.layoutManager = LinearLayoutManager(context,
            LinearLayoutManager.VERTICAL, false)
        val dividerItemDecoration = DividerItemDecoration(
            context,
            DividerItemDecoration.VERTICAL
        )

        val myDrawable = ContextCompat.getDrawable(context, R.drawable.layer)
        // If the drawable cannot be loaded, the divider keeps its default look.
        myDrawable?.let {
            dividerItemDecoration.setDrawable(it)
        }

        rv.addItemDecoration(dividerItemDecoration)

        rv.adapter = dropdownAdapter
        //Use the inflated list as the popup content
        contentView = view
    }
}
