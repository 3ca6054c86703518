/*
 * Shows the picked pictures and videos for a new place as a list backed by the view model's items,
 * which supply every count and row. Adding appends through the view model and then notifies an
 * insert at the last index. Deleting runs only inside an internet check, removes the item and then
 * rebinds the rows that follow. Each holder binds through setImage. setImage loads the file as a
 * bitmap with Glide and waits for layout before cropping and rounding it. It keeps the Glide
 * target in the ImageView tag so that a recycled view can cancel its earlier load.
 */
package ru.calnelor.myhomeland.ui.newplace

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.calnelor.myhomeland.App
import ru.calnelor.myhomeland.databinding.ItemNewPlacePhotoBinding
import ru.calnelor.myhomeland.databinding.ItemNewPlaceVideoBinding
import ru.calnelor.myhomeland.utils.CoordsUtils
import ru.calnelor.myhomeland.utils.InternetCheck
import ru.calnelor.myhomeland.utils.checkInternet
import ru.calnelor.myhomeland.utils.longToast

class NewPhotoAdapter(
    val fragment: NewPlaceFragment,
    val viewModel: NewPlaceViewModel,
) :
    RecyclerView.Adapter<NewPhotoAdapter.ViewHolder>() {
    enum class ViewType(val value: Int) {
        Picture(1), Video(2)
    }

    override fun getItemViewType(position: Int): Int {
        // Any item that is not a Picture is given the Video view type.
        return if (viewModel.items()[position] is Picture) ViewType.Picture.value else ViewType.Video.value
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == ViewType.Picture.value) PictureViewHolder.from(parent) else VideoViewHolder.from(
            parent
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(viewModel.items()[position])
        // The position is captured when the row is bound, so the rows after a deleted one need
        // rebinding to get their new positions.
        holder.deleteButton.setOnClickListener {
            delete(position)
        }
        // Tapping anywhere on the row deletes it, just like the delete button.
        holder.itemView.setOnClickListener {
            delete(position)
        }
    }

    private fun delete(pos: Int) {
        // Nothing is removed unless checkInternet invokes this callback.
        checkInternet(viewModel.getApplication()) {
            // The removal and the notifications run on the main dispatcher, where RecyclerView
            // must be updated.
            CoroutineScope(Dispatchers.Main).launch {
                viewModel.removeItem(pos)
                notifyItemRemoved(pos)
                // Rebinds from the removed position onward so that later rows refresh their
                // captured positions.
                notifyItemRangeChanged(pos, itemCount)
            }
        }
    }

    fun addItem() {
        InternetCheck { internet ->
            if (internet == true) {
                // Once MAX_PIC is reached, the tap does nothing and shows no message.
                if (viewModel.items().size < viewModel.MAX_PIC) {
                    fragment.attachImage()
                }
            } else {
                fragment.context?.longToast("Не удалось установить соединение")
            }
        }
    }

    fun init() {
        notifyItemRangeChanged(0, 1)
    }

    fun addImageItem(item: Uri) {
        viewModel.addItem(Picture(item))
        // Notifies the last index, relying on addItem placing the new item at the end of items().
        notifyItemInserted(itemCount - 1)
    }

    /**
     * Adds URIs until the limit is hit. For example, with MAX_PIC 5, 3 items held and 4 URIs
     * given, two are added, op runs once and the rest are dropped. If every URI fits, op is never
     * called, even when the last one exactly fills the list.
     */
    fun addMultipleImageItem(items: List<Uri>, op: () -> Unit) {
        for (item in items) {
            if (viewModel.items().size >= viewModel.MAX_PIC) {
                op()
                break
            }
            addImageItem(item)
        }
    }

    /**
     * Videos are not checked against MAX_PIC here.
     */
    fun addVideoItem(item: Uri) {
        viewModel.addItem(Video(item))
        notifyItemInserted(itemCount - 1)
    }

    override fun getItemCount(): Int {
        return viewModel.items().size
    }

    /**
     * Both subclasses bind the same way and differ only in which layout their views come from.
     */
    abstract class ViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FileItem) {
            setImage(image, progressBar, item)
        }

        abstract val image: ImageView
        abstract val progressBar: ProgressBar
        abstract val deleteButton: ImageView
    }

    class PictureViewHolder(val binding: ItemNewPlacePhotoBinding) :
        ViewHolder(binding) {
        override val image: ImageView
            get() = binding.image
        override val progressBar: ProgressBar
            get() = binding.progressBar
        override val deleteButton: ImageView
            get() = binding.delete

        companion object {
            fun from(parent: ViewGroup): PictureViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView attaches the row itself.
                val binding = ItemNewPlacePhotoBinding.inflate(inflater, parent, false)
                return PictureViewHolder(binding)
            }
        }
    }


    class VideoViewHolder(val binding: ItemNewPlaceVideoBinding) :
        ViewHolder(binding) {
        override val image: ImageView
            get() = binding.image
        override val progressBar: ProgressBar
            get() = binding.progressBar
        override val deleteButton: ImageView
            get() = binding.delete

        companion object {
            fun from(parent: ViewGroup): VideoViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding =
                    ItemNewPlaceVideoBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                return VideoViewHolder(binding)
            }
        }
    }
}

private fun setImage(image: ImageView, progressBar: ProgressBar, item: FileItem) {
    // Clearing the drawable and the previous target stops a recycled view from showing an old
    // image or receiving an earlier bitmap.
    image.setImageDrawable(null)
    (image.tag as? CustomTarget<*>)?.let { Glide.with(image.context).clear(it) }
    // The tag keeps the target returned by into, so the next bind of this view can clear it.
    image.tag = Glide.with(image.context).asBitmap().load(item.path)
        .into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val vto = image.viewTreeObserver
                // Wait for layout so the bitmap can be cropped to the measured view size
                vto.addOnPreDrawListener(
                    object : ViewTreeObserver.OnPreDrawListener {
                        override fun onPreDraw(): Boolean {
                            // The listener is removed first so that it runs only once for each
                            // loaded bitmap.
                            image.viewTreeObserver.removeOnPreDrawListener(this)
                            val finalHeight = image.measuredHeight
                            val finalWidth = image.measuredWidth
                            // The bitmap is center-cropped to the measured size and then rounded
                            // with a 20-pixel corner radius.
                            val roundedBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(
                                    App.get()?.resources!!,
                                    CoordsUtils.scaleCenterCrop(resource, finalHeight, finalWidth)
                                )
                            roundedBitmapDrawable.cornerRadius = 20f
                            image.setImageDrawable(roundedBitmapDrawable)
                            progressBar.visibility = View.GONE
                            // Returning true lets the pending draw go ahead.
                            return true
                        }
                    })
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
            // On failure the progress bar stays visible and no image is set.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
            }
        })
}
