/*
 * Shows one place from a route as a bottom-sheet dialog, loading it by id through
 * RoutesPlaceInfoViewModel and filling the whole layout each time placeDetailItem emits. That fill
 * covers the distance from the user's last position, a photo carousel with a page indicator,
 * today's hours with an open/closed dot, and the coordinates in DMS form. The injected userManager
 * gets the place id before the photo model is initialised, so injection must run first. Taps copy
 * the coordinates, toggle the weekly schedule, or hand the id to the removeFromRoute callback and
 * dismiss the dialog.
 */
package ru.calnelor.myhomeland.ui.route.edit_route

import android.Manifest
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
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
import ru.calnelor.myhomeland.databinding.CustomItemCarouselBinding
import ru.calnelor.myhomeland.databinding.FragmentRoutesPlaceInfoBinding
import ru.calnelor.myhomeland.di.UserManager
import ru.calnelor.myhomeland.model.PlaceDetailItem
import ru.calnelor.myhomeland.ui.MainViewModel
import ru.calnelor.myhomeland.ui.placedetail.PlaceDetailPhotoViewModel
import ru.calnelor.myhomeland.utils.CoordsUtils
import ru.calnelor.myhomeland.utils.PermissionUtils
import ru.calnelor.myhomeland.utils.format
import ru.calnelor.myhomeland.utils.getWeekDayFull
import ru.calnelor.myhomeland.utils.getWeekDayKey
import ru.calnelor.myhomeland.utils.getWeekDayNum
import ru.calnelor.myhomeland.utils.setImage
import ru.calnelor.myhomeland.utils.toast
import javax.inject.Inject

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; an instance
 * built that way has an empty id and a callback that does nothing.
 */
