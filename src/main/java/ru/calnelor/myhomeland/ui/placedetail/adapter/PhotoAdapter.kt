/*
 * Shows a place's files as a grid of rounded thumbnails, followed by one add-file tile. refresh
 * stores the list and redraws it. getItemViewType picks one of five holder kinds from each item's
 * class and unconfirmed flag, and the position just past the list is always the button. Holders
 * fetch thumbnails through the private load functions, which call LoadUtils on an io thread and
 * apply the bitmap on the main thread; a tap opens ZoomImageActivity through start. The button
 * tile checks connectivity and login before asking the fragment to attach a file.
 */
package ru.calnelor.myhomeland.ui.placedetail.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.calnelor.myhomeland.App
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.databinding.ItemPhotoBinding
import ru.calnelor.myhomeland.databinding.ItemVideoBinding
import ru.calnelor.myhomeland.model.FileItem
import ru.calnelor.myhomeland.model.PhotoItem
import ru.calnelor.myhomeland.model.VideoItem
import ru.calnelor.myhomeland.ui.ZoomImageActivity
import ru.calnelor.myhomeland.ui.auth.AuthDialogFragment
import ru.calnelor.myhomeland.ui.placedetail.PlaceDetailPhotoFragment
import ru.calnelor.myhomeland.utils.CoordsUtils
import ru.calnelor.myhomeland.utils.InternetCheck
import ru.calnelor.myhomeland.utils.LoadUtils
import ru.calnelor.myhomeland.utils.longToast

/**
 * The fragment is kept for the button tile, which reads its userManager and calls attachImage; the
 * other holders ignore it.
 */
