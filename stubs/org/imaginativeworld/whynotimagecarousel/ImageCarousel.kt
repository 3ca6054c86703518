// Stand-in for the image carousel library's org.imaginativeworld.whynotimagecarousel.ImageCarousel
// (not served): a horizontal, one-item-per-page RecyclerView of CarouselItems. Items are the app's
// views from CarouselListener.onCreateViewHolder, or else plain ImageViews loaded with Glide.
package org.imaginativeworld.whynotimagecarousel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import org.imaginativeworld.whynotimagecarousel.listener.CarouselListener
import org.imaginativeworld.whynotimagecarousel.listener.CarouselOnScrollListener
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem

/**
 * Unlike the library's carousel, this stub reads none of the library's own XML attributes; attrs
 * only reach FrameLayout. It also has no captions, indicator, autoplay or infinite scrolling.
 */
class ImageCarousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** How each image fills its page. */
    var imageScaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP

    private val data = mutableListOf<CarouselItem>()
    private var carouselListener: CarouselListener? = null
    private var onScrollListener: CarouselOnScrollListener? = null
    private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    private val snapHelper = PagerSnapHelper()
    private val recyclerView = RecyclerView(context).also {
        it.layoutManager = layoutManager
        it.adapter = Adapter()
        snapHelper.attachToRecyclerView(it)
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Position of the item on show. */
    val currentPosition: Int
        get() = snapHelper.findSnapView(layoutManager)?.let { layoutManager.getPosition(it) }
            ?: layoutManager.findFirstVisibleItemPosition().coerceAtLeast(0)

    init {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val position = currentPosition
                onScrollListener?.onScrollStateChanged(recyclerView, newState, position, data.getOrNull(position))
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val position = currentPosition
                onScrollListener?.onScrolled(recyclerView, dx, dy, position, data.getOrNull(position))
            }
        })
    }

    /** Shows [items] from the first one. */
    fun setData(items: List<CarouselItem>) {
        data.clear()
        data.addAll(items)
        recyclerView.adapter?.notifyDataSetChanged()
        recyclerView.scrollToPosition(0)
    }

    /** Item views are made again with the new listener. */
    fun setCarouselListener(listener: CarouselListener?) {
        carouselListener = listener
        recyclerView.adapter = Adapter()
    }

    fun setOnScrollListener(listener: CarouselOnScrollListener?) {
        onScrollListener = listener
    }

    /** Drops the listeners (which may hold the screen) when [lifecycle] is destroyed. */
    fun registerLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event != Lifecycle.Event.ON_DESTROY) return
                source.lifecycle.removeObserver(this)
                onScrollListener = null
                setCarouselListener(null)
            }
        })
    }

    private inner class Holder(val binding: ViewBinding, val custom: Boolean) :
        RecyclerView.ViewHolder(binding.root)

    private inner class Adapter : RecyclerView.Adapter<Holder>() {
        private val listener = carouselListener

        override fun getItemCount(): Int = data.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            listener?.onCreateViewHolder(LayoutInflater.from(parent.context), parent)?.let {
                return Holder(it, true)
            }
            val image = ImageView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.MATCH_PARENT
                )
            }
            return Holder(ViewBinding { image }, false)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = data[position]
            if (holder.custom) {
                listener?.onBindViewHolder(holder.binding, item, position)
            } else {
                val image = holder.binding.root as ImageView
                image.scaleType = imageScaleType
                Glide.with(image).load(item.imageUrl).into(image)
            }
            holder.itemView.setOnClickListener {
                holder.bindingAdapterPosition.takeIf { it >= 0 }?.let { listener?.onClick(it, data[it]) }
            }
            holder.itemView.setOnLongClickListener {
                holder.bindingAdapterPosition.takeIf { it >= 0 }?.let { listener?.onLongClick(it, data[it]) }
                true
            }
        }
    }
}
