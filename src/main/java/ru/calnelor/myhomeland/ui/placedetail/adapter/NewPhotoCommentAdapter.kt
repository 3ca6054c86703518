/*
 * Shows the image URIs picked for a new comment as rounded, center-cropped thumbnails. Glide loads
 * each URI as a bitmap, and the crop then waits for the next pre-draw so that the view's measured
 * size is known. A tag on the image view holding the bound URI lets a late load detect that the
 * holder now shows another image. Tapping a thumbnail asks RatingViewModel to remove that
 * position; this adapter's list changes only when refresh is called. refresh diffs the new list
 * against the current one, or does a full reload when the current list is empty.
 */
package ru.calnelor.myhomeland.ui.placedetail.adapter

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import ru.calnelor.myhomeland.App
import ru.calnelor.myhomeland.databinding.ItemNewPlacePhotoBinding
import ru.calnelor.myhomeland.ui.placedetail.RatingViewModel
import ru.calnelor.myhomeland.utils.CoordsUtils

class NewPhotoCommentAdapter(val viewModel: RatingViewModel) : RecyclerView.Adapter<NewPhotoCommentAdapter.ViewHolder>() {

    /**
     * This list is private and is replaced wholesale by refresh, never edited in place.
     */
    private var items = listOf<Uri>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder.from(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val uri = items[holder.bindingAdapterPosition]
        // The tag records which URI this bind is for; the pre-draw check compares against it.
        holder.binding.image.tag = uri
        // The spinner stays visible until the cropped bitmap is set.
        holder.binding.progressBar.visibility = View.VISIBLE
        Glide.with(holder.binding.image.context).asBitmap().load(uri)
            .into(object : CustomTarget<Bitmap>() {
                // Nothing is done on clear, so the view keeps whatever drawable it last had.
                override fun onLoadCleared(drawable: Drawable?) {
                    return
                }

                override fun onResourceReady(bmp: Bitmap, transition: Transition<in Bitmap>?) {
                    val vto: ViewTreeObserver = holder.binding.image.viewTreeObserver
                    // Measured size is reliable only once layout has run, so cropping waits for
                    // the pre-draw pass.
                    vto.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                        override fun onPreDraw(): Boolean {
                            // The listener removes itself first, so it runs once per load.
                            holder.binding.image.viewTreeObserver.removeOnPreDrawListener(this)
                            // If the holder was rebound to another URI, this bitmap is dropped;
                            // returning true lets the frame draw normally.
                            if (holder.binding.image.tag != uri) return true
                            val height = holder.binding.image.measuredHeight
                            val width = holder.binding.image.measuredWidth
                            // The bitmap is cropped to the view's measured height and width, then
                            // rounded with a corner radius of 20 pixels.
                            val rd = RoundedBitmapDrawableFactory.create(App.get()?.resources!!, CoordsUtils.scaleCenterCrop(bmp, height, width))
                            rd.cornerRadius = 20f
                            holder.binding.image.setImageDrawable(rd)
                            holder.binding.progressBar.visibility = View.GONE
                            return true
                        }
                    })
                }

            })
        holder.binding.item.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // A holder being removed or not yet laid out reports NO_POSITION, and such taps
                // are ignored.
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    delete(holder.bindingAdapterPosition)
                }
            }

        })
    }

    private fun delete(pos: Int) {
        viewModel.removeItem(pos)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refresh(_items: List<Uri>) {
        // A copy is taken so that later changes to the caller's list cannot alter this adapter's
        // items behind DiffUtil's back.
        val list = mutableListOf<Uri>().apply { addAll(_items) }
        // Example: from [a, b, c] to [a, c], the diff dispatches a single removal at position 1
        // instead of rebinding every row.
        if (!this.items.isNullOrEmpty()) {
            val callback = UriDiffCallback(this.items, list)
            val diff = DiffUtil.calculateDiff(callback)
            // items is replaced before the dispatch, so binds triggered by the updates read the
            // new list.
            this.items = list
            diff.dispatchUpdatesTo(this)
        } else {
            this.items = list
            notifyDataSetChanged()
        }
    }

    /**
     * Both checks compare URIs by equality, so an item counts as unchanged exactly when its URI is
     * equal.
     */
    class UriDiffCallback(var oldList: List<Uri> = mutableListOf<Uri>(),
                   var newList: List<Uri> = mutableListOf())
        : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldList[oldItemPosition] == newList[newItemPosition]

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldList[oldItemPosition] == newList[newItemPosition]

    }

    class ViewHolder (val binding: ItemNewPlacePhotoBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): ViewHolder {

                val binding = ItemNewPlacePhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ViewHolder(binding)
            }
        }

    }
}
