/*
 * Binds each CategoryItem name into a CheckedTextView row and forwards row clicks by adapter
 * position to the onItemSelected callback that the owner sets.
 */
package ru.calnelor.myhomeland.ui.newplace

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.model.CategoryItem

class DropdownAdapter(private val items: List<CategoryItem>) :
    RecyclerView.Adapter<DropdownAdapter.UserInfoViewHolder>() {

    /**
     * While this is null, clicks do nothing; the owner assigns it after construction.
     */
    var onItemSelected: ((position: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserInfoViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_selected_category, parent, false)
        return UserInfoViewHolder(view)
    }

    override fun onBindViewHolder(holder: UserInfoViewHolder, position: Int) {
        val item = items[position]
        holder.textView.text = item.name
        holder.itemView.setOnClickListener {
            // Passes the position captured at bind time, which is an index into items.
            onItemSelected?.invoke(position)
        }
    }

    override fun getItemCount(): Int = items.size

    class UserInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * item_selected_category must contain a CheckedTextView with id category.
         */
        var textView: CheckedTextView = itemView.findViewById(R.id.category)
    }

}