class PhotoAdapter(val fragment: PlaceDetailPhotoFragment) :
    RecyclerView.Adapter<PhotoAdapter.BaseViewHolder>() {

    /**
     * Read once when the adapter is built, so the fragment must already be attached then;
     * onBindViewHolder asserts this value is non-null.
     */
    val context = fragment.context

    /**
     * Replaced only through refresh; every holder indexes into this list with its own adapter
     * position.
     */
    var items: List<FileItem> = emptyList()

    /**
     * The value of each entry is the int that getItemViewType returns and onCreateViewHolder
     * matches on, so these numbers must stay distinct.
     */
    enum class ViewType(val value: Int) {
        Added(1),
        Unconfirmed(2),
        Button(3),
        AddedVideo(4),
        UnconfirmedVideo(5)
    }

    /**
     * Each holder gets the full list rather than one item and picks its own entry by
     * absoluteAdapterPosition.
     */
    abstract class BaseViewHolder(binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(
            items: List<FileItem>,
            context: Context,
            fragment: PlaceDetailPhotoFragment
        )
    }

    class AddedViewHolder(val binding: ItemPhotoBinding) :
        BaseViewHolder(binding) {
        override fun bind(
            items: List<FileItem>,
            context: Context,
            fragment: PlaceDetailPhotoFragment
        ) {
            // The cast holds because getItemViewType gives this holder only confirmed PhotoItem
            // entries.
            binding.viewModel = items[absoluteAdapterPosition] as PhotoItem
            binding.itemView.setOnClickListener {
                // absoluteAdapterPosition is read when the tap happens, so the viewer opens at the
                // item's current index.
                start(items, context, absoluteAdapterPosition)
            }
            binding.animation.setGradientColors(intArrayOf(0xffc7c7c7.toInt(), 0xffeff0f5.toInt()), 10f, 10f)
            // Confirmed items load the preview field, while unconfirmed holders load url instead.
            load(
                binding.root.context,
                items[absoluteAdapterPosition].preview,
                binding
            )

        }

        companion object {
            fun from(parent: ViewGroup): BaseViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemPhotoBinding.inflate(layoutInflater, parent, false)
                return AddedViewHolder(binding)
            }

        }
        lateinit var listener: View.OnClickListener
    }

    class AddedVideoViewHolder(val binding: ItemVideoBinding) :
        BaseViewHolder(binding) {
        override fun bind(
            items: List<FileItem>,
            context: Context,
            fragment: PlaceDetailPhotoFragment
        ) {
            // Any confirmed item that is not a PhotoItem is routed here, so the cast assumes every
            // other FileItem is a VideoItem.
            binding.viewModel = items[absoluteAdapterPosition] as VideoItem
            binding.itemView.setOnClickListener {
                start(items, it.context, absoluteAdapterPosition)
            }
            binding.animation.setGradientColors(intArrayOf(0xffc7c7c7.toInt(), 0xffeff0f5.toInt()), 10f, 10f)
            load(
                context,
                items[absoluteAdapterPosition].preview,
                binding
            )
        }

        companion object {
            fun from(parent: ViewGroup): BaseViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemVideoBinding.inflate(layoutInflater, parent, false)
                return AddedVideoViewHolder(binding)
            }

        }

        lateinit var listener: View.OnClickListener
    }

    /**
     * Marks a pending photo: a status label, a visible progress bar and a nearly transparent
     * image, but the tap still opens the viewer like a confirmed photo.
     */
    class UnconfirmedViewHolder(val binding: ItemPhotoBinding) :
        BaseViewHolder(binding) {
        lateinit var listener: View.OnClickListener
        lateinit var item: List<PhotoItem>
        override fun bind(
            items: List<FileItem>,
            context: Context,
            fragment: PlaceDetailPhotoFragment
        ) {
            with(binding) {
                someId.text = "На модерации"
                progressBar.visibility = View.VISIBLE
                // At alpha 0.1 the thumbnail shows only faintly behind the progress bar and label.
                image.alpha = 0.1f
                itemView.setOnClickListener {
                    start(items, context, absoluteAdapterPosition)
                }
                binding.animation.setGradientColors(intArrayOf(0xffc7c7c7.toInt(), 0xffeff0f5.toInt()), 10f, 10f)
                load(root.context, items[absoluteAdapterPosition].url, binding)
            }
        }

        companion object {
            fun from(parent: ViewGroup): BaseViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemPhotoBinding.inflate(layoutInflater, parent, false)
                return UnconfirmedViewHolder(binding)
            }

        }
    }

    /**
     * Same pending treatment as UnconfirmedViewHolder, applied to the video layout.
     */
    class UnconfirmedVideoViewHolder(val binding: ItemVideoBinding) :
        BaseViewHolder(binding) {
        lateinit var listener: View.OnClickListener
        lateinit var item: List<VideoItem>
        override fun bind(
            items: List<FileItem>,
            context: Context,
            fragment: PlaceDetailPhotoFragment
        ) {
            with(binding) {
                animation.visibility = View.GONE
                someId.text = "На модерации"
                progressBar.visibility = View.VISIBLE
                image.alpha = 0.1f
                binding.animation.setGradientColors(intArrayOf(0xffc7c7c7.toInt(), 0xffeff0f5.toInt()), 10f, 10f)
                // Uses the context passed in by onBindViewHolder, not the view's own context.
                load(context, items[absoluteAdapterPosition].url, binding)
            }
            binding.itemView.setOnClickListener {
                start(items, context, absoluteAdapterPosition)
            }
        }

        companion object {
            fun from(parent: ViewGroup): BaseViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemVideoBinding.inflate(layoutInflater, parent, false)
                return UnconfirmedVideoViewHolder(binding)
            }

        }
    }

    /**
     * Reuses the photo layout for the add-file tile: it hides the loading animation and progress
     * bar, shows a fixed drawable, and loads no image.
     */
    class ButtonViewHolder(val binding: ItemPhotoBinding) :
        BaseViewHolder(binding) {
        lateinit var listener: View.OnClickListener
        lateinit var item: List<FileItem>
        override fun bind(
            items: List<FileItem>,
            context: Context,
            fragment: PlaceDetailPhotoFragment
        ) {
            with(binding) {
                animation.visibility = View.GONE
                image.setBackgroundResource(R.drawable.addph)
                progressBar.visibility = View.GONE
                someId.text = "Добавить файл"
                itemView.setOnClickListener {
                    // The result comes back through the consumer; only an explicit true counts as
                    // online, and false or null both show the toast.
                    InternetCheck(object : InternetCheck.Consumer {
                        override fun accept(internet: Boolean?) {
                            if (internet == true) {
                                // When online but not logged in, the auth dialog is shown and no
                                // file is attached; the user has to tap again after signing in.
                                if (!fragment.userManager.logined) run {
                                    AuthDialogFragment.newInstance().show(
                                        fragment.requireActivity().supportFragmentManager,
                                        "AuthFragment"
                                    )
                                } else
                                    fragment.attachImage()
                            } else
                                context?.longToast("Не удалось установить соединение")
                        }
                    })

                }
            }
        }

        companion object {
            fun from(parent: ViewGroup): BaseViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemPhotoBinding.inflate(layoutInflater, parent, false)
                return ButtonViewHolder(binding)
            }

        }
    }

    // One extra position at the end for the add-file button
    override fun getItemCount() = items.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Any unknown type falls back to the button holder rather than failing.
        return when (viewType) {
            ViewType.Added.value -> AddedViewHolder.from(parent)
            ViewType.Unconfirmed.value -> UnconfirmedViewHolder.from(parent)
            ViewType.AddedVideo.value -> AddedVideoViewHolder.from(parent)
            ViewType.UnconfirmedVideo.value -> UnconfirmedVideoViewHolder.from(parent)
            ViewType.Button.value -> ButtonViewHolder.from(parent)
            else -> ButtonViewHolder.from(parent)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Example: for [confirmed photo, unconfirmed video] the count is 3 and positions 0, 1,
            // 2 map to 1, 5 and 3. The isNotEmpty check sends position 0 of an empty list to the
            // button.
            items.isNotEmpty() && position != items.size -> when (items[position].unconfirmed) {
                true -> when (items[position]) {
                    is PhotoItem -> ViewType.Unconfirmed.value
                    else -> ViewType.UnconfirmedVideo.value
                }
                false -> when (items[position]) {
                    is PhotoItem -> ViewType.Added.value
                    else -> ViewType.AddedVideo.value
                }
            }
            else -> ViewType.Button.value
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Holders are never returned to the pool, so changes such as the faint alpha or late image
        // callbacks stay on the view they were made for instead of reaching another position.
        holder.setIsRecyclable(false)
        holder.bind(items, context!!, fragment)
    }

    /**
     * notifyDataSetChanged rebinds every position, the button included, and each bind restarts its
     * thumbnail load.
     */
    fun refresh(item: List<FileItem>) {
        this.items = item
        notifyDataSetChanged()
    }
}

