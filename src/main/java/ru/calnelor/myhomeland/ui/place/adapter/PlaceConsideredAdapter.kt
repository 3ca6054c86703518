/*
 * Shows place items in a RecyclerView while keeping a local copy of the list alongside the diffed
 * list that ListAdapter holds. refresh, and add through it, records which image URLs are new,
 * submits a copy of the list and swaps in the local copy only once the diff has been committed.
 * Binding, item count and clicks all read that local copy. Rows with a new image show a gradient
 * placeholder until the image-load callback hides it and removes the URL from the set. Click
 * handling is attached and detached together with the row, and a row slides in the first time a
 * higher position is bound.
 */
package ru.calnelor.myhomeland.ui.place.adapter

import android.content.Context
import android.location.Location
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.databinding.ItemPlaceConsideredBinding
import ru.calnelor.myhomeland.di.UserManager
import ru.calnelor.myhomeland.model.PlaceConsideredItem
import ru.calnelor.myhomeland.ui.newplace.PlaceType
import ru.calnelor.myhomeland.ui.place.loadImagePlace
import ru.calnelor.myhomeland.utils.PermissionUtils
import ru.calnelor.myhomeland.utils.format

/**
 * getCategory turns an item's category id into the text shown in the category field.
 */
class PlaceConsideredAdapter(
    private val geoLocPerm: Boolean,
    private val getCategory: (id: String) -> String
) : ListAdapter<PlaceConsideredItem, PlaceConsideredAdapter.ViewHolder>(DiffCallback()) {

    @Inject
    lateinit var userManager: UserManager

    /**
     * This list is read by getItemCount, binding and clicks, and is replaced only in the
     * submitList commit callback, so it keeps the old list until the diff has finished.
     */
    private var items: MutableList<PlaceConsideredItem> = mutableListOf()
    /**
     * These ARGB values are passed with toInt as the placeholder animation's two gradient colors.
     */
    val gray = 0xFFC7C7C7
    val lightGray = 0xFFEFF0F5
    /**
     * This holds the highest position animated so far; it starts at -1 so that position 0 animates
     * on its first bind.
     */
    private var lastPosition = -1
    /**
     * These are the image URLs absent from the previous list; their rows keep the placeholder
     * visible until the image loads.
     */
    private var newImages = mutableListOf<String>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // This line only turns the placeholder on; the load callback below is what turns it off.
        if (items[position].image in newImages) {
            holder.binding.animation.visibility = View.VISIBLE
        }

        holder.binding.viewModel = items[position]
        holder.binding.name.text = items[position].name
        // The full name is set first, and after layout this listener swaps it for the truncated
        // text from getVisibleText; it removes itself so it runs once per bind.
        holder.binding.name.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    holder.binding.name.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    holder.binding.name.text = getVisibleText(holder.binding.name)
                }
            }
        )
        holder.binding.category.text = getCategory(items[holder.adapterPosition].category)
        holder.binding.animation.setGradientColors(
            intArrayOf(gray.toInt(), lightGray.toInt()),
            5f,
            5f
        )
        // Clearing the image stops a recycled row from showing its previous picture while the new
        // one loads.
        holder.binding.image.setImageDrawable(null)
        val imageUrl = items[holder.bindingAdapterPosition].image
        // When the load finishes, the URL is dropped from newImages so that a later bind of the
        // same row does not show the placeholder again.
        loadImagePlace(holder.binding.image, imageUrl) {
            holder.binding.animation.visibility = View.GONE
            newImages.remove(imageUrl)
        }

        setAnimation(holder.itemView, holder.bindingAdapterPosition)

        val image: ViewGroup.MarginLayoutParams =
            holder.binding.image.layoutParams as ViewGroup.MarginLayoutParams
        val anim: ViewGroup.MarginLayoutParams =
            holder.binding.animation.layoutParams as ViewGroup.MarginLayoutParams
        // The first row has no top margin, and every other row gets 20dp, which is 60px at a
        // density of 3.0.
        if (holder.bindingAdapterPosition == 0) {
            image.setMargins(0, 0, 0, 0)
            anim.setMargins(0, 0, 0, 0)
        } else {
            image.setMargins(0, holder.itemView.context.getPxFromDp(20), 0, 0)
            anim.setMargins(0, holder.itemView.context.getPxFromDp(20), 0, 0)
        }
        // The distance is shown only when location permission is granted; otherwise the row shows
        // "- км".
        holder.binding.distance.text =
            if (PermissionUtils.checkLocationPermissions(holder.itemView.context)) {
                "${getDistance(items[holder.bindingAdapterPosition])} км"
            } else {
                "- км"
            }
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The item is looked up when the click happens. Items not under consideration open
        // newPlaceFragment with their id and the CONSIDERED type, while the others show a toast
        // saying changes to the request are not allowed.
        holder.binding.root.setOnClickListener { view ->
            val item = items[holder.bindingAdapterPosition]
            if (!item.consideration) {
                val bundle = bundleOf("id" to item.id, "type" to PlaceType.CONSIDERED)
                view.findNavController()
                    .navigate(R.id.newPlaceFragment, bundle)
            } else {
                Toast.makeText(
                    view.context,
                    "Вы не можете вносить изменения в Заявку",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Clearing the listener on detach means a detached row holds none until it is attached
        // again.
        holder.binding.root.setOnClickListener(null)
    }

    class ViewHolder(val binding: ItemPlaceConsideredBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemPlaceConsideredBinding.inflate(layoutInflater, parent, false)

                return ViewHolder(binding)
            }
        }
    }

    /**
     * This returns the text that fits within the laid-out lines. If the text runs past the last
     * line, it cuts at the last space and appends "...". For example, "Old stone bridge" with a
     * line end of 10 gives "Old stone " and then "Old stone...". It returns null when there is no
     * view, no text, no layout yet, or an exception.
     */
    fun getVisibleText(textView: TextView?): String? {
        if (textView == null || TextUtils.isEmpty(textView.text)) return null
        val visibleText: String
        val layout = textView.layout ?: return null
        try {
            val lineEndIndex = layout.getLineEnd(textView.lineCount - 1)

            val textLength = textView.length()

            // The value here always equals lineEndIndex.
            val lengthEndString = textView.text.toString().substring(0, lineEndIndex).length

            val s = if (textLength > lengthEndString) {
                val substringText = textView.text.toString().substring(0, lineEndIndex)
                val lastWord = substringText.substringBeforeLast(' ')
                "$lastWord..."
            } else {
                textView.text.toString().substring(0, lineEndIndex)
            }
            visibleText = s

        } catch (e: Exception) {
            Log.e("err_text", e.toString())
            return null
        }

        return visibleText
    }

    /**
     * Each position gets its own id and its own view type.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * distanceBetween writes the distance in metres into res[0], and dividing by 1000 gives
     * kilometres, so 2500 m becomes 2.5 before format.
     */
    fun getDistance(item: PlaceConsideredItem): String {
        val res = FloatArray(1)
        Location.distanceBetween(
            item.latitude, item.longitude,
            userManager.lastPos.latitude, userManager.lastPos.longitude, res
        )
        return format(res[0] / 1000).toString()
    }

    /**
     * This multiplies by the screen density, so 20dp becomes 60px at 3.0.
     */
    private fun Context.getPxFromDp(value: Int): Int {
        return (value * this.resources.displayMetrics.density).toInt()
    }

    private fun setAnimation(viewToAnimate: View, position: Int) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            val animation =
                AnimationUtils.loadAnimation(viewToAnimate.context, android.R.anim.slide_in_left)
            viewToAnimate.startAnimation(animation)
            lastPosition = position
        }
    }

    /**
     * Items count as the same when their ids match, and their contents count as unchanged when
     * every field checked in compare matches.
     */
    class DiffCallback : DiffUtil.ItemCallback<PlaceConsideredItem>() {
        override fun areItemsTheSame(
            oldItem: PlaceConsideredItem,
            newItem: PlaceConsideredItem
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: PlaceConsideredItem,
            newItem: PlaceConsideredItem
        ): Boolean {
            return compare(oldItem, newItem)
        }

        private fun compare(
            oldItem: PlaceConsideredItem,
            newItem: PlaceConsideredItem
        ): Boolean {
            if (oldItem.id != newItem.id) return false
            if (oldItem.name != newItem.name) return false
            if (oldItem.category != newItem.category) return false
            if (oldItem.consideration != newItem.consideration) return false
            if (oldItem.image != newItem.image) return false
            if (oldItem.location != newItem.location) return false
            if (oldItem.latitude != newItem.latitude) return false
            if (oldItem.longitude != newItem.longitude) return false
            if (oldItem.date != newItem.date) return false
            if (oldItem.categories != newItem.categories) return false
            return true
        }
    }

    /**
     * The item is appended to the local copy and passed through refresh, so new-image tracking
     * runs for it.
     */
    fun add(item: PlaceConsideredItem) {
        refresh((items + item).toMutableList())
    }

    fun refresh(items: MutableList<PlaceConsideredItem>) {
        // newImages is rebuilt only when the sequence of images differs. For example, [a,b]
        // becoming [a,b,c] gives [c], and a reorder gives an empty set. If the sequence is
        // identical, the previous set is kept.
        if (this.items.map { item -> item.image } != items.map { item -> item.image }) {
            newImages = items.map { item -> item.image }
                .filter { str -> str !in this.items.map { item -> item.image } }.toMutableList()
        }
        // A copy of the list is submitted, and the local list is replaced only after the diff has
        // been applied.
        submitList(items.toList()) {
            this.items = items
        }
    }
}
