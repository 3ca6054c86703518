/*
 * Shows a list of places as cards with a name trimmed to fit, a rating, a coloured category chip,
 * the region, a photo, the distance from the user's last known position, and add-route and
 * favourite buttons. Data enters only through refresh, which drops hidden places and diffs the new
 * list against the current one. Both buttons check connectivity and login first, then hand the
 * actual change to the IsAdded or IsFavorite callbacks and copy the returned flag into the item
 * and its binding. userManager is injected when the adapter is attached to a RecyclerView, so
 * binding or clicks before that fail on the lateinit property.
 */
package ru.calnelor.myhomeland.ui.place.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.location.Location
import android.text.Layout
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ru.calnelor.myhomeland.App
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.databinding.ItemPlaceBinding
import ru.calnelor.myhomeland.di.UserManager
import ru.calnelor.myhomeland.model.PlaceItem
import ru.calnelor.myhomeland.ui.MainActivity
import ru.calnelor.myhomeland.ui.auth.AuthDialogFragment
import ru.calnelor.myhomeland.utils.InternetCheck
import ru.calnelor.myhomeland.utils.LoadUtils
import ru.calnelor.myhomeland.utils.PermissionUtils
import ru.calnelor.myhomeland.utils.checkInternet
import ru.calnelor.myhomeland.utils.format
import ru.calnelor.myhomeland.utils.longToast