/**
 * ItemPhotoBinding and ItemVideoBinding are separate generated types, so this body is written
 * twice, once for each binding.
 */
@SuppressLint("CheckResult")
private fun load(
    context: Context,
    url: String,
    binding: ItemPhotoBinding,
) {
    // The 164 by 164 size is used both for the request and for the crop below, so the two must
    // change together.
    LoadUtils.getImageGlide(context, url, 164, 164)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ requestBuilder, _ ->
            requestBuilder?.into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val drawable =
                        RoundedBitmapDrawableFactory.create(
                            App.get()?.resources!!,
                            CoordsUtils.scaleCenterCrop(
                                resource,
                                164,
                                164,
                            ),
                        )
                    // The 10f radius matches the corner values given to setGradientColors in the
                    // holders, so the placeholder and the image have the same shape.
                    drawable.cornerRadius = 10f
                    binding.image.setImageDrawable(drawable)
                    // The animation view is visible only until a bitmap is set.
                    binding.animation.visibility = View.GONE
                }

                // The drawable is left in place when Glide clears this target.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        })
}

/**
 * Same steps as the photo overload, applied to the image and animation views of the video layout.
 */
@SuppressLint("CheckResult")
private fun load(
    context: Context,
    url: String,
    binding: ItemVideoBinding,
) {
    LoadUtils.getImageGlide(context, url, 164, 164)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ requestBuilder, _ ->
            requestBuilder?.into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val drawable =
                        RoundedBitmapDrawableFactory.create(
                            App.get()?.resources!!,
                            CoordsUtils.scaleCenterCrop(
                                resource,
                                164,
                                164,
                            ),
                        )
                    drawable.cornerRadius = 10f
                    binding.image.setImageDrawable(drawable)
                    binding.animation.visibility = View.GONE
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        })
}

private fun start(
    items: List<FileItem>,
    context: Context,
    position: Int,
) {
    val intent = Intent(context, ZoomImageActivity::class.java)
    // The whole list is sent, pending items included, so the viewer can page through all files.
    // Position is the index of the tapped item within that list.
    intent.putParcelableArrayListExtra("url", ArrayList(items))
    intent.putExtra("position", position)
    context.startActivity(intent)
}
