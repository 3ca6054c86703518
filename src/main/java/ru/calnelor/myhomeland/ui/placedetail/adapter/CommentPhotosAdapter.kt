/*
 * Shows a review's photo URLs as Glide-loaded tiles and reports taps by adapter position. Data
 * arrives only through refresh, which replaces the URL list and the full photo count together and
 * rebinds every row. Each ViewHolder keeps its pending Glide target, so a recycled tile cancels
 * its old load before starting a new one.
 */
package ru.calnelor.myhomeland.ui.placedetail.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import ru.calnelor.myhomeland.databinding.ItemNewPlacePhotoBinding

/**
 * Photos of one review. When only part of them is shown, the last tile tells how many are hidden.
 */
class CommentPhotosAdapter(val listener: OnPhotoClickListener) :
    RecyclerView.Adapter<CommentPhotosAdapter.ViewHolder>() {

    interface OnPhotoClickListener {
        fun onPhotoClick(pos: Int)
    }

    /**
     * items holds the URLs actually shown; total is the full number of photos, which may be
     * larger.
     */
    private var items = listOf<String>()
    private var total = 0

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder.from(parent)

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder.binding) {
            delete.visibility = View.GONE
            // For example 4 of 9 photos shown: the fourth tile reads "+5".
            val hidden = total - items.size
            countPhoto.text = "+$hidden"
            // When total is not above items.size, hidden is zero or negative, and the badge stays
            // gone even though its text was set.
            countPhoto.visibility = if (hidden > 0 && position == items.size - 1) View.VISIBLE else View.GONE
            progressBar.visibility = View.VISIBLE
            // Cancels the load that a recycled holder started for an earlier position, so a late
            // image cannot land on this tile.
            holder.photoTarget?.let { Glide.with(image.context).clear(it) }
            holder.photoTarget = Glide.with(image.context).load(items[position])
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        image.setImageDrawable(resource)
                        progressBar.visibility = View.GONE
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        image.setImageDrawable(errorDrawable)
                        progressBar.visibility = View.GONE
                    }

                    // Clearing leaves the old drawable in the view until the new load reports
                    // success or failure.
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
            item.setOnClickListener {
                // The position is read at click time, not captured at bind, and the click is
                // skipped while the holder is not bound to an adapter position.
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    listener.onPhotoClick(holder.bindingAdapterPosition)
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refresh(items: List<String>, total: Int) {
        this.items = items
        this.total = total
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ItemNewPlacePhotoBinding) : RecyclerView.ViewHolder(binding.root) {
        var photoTarget: CustomTarget<Drawable>? = null

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val binding = ItemNewPlacePhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ViewHolder(binding)
            }
        }
    }
}
