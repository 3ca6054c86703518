/*
 * Shows a horizontal strip of category chips whose look follows each CategoryItem's checked and
 * collapsed flags. Binding sets text color, background tint, image visibility, width and edge
 * margins. A click handler is installed when a row attaches and cleared when it detaches. A click
 * flips the item's checked state, runs a color animator from ViewAnimationUtils and, when that
 * ends, calls the listener's onCategoryClick and then changeData. refresh and refreshDiff copy
 * incoming items, stamp them with the adapter's isCollapsed flag, sort them and replace the list.
 */
package ru.calnelor.myhomeland.ui.category.adapter

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.databinding.ItemCategoryBinding
import ru.calnelor.myhomeland.model.CategoryItem
import ru.calnelor.myhomeland.ui.category.CategoryDiffCallback
import ru.calnelor.myhomeland.ui.region.RegionViewModel
import ru.calnelor.myhomeland.utils.ViewAnimationUtils
import ru.calnelor.myhomeland.utils.argb
import ru.calnelor.myhomeland.utils.getPxFromDp

class CategoryAdapter(
    internal var onCategoryClickListener: OnCategoryClickListener,
    val viewModel: RegionViewModel,
) :
    RecyclerView.Adapter<CategoryAdapter.ViewHolder>() {

    /**
     * Being lateinit, restoreRecyclerViewState throws UninitializedPropertyAccessException if
     * saveRecyclerViewState has not been called first.
     */
    private lateinit var state: Parcelable
    fun saveRecyclerViewState(parcelable: Parcelable) {
        state = parcelable
    }

    fun restoreRecyclerViewState(): Parcelable {
        return state
    }

    /**
     * Goes up by one when a click starts an animation and down by one in each animation's end
     * callback.
     */
    var countAnim = 0
    /**
     * Replaced as a whole by refresh and refreshDiff; holders read it by adapter position.
     */
    internal var items = listOf<CategoryItem>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            // The row is read by holder.adapterPosition, not the position argument; an
            // out-of-range index is logged by the catch below and the row keeps whatever it showed
            // before.
            val category = items[holder.adapterPosition]
            holder.binding.viewModel = category
            if (category.isChecked)
                changeTextColor(holder, R.color.white)
            else
                changeTextColor(holder, R.color.textColor)
            setColor(category, holder.binding.background)
            val item = holder.binding.item
            // A collapsed chip hides its image; the bitmap is fetched from the view model only
            // when the item is loaded and expanded.
            item.visibility = if (category.isCollapsed) View.GONE else View.VISIBLE
            if (category.isLoaded && !category.isCollapsed) {
                item.setImageBitmap(viewModel.getImage(category.id))
            }
            val text = holder.binding.text
            val layoutParams = text.layoutParams as ConstraintLayout.LayoutParams
            // The text gets an 8dp end margin when collapsed and 16dp when expanded.
            layoutParams.marginEnd = if (category.isCollapsed)
                getPxFromDp(text.context, 8)
            else
                getPxFromDp(text.context, 16)
            text.layoutParams = layoutParams
            val categoryRoot = holder.binding.category
            val layoutParamsCateg = categoryRoot.layoutParams as RecyclerView.LayoutParams
            // A collapsed chip wraps its content; an expanded one is fixed at 120dp.
            layoutParamsCateg.width = if (category.isCollapsed)
                RecyclerView.LayoutParams.WRAP_CONTENT
            else
                getPxFromDp(categoryRoot.context, 120)
            // Edge spacing: with three items, position 0 gets start 16dp and end 10dp, position 1
            // gets start 0 and end 10dp, position 2 gets start 0 and end 16dp. A single item gets
            // 16dp on both sides.
            if (holder.bindingAdapterPosition == 0)
                layoutParamsCateg.marginStart =
                    getPxFromDp(categoryRoot.context, 16)
            else
                layoutParamsCateg.marginStart = 0
            if (holder.bindingAdapterPosition == items.size - 1)
                layoutParamsCateg.marginEnd =
                    getPxFromDp(categoryRoot.context, 16)
            else
                layoutParamsCateg.marginEnd =
                    getPxFromDp(categoryRoot.context, 10)
            categoryRoot.layoutParams = layoutParamsCateg
        } catch (exc: IndexOutOfBoundsException) {
            Log.e("OutOfBounds", exc.message ?: "")
        }
    }

    /**
     * A checked item is tinted fully opaque from its r, g and b entries, with any missing channel
     * taken as 0f; an unchecked item gets light_grey.
     */
    internal fun setColor(category: CategoryItem, view: View) {
        view.backgroundTintList =
            if (category.isChecked)
                ColorStateList.valueOf(
                    argb(
                        1f,
                        category.color["r"] ?: 0f,
                        category.color["g"] ?: 0f,
                        category.color["b"] ?: 0f
                    )
                )
            else
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        view.context,
                        R.color.light_grey
                    )
                )

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        // Set to true here and back to false in onViewDetachedFromWindow.
        holder.binding.category.isSelected = true
        val category = items[holder.adapterPosition]
        setColor(category, holder.binding.background)
        // The listener lives only while the row is attached, so only visible rows react to taps.
        holder.binding.category.setOnClickListener {
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            val category = items[position]
            // A tap during a running animation cancels it and applies the current state at once,
            // without flipping isChecked again. A second quick tap therefore completes the first
            // toggle rather than undoing it.
            if (holder.anim?.isRunning == true) {
                holder.anim?.cancel()
                setColor(category, holder.binding.background)
                if (category.isChecked)
                    changeTextColor(holder, R.color.white)
                else
                    changeTextColor(holder, R.color.textColor)
                onCategoryClickListener.onCategoryClick(category.id)
                onCategoryClickListener.changeData()
            } else {
                countAnim += 1
                Log.e("dfds", countAnim.toString())
                // The state is flipped first so that every branch below styles the new state.
                category.changeChecked()
                if (category.isChecked) {
                    changeTextColor(holder, R.color.white)
                    // An expanded chip animates both the background and the image from the right;
                    // a collapsed chip animates only the background color.
                    if (!category.isCollapsed) {
                        // When checking, the colored tint is applied before the animation starts.
                        // When unchecking, setColor is applied in the end callback so the grey
                        // tint lands after the animation.
                        setColor(category, holder.binding.background)
                        holder.anim =
                            ViewAnimationUtils.changeColorFromRight(
                                holder.binding.background,
                                holder.binding.item
                            ) {
                                // Each end callback calls onCategoryClick with the id and then
                                // changeData, in the same order as the cancel path above.
                                countAnim -= 1
                                onCategoryClickListener.onCategoryClick(category.id)
                                onCategoryClickListener.changeData()
                            }
                    } else {
                        setColor(category, holder.binding.background)
                        holder.anim = ViewAnimationUtils.changeColor(
                            holder.binding.background
                        ) {
                            countAnim -= 1
                            onCategoryClickListener.onCategoryClick(category.id)
                            onCategoryClickListener.changeData()
                        }
                    }
                } else {
                    changeTextColor(holder, R.color.textColor)
                    if (!category.isCollapsed) {
                        // The binding is reset to the item before the reverse animation starts, so
                        // the views reflect the now unchecked item.
                        holder.binding.viewModel = category
                        holder.anim = ViewAnimationUtils.changeColorFromLeft(
                            holder.binding.background,
                            holder.binding.item
                        ) {
                            setColor(category, holder.binding.background)
                            countAnim -= 1
                            onCategoryClickListener.onCategoryClick(category.id)
                            onCategoryClickListener.changeData()
                        }
                    } else {
                        holder.anim = ViewAnimationUtils.changeColorReverse(
                            holder.binding.background
                        ) {
                            setColor(category, holder.binding.background)
                            countAnim -= 1
                            onCategoryClickListener.onCategoryClick(category.id)
                            onCategoryClickListener.changeData()
                        }
                    }
                }
            }
        }
        super.onViewAttachedToWindow(holder)
    }

    /**
     * Resolves a color resource id against the text view's context before applying it.
     */
    internal fun changeTextColor(holder: ViewHolder, color: Int) {
        holder.binding.text.setTextColor(
            ContextCompat.getColor(
                holder.binding.text.context,
                color
            )
        )
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        holder.binding.category.isSelected = false
        // Clears the handler set in onViewAttachedToWindow.
        holder.binding.category.setOnClickListener(null)
        super.onViewDetachedFromWindow(holder)
    }

    class ViewHolder(
        val binding: ItemCategoryBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Keeps the animator from the last tap so a later tap can check whether it is still
         * running.
         */
        var anim: Animator? = null

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val binding = ItemCategoryBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return ViewHolder(binding)
            }
        }
    }

    /**
     * Only stores the flag; rows change on the next refresh or refreshDiff.
     */
    fun changeCollapsedState(state: Boolean) {
        isCollapsed = state
    }

    var isCollapsed = false

    fun refresh(_items: List<CategoryItem>) {
        // Works on copies made with copy(), so setting isCollapsed does not alter the caller's
        // list elements.
        val touched = _items.map { it.copy() }
        touched.forEach {
            it.isCollapsed = isCollapsed
        }
        // Collapsed: checked categories first, then by weight
        val collapsedCategories = if (!isCollapsed) {
            touched
                .sortedByDescending{ it.weight }
        } else {
            // Sorting on !isChecked works because false orders before true. Example: A checked
            // with weight 1 and B unchecked with weight 5 gives A, B when collapsed and B, A when
            // expanded.
            touched
                .sortedWith(compareBy<CategoryItem> { !it.isChecked }.thenByDescending { it.weight })
        }

        items = collapsedCategories
        // Rebinds every row regardless of what changed.
        notifyDataSetChanged()

    }
    /**
     * Prepares the list the same way as refresh, then animates only the differences when a
     * previous list exists.
     */
    fun refreshDiff(_items: List<CategoryItem>) {
        val touched = _items.map { it.copy() }
        touched.forEach {
            it.isCollapsed = isCollapsed
        }
        val collapsedCategories = if (!isCollapsed) {
            touched
                .sortedByDescending{ it.weight }
        } else {
            touched
                .sortedWith(compareBy<CategoryItem> { !it.isChecked }.thenByDescending { it.weight })
        }

        if (items.isNotEmpty()){
            val diffCallback = CategoryDiffCallback(items, collapsedCategories)
            val diffResult = DiffUtil.calculateDiff(diffCallback)
            // items must hold the new list before dispatching, because the dispatched
            // notifications lead to binds that read items.
            items = collapsedCategories
            diffResult.dispatchUpdatesTo(this)
        } else {
            // With no previous list there is nothing to diff against, so a full rebind is used
            // instead.
            items = collapsedCategories
            notifyDataSetChanged()
        }


    }

    /**
     * onCategoryClick receives the category id, and changeData is called right after it on every
     * completed or cancelled toggle.
     */
    interface OnCategoryClickListener {
        fun onCategoryClick(_category: String)
        fun changeData()
        fun getCurrentCategory(): List<String>
    }
}
