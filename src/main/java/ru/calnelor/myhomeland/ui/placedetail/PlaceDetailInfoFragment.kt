/*
 * Shows the info tab of a place detail screen: coordinates, distance to the place, today's hours
 * with an open or closed marker, an expandable weekly schedule, a photo carousel and route,
 * favorite and edit controls. Place data comes from the parent fragment through GetDataListener;
 * onStart reads it and leaves the screen if it is null. An RxBus UpdatePlaceEvent subscription,
 * created once and disposed in onDetach, re-reads the place and refreshes the distance and the
 * bound data. Favorite and route state come from PlaceDetailInfoViewModel, and photos from
 * PlaceDetailPhotoViewModel, both observed with the view lifecycle.
 */
package ru.calnelor.myhomeland.ui.placedetail

import android.Manifest
import android.animation.ObjectAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.model.LatLng

import io.reactivex.disposables.Disposable

import kotlinx.coroutines.launch

import org.imaginativeworld.whynotimagecarousel.listener.CarouselListener
import org.imaginativeworld.whynotimagecarousel.listener.CarouselOnScrollListener
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

import ru.calnelor.myhomeland.App
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.databinding.FragmentPlaceDetailInfoBinding
import ru.calnelor.myhomeland.model.PlaceDetailItem
import ru.calnelor.myhomeland.utils.CoordsUtils
import ru.calnelor.myhomeland.utils.InternetCheck
import ru.calnelor.myhomeland.utils.PermissionUtils
import ru.calnelor.myhomeland.utils.RxBus
import ru.calnelor.myhomeland.utils.format
import ru.calnelor.myhomeland.utils.getWeekDayFull
import ru.calnelor.myhomeland.utils.getWeekDayKey
import ru.calnelor.myhomeland.utils.getWeekDayNum
import ru.calnelor.myhomeland.utils.longToast
import ru.calnelor.myhomeland.utils.toast

class PlaceDetailInfoFragment : Fragment() {
    lateinit var binding: FragmentPlaceDetailInfoBinding
    lateinit var placeDetail: PlaceDetailItem
    /**
     * Subscription to UpdatePlaceEvent; kept non-null after the first onStart so repeated starts
     * do not subscribe again.
     */
    var listener: Disposable? = null
    lateinit var viewModel: PlaceDetailInfoViewModel
    lateinit var dataListener: GetDataListener
    val gray = 0xFFC7C7C7.toLong()
    val lightGray = 0xFFEFEFF5.toLong()
    /**
     * Scoped to this fragment, so the photo list lives as long as the fragment, not the activity.
     */
    private val photoViewModel: PlaceDetailPhotoViewModel by viewModels()