class RoutesPlaceInfoFragment(
    private val placeDetailId: String = "",
    private val placeInfoType: PlaceInfoType = PlaceInfoType.VIEWING,
    private val removeFromRoute: (String) -> Unit = {}
) :
    BottomSheetDialogFragment() {
    companion object {
        /**
         * Only passes its arguments to the constructor and attaches no Bundle, so the values live
         * only in this instance.
         */
        fun newInstance(
            placeDetailId: String,
            placeInfoType: PlaceInfoType,
            removeFromRoute: (String) -> Unit
        ): RoutesPlaceInfoFragment =
            RoutesPlaceInfoFragment(placeDetailId, placeInfoType, removeFromRoute)
    }

    // Assigned at the start of onCreateView; any access before that throws for an uninitialised
    // lateinit.
    private lateinit var binding: FragmentRoutesPlaceInfoBinding

    // Filled by the inject call in onCreateView, not by the constructor, so it must not be read
    // before that call.
    @Inject
    lateinit var userManager: UserManager

    // Both of these models are scoped to this fragment, while mainViewModel is shared with the
    // host activity.
    private val routesPlaceInfoViewModel: RoutesPlaceInfoViewModel by viewModels()
    private val photoViewModel: PlaceDetailPhotoViewModel by viewModels()
    val mainViewModel: MainViewModel by activityViewModels()

    // ARGB colours kept as Long and converted with toInt() for the shimmer gradient in
    // onBindViewHolder.
    val gray = 0xFFC7C7C7
    val lightGray = 0xFFEFF0F5

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRoutesPlaceInfoBinding.inflate(inflater)

        (context?.applicationContext as App).appComponent.userManager()
            .userComponent.inject(this)
        // This must follow the inject call above, because userManager is lateinit until then.
        userManager.placeId = placeDetailId

        // Loading runs in a coroutine on the fragment's lifecycle scope; its result arrives
        // through the placeDetailItem LiveData observed below.
        lifecycleScope.launch {
            routesPlaceInfoViewModel.load(placeDetailId)
        }
        photoViewModel.initDataPhotos()

        // Each emission rebinds every view, so a reload overwrites all earlier text and
        // visibility.
        routesPlaceInfoViewModel.placeDetailItem.observe(viewLifecycleOwner) { item ->
            binding.viewModel = item

            setLocation(item)
            binding.removeFromRoute.setOnClickListener {
                removeFromRoute(placeDetailId)
                dialog?.dismiss()
            }

            // The list drops unconfirmed photos, then sortedBy on a Boolean puts the photo whose
            // url equals item.image first, because false sorts before true and the stable sort
            // keeps the rest in order: [a, b(main), c] becomes [b, a, c].
            photoViewModel.itemsFile.observe(viewLifecycleOwner) { itemsFile ->
                val items = itemsFile.filter { !it.unconfirmed }.sortedBy { it.url != item.image }

                // The page indicator is shown only when there is more than one photo to scroll
                // through.
                binding.progressIndicator.visibility =
                    if (items.size > 1) VISIBLE else GONE

                setCarouselListener()
                binding.image.setData(items.map { CarouselItem(imageUrl = it.preview) }
                    .toMutableList())

                // max is the photo count and progress is 1-based, so with 3 photos the scroll
                // listener's index 2 shows 3 of 3.
                binding.progressIndicator.max = items.size
                binding.progressIndicator.progress = 1
            }

            // These views are shown or hidden together as the today-schedule group.
            val scheduleViews = listOf(
                binding.arrow,
                binding.breakTime,
                binding.schedule,
                binding.circle,
                binding.line3
            )
            // The around-the-clock case sets a fixed label and hides the break and arrow, so there
            // is nothing to expand; the circle and line keep their current visibility.
            if (item.aroundTheClock) {
                binding.schedule.text = "Круглосуточно"
                binding.breakTime.visibility = GONE
                binding.arrow.visibility = GONE
            } else if (item.schedule.isNotEmpty()) {
                val schedule = item.getTodayWorkTime()
                val breakTime = item.getTodayBreakTime()

                binding.schedule.text = schedule
                binding.breakTime.text = breakTime

                // An empty work-time string for today hides the whole group; the break row also
                // needs its own text.
                val isSet = schedule.isNotEmpty()
                scheduleViews.forEach { it.visibility = if (isSet) VISIBLE else GONE }
                binding.breakTime.visibility = if (breakTime.isNotEmpty()) VISIBLE else GONE

                binding.scheduleLayout.setOnClickListener { expand(item) }

                // DayOfWeek ordinals run from MONDAY = 0 to SUNDAY = 6, and getWeekDayKey turns
                // that number into the schedule map key; a missing entry means no hours today.
                val todaySchedule =
                    item.schedule[getWeekDayKey(DayOfWeek.from(LocalDate.now()).ordinal)]


                // LocalTime.parse accepts ISO text such as "09:00"; any other format throws.
                val end =
                    if (todaySchedule != null && todaySchedule.end != null)
                        LocalDateTime.of(
                            LocalDate.now(),
                            LocalTime.parse(todaySchedule.end)
                        )
                    else null

                val start =
                    if (todaySchedule != null && todaySchedule.start != null)
                        LocalDateTime.of(
                            LocalDate.now(),
                            LocalTime.parse(todaySchedule.start)
                        )
                    else null

                // Red when closed right now, green when open
                val now = LocalDateTime.now()
                // Red when there is no entry, when now is after end, or when now is before start;
                // a missing start or end does not close that side. With 09:00–18:00, 18:30 gives
                // red and 12:00 gives green; exactly 18:00 stays green, since isAfter is strict.
                if (todaySchedule == null || (end != null && now.isAfter(end)) || (start != null && now.isBefore(start))) {
                    binding.circle.imageTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.red_color
                            )
                        )
                } else {
                    binding.circle.imageTintList =
                        ColorStateList.valueOf(Color.parseColor("#50B915"))
                }
            } else {
                scheduleViews.forEach { it.visibility = GONE }
            }

            // copy() reads this same text, so the clipboard gets the DMS string and not the raw
            // numbers.
            binding.coords.text =
                CoordsUtils.ddToDms(item.latitude, item.longitude)
        }

        binding.copy.setOnClickListener { copy() }

        binding.coords.setOnClickListener { copy() }

        binding.closeButton.setOnClickListener {
            dialog?.dismiss()
        }

        // Ties the carousel to the fragment's lifecycle.
        binding.image.registerLifecycle(lifecycle)

        binding.image.setOnScrollListener(object : CarouselOnScrollListener {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int,
                carouselCurrentItem: Int,
                carouselCarouselItem: CarouselItem?,
            ) {
                // The carousel index is 0-based, so one is added to match the 1-based progress set
                // after loading.
                binding.progressIndicator.progress = carouselCurrentItem + 1
            }
        })

        return binding.root
    }

    // If the clipboard service is null nothing is copied, but the toast still appears.
    private fun copy() {
        ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)?.setPrimaryClip(
            ClipData.newPlainText(
                "coords",
                binding.coords.text
            )
        )
        requireContext().toast("Координаты скопированы")
    }

    // The arrow's rotation doubles as the toggle state: 0 means collapsed, 180 means expanded.
    private fun expand(placeDetail: PlaceDetailItem) {
        if (binding.arrow.rotation == 0f) {
            binding.arrow.rotation = 180f
            binding.full.visibility = VISIBLE

            val res = StringBuilder()

            // Days are sorted by number, grouped by equal schedule values, and re-sorted inside
            // each group, and each group becomes one line. groupBy keeps first-seen order, so
            // Monday to Friday at 09:00–18:00 plus Saturday at 10:00–16:00 yields the weekday line
            // first, then Saturday.
            placeDetail.schedule.entries
                .sortedWith(compareBy { getWeekDayNum(it.key) })
                .groupBy({ it.value }, { it.key })
                .mapValues { it.value.sortedWith(compareBy { i -> getWeekDayNum(i) }) }
                .map { it.value.map { i -> getWeekDayFull(i) } to it.key }
                .forEach {
                    res.apply {
                        append(("${it.first.joinToString(", ").replaceFirstChar(Char::titlecase)} ${it.second.start} — ${it.second.end}\n"))
                        // A break line is added only when a break start exists and differs from
                        // the break end.
                        if (it.second.breakStart != null && it.second.breakStart != it.second.breakEnd) {
                            append("Перерыв ${it.second.breakStart} — ${it.second.breakEnd}\n")
                        }
                    }
                }

            val empty = mutableListOf<String>()
            // Day numbers 0..6 with no map entry are gathered into one trailing day-off line.
            for (i in 0..6) {
                if (placeDetail.schedule[getWeekDayKey(i)] == null) {
                    empty.add(getWeekDayFull(i))
                }
            }
            if (empty.isNotEmpty()) {
                res.append("${empty.joinToString(", ").replaceFirstChar(Char::titlecase)} — выходной\n")
            }

            binding.full.text = res.toString()
        } else {
            // Collapsing keeps the old text; the next expand rebuilds it from the item passed
            // then.
            binding.arrow.rotation = 0f
            binding.full.visibility = GONE
        }
    }

    private fun setCarouselListener() {
        // Each page uses a custom layout whose shimmer animation covers the image until it loads.
        binding.image.setCarouselListener(object : CarouselListener {
            override fun onCreateViewHolder(
                layoutInflater: LayoutInflater,
                parent: ViewGroup
            ): ViewBinding {
                val itemBinding = CustomItemCarouselBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                return itemBinding
            }

            override fun onBindViewHolder(
                binding: ViewBinding,
                carouselItem: CarouselItem,
                position: Int
            ) {
                val itemBinding = binding as CustomItemCarouselBinding
                itemBinding.animation.setGradientColors(
                    intArrayOf(gray.toInt(), lightGray.toInt()),
                    0f,
                    0f
                )
                // The page's scale type is copied from the carousel's own setting so every page
                // matches it.
                itemBinding.image.scaleType = this@RoutesPlaceInfoFragment.binding.image.imageScaleType

                itemBinding.image.run {
                    // The callback given to setImage hides the placeholder animation.
                    setImage(carouselItem) {
                        itemBinding.animation.visibility = GONE
                    }
                }
            }
        })
    }

    private fun setLocation(placeDetail: PlaceDetailItem) {
        val activity = requireActivity()
        // Only coarse location permission is checked. distanceBetween writes metres into res[0],
        // so 2500 m becomes format(2.5) followed by the kilometre label.
        if (PermissionUtils.checkPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            val res = FloatArray(1)
            Location.distanceBetween(
                placeDetail.latitude,
                placeDetail.longitude,
                userManager.lastPos.latitude,
                userManager.lastPos.longitude,
                res
            )

            binding.distance.text = "${format(res[0] / 1000)} км"
        } else {
            binding.distance.text = "- км"
        }
    }

    // The dialog takes its look from this style.
    override fun getTheme(): Int = R.style.CustomBottomSheetDialog

    // On show the sheet is fully expanded and cannot be dragged, and its container is made
    // transparent so the themed content background shows through.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState)).apply {
            setOnShowListener { di ->
                val bottomSheetDialog = di as BottomSheetDialog
                // The !! throws if the dialog has no view with the standard bottom-sheet container
                // id.
                val layout =
                    bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
                val behavior = BottomSheetBehavior.from(layout)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.isDraggable = false

                layout.setBackgroundColor(Color.TRANSPARENT)

                // Both callback methods are empty, so state changes and sliding trigger no action
                // here.
                behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {}

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                })
            }
        }
    }

    // Builds a drawable with the custom shape appearance and copies fill, tint, elevation and
    // stroke from the sheet's current background; the cast throws if that background is not a
    // MaterialShapeDrawable.
    private fun createMaterialShapeDrawable(bottomSheet: View): MaterialShapeDrawable {
        val shapeAppearanceModel = ShapeAppearanceModel.builder(
            context,
            0,
            R.style.CustomShapeAppearanceBottomSheetDialog
        ).build()

        val currentMaterialShapeDrawable = bottomSheet.background as MaterialShapeDrawable
        val newMaterialShapeDrawable =
            MaterialShapeDrawable(shapeAppearanceModel).apply {
                initializeElevationOverlay(context)
                fillColor = currentMaterialShapeDrawable.fillColor
                tintList = currentMaterialShapeDrawable.tintList
                elevation = currentMaterialShapeDrawable.elevation
                strokeWidth = currentMaterialShapeDrawable.strokeWidth
                strokeColor = currentMaterialShapeDrawable.strokeColor
            }

        return newMaterialShapeDrawable
    }
}
