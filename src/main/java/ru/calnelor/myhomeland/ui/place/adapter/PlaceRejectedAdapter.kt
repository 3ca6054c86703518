/*
 * Shows a list of rejected places as cards, each bound from a PlaceRejectedItem and diffed by
 * DiffCallback when refresh submits a new list. Binding fills the name, category and distance,
 * wires tap, edit and delete to the constructor callbacks, and slides in cards at positions not
 * shown before. After the first layout pass the name is cut to the lines it fills. The card image
 * is loaded when the holder attaches to the window and cleared when it detaches. userManager
 * supplies the current position for distances and receives the place id before navigation to the
 * detail page.
 */
package ru.calnelor.myhomeland.ui.place.adapter

import android.annotation.SuppressLint
import android.location.Location
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.databinding.ItemPlaceRejectedBinding
import ru.calnelor.myhomeland.di.UserManager
import ru.calnelor.myhomeland.model.PlaceRejectedItem
import ru.calnelor.myhomeland.ui.place.loadImagePlace
import ru.calnelor.myhomeland.utils.PermissionUtils
import ru.calnelor.myhomeland.utils.format

class PlaceRejectedAdapter(
    private val geoLocPerm: Boolean,
    private val getCategory: (String) -> String,
    private val delete: (String) -> Unit,
    private val edit: (String) -> Unit,
) :
    ListAdapter<PlaceRejectedItem, PlaceRejectedAdapter.ViewHolder>(DiffCallback()) {

    /**
     * Read by getDistance and startActivity; as a lateinit it throws if either runs before it is
     * assigned.
     */
    @Inject
    lateinit var userManager: UserManager

    /**
     * Highest position that has played the slide-in animation; starting at -1 lets position 0
     * animate.
     */
    private var lastPosition = -1

    class ViewHolder(val binding: ItemPlaceRejectedBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemPlaceRejectedBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position has its own view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    fun refresh(_items: List<PlaceRejectedItem>) {
        submitList(_items)
    }

    /**
     * Stores the item id in userManager.placeId and the comment in the activity intent before
     * navigating, so both are set when placeDetailFragment opens with type "rejected".
     */
    fun startActivity(view: View, item: PlaceRejectedItem) {
        val bundle = bundleOf("type" to "rejected")
        userManager.placeId = item.id
        // The page reads the moderator's comment from the activity's intent.
        view.findFragment<Fragment>().requireActivity().intent.putExtra("comment", item.comment)
        view.findNavController().navigate(R.id.placeDetailFragment, bundle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    @SuppressLint("MissingPermission")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(holder.adapterPosition)
        holder.binding.viewModel = item

        holder.binding.name.text = item.name
        // The TextView has no layout until it is measured, so getVisibleText runs on the first
        // global layout, and the listener removes itself so that it runs once per bind.
        holder.binding.name.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {
                holder.binding.name.viewTreeObserver.removeOnGlobalLayoutListener(this)
                holder.binding.name.text = getVisibleText(holder.binding.name)
            }
        })

        holder.itemView.setOnClickListener { startActivity(it, item) }
        holder.binding.edit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                edit(item.id)
            }
        })
        holder.binding.category.text = getCategory(item.category)
        setAnimation(holder.itemView, position)

        // Distance is shown only when location permission is granted
        val distance = if (PermissionUtils.checkLocationPermissions(holder.itemView.context)) "${getDistance(item)} км" else "- км"
        holder.binding.distance.text = distance
        holder.binding.delete.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                delete(item.id)
            }
        })
    }

    // Returns the text that fits into the laid-out lines, cut at the last word with "..." if truncated
    fun getVisibleText(textView: TextView?): String? {
        if (textView == null || TextUtils.isEmpty(textView.text)) {
            return null
        }
        // Returns null until the view has been laid out.
        val layout = textView.layout ?: return null
        try {
            val lastCharShown = layout.getLineEnd(textView.lineCount - 1)
            val len = textView.length()
            val length =
                textView.text.toString().substring(0, lastCharShown).length
            // Example: for "Red Square Park" whose last laid-out line ends at index 11, len 15
            // exceeds 11, so "Red Square " is cut before its last space, giving "Red Square...".
            // Any exception is logged and null is returned.
            return if (len > length) {
                (textView.text.toString().substring(0, lastCharShown)
                    .substringBeforeLast(' ') + "...")
            } else textView.text.toString().substring(0, lastCharShown)
        } catch (e: Exception) {
            Log.e("err_text", e.toString())
        }
        return null
    }

    /**
     * Location.distanceBetween writes the metres from the item to userManager.lastPos into
     * results[0]; dividing by 1000 gives kilometres, so 2500 m passes 2.5 to format.
     */
    fun getDistance(item: PlaceRejectedItem): String {
        val results = FloatArray(1)
        Location.distanceBetween(
            item.latitude, item.longitude,
            userManager.lastPos.latitude, userManager.lastPos.longitude,
            results
        )
        return format(results[0] / 1000).toString()
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        holder.binding.animation.setGradientColors(
            intArrayOf(
                0xFFC7C7C7.toInt(),
                0xFFEFF0F5.toInt()
            ), 5f, 5f
        )
        // The item is read back from binding.viewModel, set in onBindViewHolder; when
        // loadImagePlace invokes its callback, the placeholder animation and the progress bar are
        // hidden.
        holder.binding.viewModel?.let { boundItem ->
            loadImagePlace(holder.binding.image, boundItem.image) {
                holder.binding.animation.visibility = View.GONE
                holder.binding.progressBar.visibility = View.GONE
            }
        }

        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        // Because the bitmap is dropped on detach, onViewAttachedToWindow loads the image again
        // when the holder returns.
        holder.binding.image.setImageBitmap(null)
        holder.binding.image.invalidate()
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * Only positions beyond lastPosition animate, so scrolling back up shows earlier cards without
     * the slide-in.
     */
    private fun setAnimation(viewToAnimate: View, position: Int) {
        if (position > lastPosition) {
            val animation = AnimationUtils.loadAnimation(viewToAnimate.context, android.R.anim.slide_in_left)
            viewToAnimate.startAnimation(animation)
            lastPosition = position
        }
    }

    /**
     * Items match by id; their contents match only when all ten compared fields are equal, so a
     * change to any one of them rebinds the card.
     */
    class DiffCallback : DiffUtil.ItemCallback<PlaceRejectedItem>() {
        override fun areItemsTheSame(oldItem: PlaceRejectedItem, newItem: PlaceRejectedItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: PlaceRejectedItem, newItem: PlaceRejectedItem): Boolean {
            return compare(oldItem, newItem)
        }
        private fun compare(oldItem: PlaceRejectedItem, newItem: PlaceRejectedItem): Boolean {
            if (oldItem.id != newItem.id)
                return false
            if (oldItem.name != newItem.name)
                return false
            if (oldItem.category != newItem.category)
                return false
            if (oldItem.comment != newItem.comment)
                return false
            if (oldItem.image != newItem.image)
                return false
            if (oldItem.location != newItem.location)
                return false
            if (oldItem.latitude != newItem.latitude)
                return false
            if (oldItem.longitude != newItem.longitude)
                return false
            if (oldItem.date != newItem.date)
                return false
            if (oldItem.categories != newItem.categories)
                return false
            return true
        }
    }
}
