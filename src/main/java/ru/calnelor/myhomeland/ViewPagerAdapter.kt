/*
 * Pager adapter for a gallery of photos and videos. Each page is inflated from a photo or video
 * layout, and photos load asynchronously into a TouchImageView. The host calls onPageSelected to
 * switch playback: it stops the previous player and starts one for the new page if that page is a
 * video. Lifecycle events pause, resume and release the current player. destroyItem releases
 * whatever player a discarded page still holds.
 */
package ru.calnelor.myhomeland

import android.net.Uri
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiConsumer
import io.reactivex.schedulers.Schedulers

import ru.calnelor.myhomeland.custom_view.image_view.TouchImageView
import ru.calnelor.myhomeland.model.FileItem
import ru.calnelor.myhomeland.model.PhotoItem
import ru.calnelor.myhomeland.model.VideoItem
import ru.calnelor.myhomeland.utils.LoadUtils

class ViewPagerAdapter(var list: List<FileItem>) : PagerAdapter(), LifecycleObserver {

    lateinit var layoutInflater: LayoutInflater

    /**
     * This is the player of the selected video page, or null when none is playing. It is shared by
     * start, stop and the lifecycle callbacks.
     */
    var player: SimpleExoPlayer? = null

    var videoView: PlayerView? = null

    override fun getCount() = list.size

    /**
     * instantiateItem returns the page view itself as its key, so identity with the view decides
     * the match.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        layoutInflater = LayoutInflater.from(container.context)
        val view = if (list[position] is PhotoItem) {
            layoutInflater.inflate(R.layout.gallery_item, container, false)
        } else {
            layoutInflater.inflate(R.layout.gallery_video_item, container, false)
        }
        // The tag lets destroyItem find this page again by its position.
        view.tag = "View$position"
        val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)
        progressBar.visibility = View.VISIBLE
        val imageView = view.findViewById<TouchImageView>(R.id.imageViewMain)
        // Photo loading is subscribed on the io scheduler and delivered on the main thread. On an
        // error or a null builder, only the progress bar is hidden.
        if (list[position] is PhotoItem) {
            LoadUtils.getImageGlideForFullPhoto(view.context, list[position].url)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(BiConsumer<RequestBuilder<Bitmap>, Throwable> { it, error ->
                if (error != null || it == null) {
                    progressBar.visibility = View.GONE
                    return@BiConsumer
                }
                it.into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)
                        progressBar.visibility = View.GONE
                        imageView.setImageBitmap(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
            })
        } else {
            // Video pages show no spinner, because playback starts only when the page is selected.
            val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)
            progressBar.visibility = View.GONE
        }
        container.addView(view, 0)
        return view
    }

    fun onPageSelected(position: Int, view: View?) {
        stop()
        if (list[position] is VideoItem) {
            videoView = view?.findViewById<PlayerView>(R.id.videoViewMain)
            videoView?.let {
                start(list[position].url, it)
            }
        }
    }

    fun start(url: String, videoView: PlayerView) {
        // A view keeps its player after stop(), so returning to a page reuses that player and only
        // needs to prepare it again. A new player is created only for a view that has none.
        if (videoView.player == null) {
            player = SimpleExoPlayer.Builder(videoView.context).build()
            videoView.player = player
            val uri = Uri.parse(url)
            val mediaItem = MediaItem.fromUri(uri)
            player?.setMediaItem(mediaItem)
            player?.prepare()
            player?.play()
        } else {
            player = videoView.player as SimpleExoPlayer
            player?.prepare()
            player?.play()
        }
    }

    /**
     * The player is stopped but stays attached to its view. Releasing it is left to clear() and
     * destroyItem.
     */
    fun stop() {
        player?.stop()
        player = null
    }

    /**
     * This runs on ON_PAUSE only if the adapter has been added as an observer to a lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pause() {
        player?.pause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resume() {
        player?.prepare()
        player?.play()
    }

    /**
     * Releases the current page's player and drops references; other players are released when
     * their pages are destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun clear() {
        player?.release()
        videoView?.player = null
        player = null
        videoView = null
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The page is looked up from the root view by the tag set in instantiateItem.
        val view = container.rootView.findViewWithTag<View>("View$position")
        val videoView = view?.findViewById<PlayerView>(R.id.videoViewMain)
        (videoView?.player as? ExoPlayer)?.let {
            it.stop()
            it.release()
        }
        videoView?.player = null
        container.removeView(`object` as View)
    }
}