    companion object {
        // Attaches an empty bundle; nothing in this class reads arguments from it.
        fun newInstance(): PlaceDetailInfoFragment {
            val fragment = PlaceDetailInfoFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Supplies the place data. getPlaceDetail returning null means the place no longer exists,
     * which both onStart and the update subscription treat by leaving the screen.
     */
    interface GetDataListener {
        fun getPlaceDetail(): PlaceDetailItem?
        fun getColorCategory(): Int
        fun getPosition(): LatLng
        fun getPlaceId(): String
        fun getUserId(): String
        fun incViews()
        fun incFavorites()
        fun decFavorites()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only a false result triggers the long toast; a true result does nothing.
        InternetCheck(InternetCheck.Consumer {
            if (it == false) {
                context?.longToast("Не удалось установить соединение")
            }
        })
        binding = FragmentPlaceDetailInfoBinding.inflate(inflater)

        // The full weekly schedule starts hidden; expand shows and hides it together with the
        // arrow rotation.
        binding.full.visibility = View.GONE

        // Created in onCreateView so the isFav and isAdded observers below and in onStart have a
        // view model to attach to.
        viewModel = ViewModelProvider(this)[PlaceDetailInfoViewModel::class.java]
        viewModel.isFav.observe(viewLifecycleOwner) {
            binding.isFavorite = it
        }

        binding.newRoutes.setOnClickListener(RouteClickListener(this))
        // Slides the body from 270 pixels above its current offset down to that offset over 500
        // ms, each time the view is created.
        ObjectAnimator.ofFloat(binding.bodyLayout, View.TRANSLATION_Y, binding.bodyLayout.translationY - 270F, binding.bodyLayout.translationY).apply {
            duration = 500L
            interpolator = LinearInterpolator()
        }
            .start()
        return binding.root
    }

    /**
     * Injection goes through the application's user component; the cast fails if the application
     * context is not App.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (context?.applicationContext as App).appComponent.userManager().userComponent.inject(this)
    }

    override fun onStart() {
        super.onStart()
        // The parent must be a PlaceDetailFragment, which therefore is a GetDataListener; any
        // other parent makes this cast throw.
        dataListener = requireParentFragment() as PlaceDetailFragment
        val pd = dataListener.getPlaceDetail()
        // Returning here also skips the update subscription and updateDetail, so nothing refreshes
        // for a missing place.
        if (pd == null) {
            requireActivity().onBackPressed()
            Toast.makeText(context, "Это место было удалено администратором", Toast.LENGTH_LONG)
                .show()
            return
        }

        binding.coords.text = CoordsUtils.ddToDms(pd.latitude, pd.longitude)
        // Round-the-clock wins over any schedule; when neither applies, the whole schedule group
        // is hidden.
        if (pd.aroundTheClock) {
            binding.schedule.text = "Круглосуточно"
            binding.breakTime.visibility = View.GONE
            binding.arrow.visibility = View.GONE
        } else if (pd.schedule.isNotEmpty()) {
            val todayWorkTime = pd.getTodayWorkTime()
            val todayBreakTime = pd.getTodayBreakTime()
            binding.schedule.text = todayWorkTime
            binding.breakTime.text = todayBreakTime
            // The hours and break rows are hidden when today's strings are empty.
            binding.scheduleGroup.visibility = if (todayWorkTime.length > 0) View.VISIBLE else View.GONE
            binding.breakTime.visibility = if (todayBreakTime.length > 0) View.VISIBLE else View.GONE
            binding.scheduleLayout.setOnClickListener {
                expand(pd)
            }

            // The key comes from the DayOfWeek ordinal, Monday being 0. No entry for today leaves
            // time null, which colors the marker red.
            val time = pd.schedule[getWeekDayKey(DayOfWeek.from(LocalDate.now()).ordinal)]
            val end = time?.end?.let { LocalDateTime.of(LocalDate.now(), LocalTime.parse(it)) }
            val start = time?.start?.let { LocalDateTime.of(LocalDate.now(), LocalTime.parse(it)) }
            val now = LocalDateTime.now()
            // Both bounds are inclusive and set on today's date: with 09:00–18:00, now at 18:00 is
            // not after the end, so the marker is green; at 18:01 it is red.
            if (time != null && !now.isAfter(end) && !now.isBefore(start))
                binding.circle.imageTintList =
                    ColorStateList.valueOf(Color.parseColor("#50B915"))
            else
                binding.circle.imageTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.red_color))
        } else
            binding.scheduleGroup.visibility = View.GONE

        // Gray style with the remove text when the place is in the route, blue with the add text
        // otherwise.
        viewModel.isAdded.observe(viewLifecycleOwner) {
            if (viewModel.isAdded.value == true) {
                binding.newRoutes.setTextColor(Color.rgb(0x33, 0x33, 0x33))
                binding.newRoutes.setBackgroundResource(R.drawable.background_gray_radius_small)
                binding.newRoutes.text = "Убрать из маршрута"
            } else {
                binding.newRoutes.setTextColor(Color.rgb(0xFF, 0xFF, 0xFF))
                binding.newRoutes.setBackgroundResource(R.drawable.background_blue_radius_small)
                binding.newRoutes.text = "Добавить в маршрут"
            }
        }
        if (listener == null) {
            // On each event, a place that has become null gives the toast and a back press;
            // otherwise the distance and binding are refreshed.
            listener = RxBus.listen(UpdatePlaceEvent::class.java).subscribe {
                if (dataListener.getPlaceDetail() == null) {
                    Toast.makeText(
                        context,
                        "Это место было удалено администратором",
                        Toast.LENGTH_LONG
                    ).show()
                    requireActivity().onBackPressed()
                    return@subscribe
                }
                updateDetail()
            }
        }
        // Fills the distance and binding on every start, not only when an event arrives.
        updateDetail()
    }

    /**
     * Toggles on the arrow rotation: 0 means collapsed, so a click builds the text and shows it,
     * and any other rotation collapses. The text is rebuilt on each expansion.
     */
    private fun expand(detailItem: PlaceDetailItem) {
        if (binding.arrow.rotation == 0F) {
            binding.arrow.rotation = 180F
            binding.full.visibility = View.VISIBLE

            val builder = StringBuilder()

            // Days sharing the same hours are listed on one line
            val map = detailItem.schedule.entries
                .sortedBy { it.value.start }
                .groupBy { it.value }

            // groupBy keeps the order in which keys first appear, so groups come out ordered by
            // start time, with their days in weekday order. Days go into one group only when their
            // time values are equal.
            for (entry in map) {
                val days = entry.value
                    .sortedBy { getWeekDayNum(it.key) }
                    .map { getWeekDayFull(it.key) }
                val time = entry.key
                builder.append(days.joinToString(", ").capitalize())
                builder.append(" ${time.start} — ${time.end}\n")
                // The break line is written only when a break start exists and differs from the
                // break end, so an empty break range is left out.
                if (time.breakStart != null && time.breakStart != time.breakEnd) {
                    builder.append("Перерыв ${time.breakStart} — ${time.breakEnd}\n")
                }
            }
            val schedule = detailItem.schedule
            val notUsedDays = mutableListOf<String>()
            // Each weekday index 0 to 6 with no schedule entry is listed on a single day-off line
            // at the end.
            for (i in 0..6) {
                if (schedule[getWeekDayKey(i)] == null) {
                    notUsedDays.add(getWeekDayFull(i))
                }
            }

            if (notUsedDays.isNotEmpty()) {
                builder.append("${notUsedDays.joinToString(", ").capitalize()} — выходной\n")
            }

            binding.full.text = builder.toString()
        } else {
            binding.arrow.rotation = 0F
            binding.full.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs initData in a coroutine tied to the fragment lifecycle.
        lifecycleScope.launch {
            viewModel.initData()
        }
        binding.imageView2.setOnClickListener(FavoriteClickListener(this))

        binding.edit.setOnClickListener(NewPlaceClickListener(this))
        binding.save.setOnClickListener(ConsideredClickListener(this))

        val comment = requireActivity().intent.getStringExtra("comment")
        // Read from the parent's arguments; requireArguments throws if the parent has none.
        val type = requireParentFragment().requireArguments()["type"]
        // isReject is true for every type except "rejected". The comment, its hint, save and edit
        // show only for "rejected", and constraintLayout1 shows only for the other types.
        val isReject = type != "rejected"
        binding.comment.visibility = if (isReject) View.GONE else View.VISIBLE
        binding.commentHint.visibility = if (isReject) View.GONE else View.VISIBLE
        binding.save.visibility = if (isReject) View.GONE else View.VISIBLE
        binding.edit.visibility = if (isReject) View.GONE else View.VISIBLE
        binding.constraintLayout1.visibility = if (isReject) View.VISIBLE else View.GONE
        // The comment comes from the activity intent; when the extra is absent the field is empty.
        binding.comment.text = comment ?: ""

        photoViewModel.initDataPhotos()

        // Ties the carousel to the fragment lifecycle.
        binding.image.registerLifecycle(lifecycle)
        photoViewModel.itemsFile.observe(viewLifecycleOwner, ImagesObserver(this))
        binding.image.setOnScrollListener(object : CarouselOnScrollListener {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int,
                position: Int,
                carouselItem: CarouselItem?
            ) {
                // The indicator is 1-based: position 0 shows as 1.
                binding.progressIndicator.progress = position + 1
            }

            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int,
                position: Int,
                carouselItem: CarouselItem?
            ) {
                super.onScrollStateChanged(recyclerView, newState, position, carouselItem)
            }
        })


        // Tapping the copy button or the coordinates text both copy the shown coordinates.
        binding.copy.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                copy()
            }
        })

        binding.coords.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                copy()
            }
        })
    }

    /**
     * Copies the degrees-minutes-seconds text as shown, under the clip label "coords".
     */
    private fun copy() {
        ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)
            ?.setPrimaryClip(ClipData.newPlainText("coords", binding.coords.text))
        requireContext().toast("Координаты скопированы")
    }

    fun setCarouselListener() {
        binding.image.setCarouselListener(object : CarouselListener {
            override fun onClick(position: Int, carouselItem: CarouselItem) {
            }

            override fun onLongClick(position: Int, dataObject: CarouselItem) {}
        })
    }

    /**
     * The distance is set first, then the place, possibly null, is bound to the layout's viewModel
     * variable.
     */
    private fun updateDetail() {
        setLocation()
        binding.viewModel = dataListener.getPlaceDetail()
    }

    /**
     * Nothing changes when the place is null. With coarse location permission, distanceBetween
     * writes meters into position[0], which is shown in kilometers, so 2500 m is passed to format
     * as 2.5. Without permission the text is "- км".
     */
    private fun setLocation() {
        val data = dataListener.getPlaceDetail()
        if (data != null) {
            if (PermissionUtils.checkPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
                val position = FloatArray(1)
                Location.distanceBetween(
                    data.latitude,
                    data.longitude,
                    dataListener.getPosition().latitude,
                    dataListener.getPosition().longitude,
                    position
                )
                binding.distance.text = "${format(position[0] / 1000)} км"
            } else
                binding.distance.text = "- км"
        }
    }

    /**
     * Disposes the RxBus subscription so events stop reaching a detached fragment.
     */
    override fun onDetach() {
        super.onDetach()
        listener?.dispose()
    }
}