class PlaceAdapter(
    private val isFavorite: IsFavorite,
    private val isAdded: IsAdded,
    private val geoLocPerm: Boolean,
    private val getCategory: (String) -> String,
    private val getColorCategory: (String) -> List<Int>,
    private val goNavigation: () -> Unit = {}
) : RecyclerView.Adapter<PlaceAdapter.ViewHolder>() {

    // Set in onAttachedToRecyclerView from the application's user component; holds login state,
    // the last known position and the selected place for the detail screen.
    @Inject
    lateinit var userManager: UserManager
    // Highest position that has already slid in; starting at -1 lets position 0 animate.
    private var lastPosition = -1
    // Overwritten on every bind, so it holds the position bound most recently, not necessarily the
    // top visible one.
    var positionScroll: Int = 0
    private var items: List<PlaceItem> = mutableListOf()
    // When true, the favourite button is hidden on views attached afterwards; views already on
    // screen are not touched.
    var added = false

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        (recyclerView.context.applicationContext as App).appComponent.userManager()
            .userComponent
            .inject(this)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        positionScroll = position
        val context: Context = holder.itemView.context
        val item = items[position]

        //binding items in adapter
        holder.binding.viewModel = item
        holder.binding.name.text = item.name
        // The text view has no Layout until it is measured, so trimming waits for the next global
        // layout and removes the listener first so it runs once per bind.
        holder.binding.name.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                holder.binding.name.viewTreeObserver.removeOnGlobalLayoutListener(this)
                holder.binding.name.text = getVisibleText(holder.binding.name)
            }
        })

        val rating: TextView = holder.binding.rating
        rating.visibility = View.VISIBLE
        // The default locale may format with a decimal comma, e.g. 4.26 becomes "4,3" and then
        // "4.3". Any rating below 0.05 rounds to "0.0" and hides both the number and the star.
        var stars = String.format("%.1f", items[position].countStars)
        stars = stars.replace(',', '.')
        if (stars != "0.0") {
            rating.text = stars
            rating.visibility = View.VISIBLE
            holder.binding.star.visibility = View.VISIBLE
        } else {
            rating.visibility = View.GONE
            holder.binding.star.visibility = View.GONE
        }

        val category = getCategory(items[position].category)
        holder.binding.category.text = category

        val location = items[position].location + " р-н"
        holder.binding.region.text = location

        // getColorCategory must return at least three components, used as red, green and blue.
        val colors = getColorCategory(items[holder.bindingAdapterPosition].category)

        holder.binding.category.backgroundTintList =
            ColorStateList.valueOf(Color.rgb(colors[0], colors[1], colors[2]))

        holder.binding.animation.setGradientColors(
            intArrayOf(0xFFC7C7C7.toInt(), 0xFFEFF0F5.toInt()), 0f, 0f
        )

        //glide
        holder.binding.image.setImageDrawable(null)
        LoadUtils.getImageGlideForFullPhoto(context, items[position].image)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe { builder, e ->
                builder
                    .override(holder.binding.image.width, holder.binding.image.height)
                    .centerCrop().into(holder.binding.image)
            }

        holder.binding.isAdded = items[position].isAdded
        holder.binding.isFavorite = items[position].favorite

        // Without location permission the card shows "- км" instead of a number.
        val distance =
            if (PermissionUtils.checkLocationPermissions(context))
                "${getDistance(items[position])} км"
            else
                "- км"

        holder.binding.distance.text = distance

        // Set on every bind, so a recycled holder gets a listener for its current item. The
        // position is checked when clicked, connectivity is checked asynchronously, and a
        // logged-out user gets the auth dialog, which needs the context to be a MainActivity.
        holder.binding.addRoutes.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    InternetCheck(object : InternetCheck.Consumer {
                        override fun accept(internet: Boolean?) {
                            if (internet == true) {
                                if (!userManager.logined)
                                    AuthDialogFragment.newInstance().show(
                                        (context as MainActivity).supportFragmentManager,
                                        "AuthFragment"
                                    )
                                else {
                                    val item = items[holder.absoluteAdapterPosition]
                                    // setAdded returns the new added state, which is stored on the
                                    // item, and its callback refreshes the binding from the item
                                    // at the holder's current position.
                                    item.isAdded = isAdded.setAdded(view as ImageView, items[holder.absoluteAdapterPosition]) {
                                        holder.binding.isAdded = items[holder.absoluteAdapterPosition].isAdded
                                    }
                                }
                            } else
                                context?.longToast("Не удалось установить соединение")
                        }
                    })
                }
            }
        })

        setAnimation(holder.itemView, holder.bindingAdapterPosition)
    }

    // Text cut to the laid-out lines; when cut, ends at the last whole word with "..."
    fun getVisibleText(textView: TextView?): String? {
        if (textView != null && !TextUtils.isEmpty(textView.text)) {
            val layout: Layout? = textView.layout
            if (layout != null) {
                try {
                    // end is the character offset just past the last laid-out line. If the full
                    // text is longer, the visible part is cut at its last space and "..." is
                    // added, e.g. "Old stone br" becomes "Old stone...". A visible part with no
                    // space is kept whole before the "...". Any exception is logged and null is
                    // returned.
                    val end = layout.getLineEnd(textView.lineCount - 1)
                    return when {
                        textView.length() > textView.text.toString().substring(0, end).length -> textView.text.toString().substring(0, end).substringBeforeLast(' ') + "..."
                        else -> textView.text.toString().substring(0, end)
                    }
                } catch (e: Exception) {
                    Log.e("err_text", e.toString())
                }
            }
        }
        return null
    }

    // Item and favourite listeners are set on attach and removed on detach. A detail click is
    // ignored while the holder has no adapter position.
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.binding.itemView.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {
                if(holder.bindingAdapterPosition != RecyclerView.NO_POSITION)
                    openDetail(view!!, items[holder.bindingAdapterPosition])
            }
        })
        holder.binding.favorite.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {
                InternetCheck(object : InternetCheck.Consumer {
                    override fun accept(internet: Boolean?) {
                        if (internet == true) {
                            if (!userManager.logined)
                                AuthDialogFragment.newInstance()
                                    .show(
                                        (holder.itemView.context as MainActivity).supportFragmentManager,
                                        "AuthFragment"
                                    )
                            else {
                                // The button stays unclickable from here until something else
                                // re-enables it, which blocks repeated taps while the change is in
                                // progress. Connectivity is checked a second time before the
                                // coroutine runs setFavorite on the main thread.
                                val favoriteBtn: ImageView = view as ImageView
                                favoriteBtn.isClickable = false
                                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                                    checkInternet(holder.itemView.context) {
                                        CoroutineScope(Dispatchers.Main).launch {
                                            items[holder.bindingAdapterPosition].favorite =
                                                isFavorite.setFavorite(
                                                    favoriteBtn,
                                                    items[holder.bindingAdapterPosition]
                                                )
                                            // The item and the binding are both read at
                                            // bindingAdapterPosition after setFavorite returns, so
                                            // they follow the holder's position at that moment.
                                            holder.binding.isFavorite = items[holder.bindingAdapterPosition].favorite
                                        }
                                    }
                                }
                            }
                        } else holder.itemView.context?.longToast("Не удалось установить соединение")
                    }
                })
            }
        })
        if(added)
            holder.binding.favorite.visibility = View.GONE
    }

    // Clearing listeners here mirrors onViewAttachedToWindow, so detached views hold no click
    // handlers that capture the holder.
    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        holder.binding.itemView.setOnClickListener(null)
        holder.binding.favorite.setOnClickListener(null)
        super.onViewDetachedFromWindow(holder)
    }

    // Only positions beyond the furthest one animated so far slide in, so scrolling back up does
    // not replay the animation. lastPosition is never reset, not even by refresh.
    private fun setAnimation(viewToAnimate: View, position: Int) {
        if (position > lastPosition) {
            val animation: Animation = AnimationUtils.loadAnimation(viewToAnimate.context, android.R.anim.slide_in_left)
            viewToAnimate.startAnimation(animation)
            lastPosition = position
        }
    }

    // The diff is computed against the old list before items is swapped, and the updates are
    // dispatched afterwards, so rebinding triggered by the dispatch reads the new list.
    fun refresh(_items: List<PlaceItem>) {
        val places = _items.filter { !it.isHidden }
        val diffUtilComparator: DiffUtil.DiffResult =
            DiffUtil.calculateDiff(PlaceDiffCallback(items, places))
        items = places
        diffUtilComparator.dispatchUpdatesTo(this)
    }

    // The place id and its category colour are stored in userManager before navigating, and the id
    // is also passed as the "placeId" argument. goNavigation runs before the navigation call.
    fun openDetail(
        view: View,
        item: PlaceItem
    ) {
        val colors = getColorCategory(item.category)
        userManager.placeId = item.id
        userManager.colorCategory = Color.rgb(colors[0], colors[1], colors[2])
        goNavigation()
        view.findNavController().navigate(R.id.placeDetailFragment, bundleOf("placeId" to item.id))
    }

    class ViewHolder(val binding: ItemPlaceBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                return ViewHolder(
                    ItemPlaceBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            }
        }
    }

    // The JVM name keeps this function from clashing with the getter generated for the public
    // positionScroll property.
    @JvmName("getPositionScroll1")
    fun getPositionScroll(): Int = positionScroll

    // distanceBetween writes metres into results[0], which are divided by 1000 to give kilometres,
    // e.g. 2500 m becomes 2.5 before format.
    private fun getDistance(item: PlaceItem): String {
        val results = FloatArray(1)
        Location.distanceBetween(
            item.latitude, item.longitude,
            userManager.lastPos.latitude, userManager.lastPos.longitude,
            results
        )
        val str_distance = format(results[0] / 1000)
        return str_distance
    }

    interface IsFavorite {
        fun checkFavorite(item: PlaceItem): Boolean
        /**
         * Returns the new favourite state, which the adapter stores on the item.
         */
        fun setFavorite(view: ImageView, item: PlaceItem): Boolean
    }

    interface IsAdded {
        fun checkAdded(item: PlaceItem): Boolean
        /**
         * Returns the new added state, and the adapter passes addPlace so the implementation can
         * signal when to refresh the binding.
         */
        fun setAdded(view: View, item: PlaceItem, addPlace: () -> Unit): Boolean
    }
}
