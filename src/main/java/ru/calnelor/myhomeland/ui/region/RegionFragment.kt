/*
 * Shows a searchable, filterable list of places with a horizontal category strip, a row of
 * selectable region chips and a header that collapses through a MotionLayout. The view is inflated
 * once and the same binding root is returned on later view creations, so one-time setup is guarded
 * by checkInflate. View model LiveData is turned into flows that rebuild the place list: each
 * rebuild marks favorite and added flags with setFlags, then orders and shows the list with
 * refreshPlaceAdapter. Between onStart and onStop a timer task runs every second, and on stop the
 * time value is sent to pushPlaceMetric and reset.
 */
package ru.calnelor.myhomeland.ui.region

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.Timer
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.zip
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.databinding.FragmentRegionBinding
import ru.calnelor.myhomeland.model.PlaceItem
import ru.calnelor.myhomeland.ui.MainViewModel
import ru.calnelor.myhomeland.ui.category.adapter.CategoryAdapter
import ru.calnelor.myhomeland.ui.place.adapter.PlaceAdapter
import ru.calnelor.myhomeland.ui.route.add_place_to_routes.AddPlaceToRouteFragment
import ru.calnelor.myhomeland.utils.LoadUtils
import ru.calnelor.myhomeland.utils.PermissionUtils
import ru.calnelor.myhomeland.utils.checkInternet
import ru.calnelor.myhomeland.utils.createTracker

class RegionFragment : Fragment() {

    companion object {
        /**
         * Gives the fragment an empty arguments bundle; nothing is read from it in this class.
         */
        fun newInstance(): RegionFragment {
            val args = Bundle()

            val fragment = RegionFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Kept across view recreations, because onCreateView returns this same root once checkInflate
     * is false.
     */
    lateinit var binding: FragmentRegionBinding

    /**
     * Created in onStart and cancelled in onStop, so stopTimer only works after startTimer has run
     * at least once.
     */
    private lateinit var timer: Timer

    private lateinit var adapterCat: CategoryAdapter
    private lateinit var adapterPlace: PlaceAdapter
    private val adapterRegionMin = RegionAdapterMin()
    /**
     * Stays null until setupTracker runs, so the tracker?. calls before that do nothing.
     */
    var tracker: SelectionTracker<Long>? = null

    val viewModel: RegionViewModel by viewModels()
    val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Reported through pushPlaceMetric in stopTimer and reset to 0 there.
     */
    var time = 0
    /**
     * True until the first onViewCreated has set up the tracker and the data subscriptions; after
     * that, views are reused instead of inflated again.
     */
    private var checkInflate = true
    /**
     * Set when the collapse trigger fires and cleared on expand; horizontal scrolls of the
     * category strip count only while it is true.
     */
    private var triggerCollapse = false
    /**
     * When set, the category strip scroll position saved at collapse is not restored on expand, so
     * a scroll made while collapsed is kept.
     */
    var scrollCollapseCategory = false
    /**
     * Tracks the scroll-up button state so each scroll direction change hides or shows it only
     * once.
     */
    private var scrollUpIsShown = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A place_id extra on the launching intent opens that place's detail screen straight away.
        val placeId = requireActivity().intent?.getStringExtra("place_id")
        placeId?.let {
            // getExtras() returns a copy, so the extra has to be removed from the intent itself
            requireActivity().intent?.removeExtra("place_id")
            openDetail(placeId)
        }
    }

    fun openDetail(id: String) {
        // The id travels through viewModel.userManager rather than as a navigation argument.
        viewModel.userManager.placeId = id
        findNavController().navigate(R.id.placeDetailFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        checkInternet(requireContext())
        // Reuse path: the existing binding is returned and only the motion listener is attached
        // again.
        if(!checkInflate) {
            setOnMotionListener()
            return binding.root
        }
        binding = FragmentRegionBinding.inflate(inflater)
        viewModel.initData()
        initToolBar()
        initAdapters()

        binding.textCat.setOnClickListener {
            clearCategory()
        }

        binding.textReg.setOnClickListener {
            clearRegion()
        }

        // The saved filter is set before the TextWatcher is added, so restoring it does not run
        // filterPlaces.
        binding.search.setText(viewModel.filter)
        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(textSearch: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(textSearch: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(textSearch: Editable?) {

                // The clear button is visible only while the query has at least one character.
                if(textSearch != null && textSearch.length > 0){
                    binding.cleaButton.visibility = View.VISIBLE
                }else{
                    binding.cleaButton.visibility = View.GONE
                }


                // The query is lowercased with the default locale; the filtered result gets fresh
                // flags before it is ordered and shown.
                val filterUpper = textSearch.toString().lowercase(Locale.getDefault())
                val places = viewModel.filterPlaces(filterUpper)
                setFlags(places)
                refreshPlaceAdapter(places)
            }

        })

        binding.search.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Hides the keyboard on any editor action and returns false, so the default action
                // handling still runs.
                val inputMethodManager = (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)
                return false
            }
        })

        // On a fresh inflate, the category label is highlighted if categories are already selected
        // in the view model.
        if(viewModel.category.isNotEmpty()) binding.textCat.setTextColor(resources.getColor(R.color.blueClear))

        binding.cleaButton.setOnClickListener(RegionSearchClearListener(this))

        binding.scrollUp.setOnClickListener(RegionScrollUpListener(this))

        binding.recyclerRegion.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Scrolling up (dy < 0) while the button is marked hidden hides and then shows it.
                // Scrolling down hides it and clears the flag. A dy of 0 hides it but leaves
                // scrollUpIsShown true.
                when {
                    dy < 0 && !scrollUpIsShown -> {
                        binding.scrollUp.hide()
                        binding.scrollUp.show()
                        scrollUpIsShown = true
                    }
                    dy > 0 && scrollUpIsShown -> {
                        binding.scrollUp.hide()
                        scrollUpIsShown = false
                    }
                    dy == 0 && scrollUpIsShown -> {
                        binding.scrollUp.hide()
                    }
                }
            }
        })

        binding.recyclerCategoryFilter.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Any non-zero horizontal scroll counts, but only while the header is collapsed
                // and only the first time until expand resets it.
                if((dx > 0 || dx < 0) && !scrollCollapseCategory && triggerCollapse) {
                    scrollCollapseCategory = true
                }
            }
        })
        return binding.root
    }

    internal fun RecyclerView.smoothSnapToPosition(
        position: Int, snapMode: Int = LinearSmoothScroller.SNAP_TO_START
    ) {
        val timeInMilliseconds = 5000f
        // A larger adapterPlace.positionScroll gives a shorter scroll. For example, 9 gives 5000
        // / 1.0 = 5000 ms and 49 gives 5000 / 5.0 = 1000 ms. The same time is returned for every
        // dx, so the scroll distance does not change the duration.
        val calculatedTime = timeInMilliseconds / ((adapterPlace.positionScroll + 1f) / 10)
        val smoothScroller = object : LinearSmoothScroller(this.context) {
            override fun getVerticalSnapPreference(): Int = snapMode

            override fun getHorizontalSnapPreference(): Int = snapMode

            override fun calculateTimeForScrolling(dx: Int): Int = calculatedTime.toInt()
        }
        smoothScroller.targetPosition = position
        // With no layout manager attached, no scroll starts.
        layoutManager?.startSmoothScroll(smoothScroller)
    }

    private fun initAdapters() {
        adapterCat = initCategoryAdapter()
        adapterPlace = initPlaceAdapter()
        binding.recyclerCategoryFilter.adapter = adapterCat
        binding.recyclerRegion.adapter = adapterPlace
    }

    private fun clearRegion() {
        // Greys out and disables the region label and clears every chip selection, then redraws
        // the chips.
        binding.textReg.isClickable = false
        binding.textReg.setTextColor(ContextCompat.getColor(requireContext(), R.color.grayClear))
        tracker?.clearSelection()
        adapterRegionMin.notifyDataSetChanged()
    }

    private fun clearCategory() {
        // Runs only when adapterCat.countAnim is zero; otherwise the click does nothing.
        if(adapterCat.countAnim == 0) {
            binding.textCat.isClickable = false
            binding.textCat.setTextColor(ContextCompat.getColor(requireContext(), R.color.grayClear))
            // Drops the selected categories matched by RegionClearCategoryFilter, then rebuilds
            // the place list and the category strip from the view model.
            viewModel.category.removeAll(RegionClearCategoryFilter)

            var placesSorted = viewModel.changeData()
            setFlags(placesSorted)
            refreshPlaceAdapter(placesSorted)

            val items = viewModel.clearCategories()
            adapterCat.refreshDiff(items)
            // Posted so the scroll runs after the refreshed list has been laid out.
            binding.recyclerRegion.post {
                binding.recyclerRegion.scrollToPosition(0)
            }
        }
    }

    private fun placeIsEmpty(places: List<PlaceItem>) {
        // all() is true for an empty list, so an empty result also shows the empty message.
        if(places.all { it.isHidden }) {
            binding.empty.text = "Список мест пуст"
            binding.empty.visibility = View.VISIBLE
        }
        else binding.empty.visibility = View.GONE
    }

    private fun setOnMotionListener() {
        binding.body.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
                // A transition whose start and end are both R.id.end is reset to start→end and run
                // to the end.
                if(startId == R.id.end && endId == R.id.end) { // R.id.end - id state of motionScene
                    motionLayout?.setTransition(R.id.start, R.id.end)
                    motionLayout?.transitionToEnd()
                }
            }

            override fun onTransitionChange(
                motionLayout: MotionLayout?,
                startId: Int, endId: Int,
                progress: Float
            ) {

            }

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {

            }

            override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {
                // Crossing the collapse trigger forward switches the strip to collapsed mode,
                // refreshes it and saves its layout manager state for the later expand.
                if (triggerId == R.id.trigger_collapse && positive) {
                    triggerCollapse = true
                    val categories = viewModel.removeEmptyCategories()
                    adapterCat.changeCollapsedState(true)
                    adapterCat.refresh(categories)

                    val recyclerCatState = binding.recyclerCategoryFilter
                        .layoutManager
                        ?.onSaveInstanceState()

                    if (recyclerCatState != null) {
                        adapterCat.saveRecyclerViewState(recyclerCatState)
                    }
                }
                // Crossing the expand trigger backward hides scroll-up, leaves collapsed mode and
                // restores the saved strip position unless it was scrolled while collapsed.
                if(triggerId == R.id.trigger_expand && !positive) {
                    binding.scrollUp.hide()
                    triggerCollapse = false
                    val categories = viewModel.removeEmptyCategories()
                    adapterCat.changeCollapsedState(false)
                    adapterCat.refresh(categories)

                    if (!scrollCollapseCategory) {
                        binding.recyclerCategoryFilter.layoutManager
                            ?.onRestoreInstanceState(adapterCat.restoreRecyclerViewState())
                    }
                    scrollCollapseCategory = false
                }
            }

        })
    }

    private fun deleteMotionListener() {
        // Removed in onStop and attached again in onStart, onViewCreated and the reuse path of
        // onCreateView.
        binding.body.setTransitionListener(null)
    }

    fun initData() {

        viewModel.itemsFavorite.observe(viewLifecycleOwner) {
        }

        // combine emits once all four sources have a value, then on each change of any of them;
        // only places and categories are read, the other two just trigger a rebuild. Collection
        // pauses below STARTED.
        combine(
            viewModel.itemsPlace.asFlow(),
            viewModel.itemsAddedPlace.asFlow(),
            viewModel.itemsFavorite.asFlow(),
            viewModel.itemsCategory.asFlow()
        ) { places, _, _, categories ->
            if (categories.isNotEmpty()) {
                // The list is rebuilt and the progress bar hidden only once categories exist.
                val sortedPlaces = viewModel.changeData()
                setFlags(sortedPlaces)
                refreshPlaceAdapter(sortedPlaces)
                binding.progressBar.visibility = View.GONE
            }
            if (places.isNotEmpty() && categories.isNotEmpty()) {
                loadCats()
            }
        }.flowWithLifecycle(
            lifecycle,
            Lifecycle.State.STARTED
        ).launchIn(lifecycleScope)

        // Called after the combined flow is launched and before the region observers are set up.
        viewModel.changeCollapsed()

        // Any change of the selected regions rebuilds and redisplays the place list.
        viewModel.selectedRegions.observe(viewLifecycleOwner){
            val sortedPlaces = viewModel.changeData()
            setFlags(sortedPlaces)
            refreshPlaceAdapter(sortedPlaces)
        }

        // zip pairs the two flows one-to-one, so the chips reload only when both places and
        // regions have emitted again. Tracker keys are list positions: a selected region at index
        // 2 is selected as key 2.
        viewModel.itemsPlace.asFlow().zip(
            viewModel.itemsRegion.asFlow()
        ) { _, _ ->
            val regions = viewModel.loadFilteredRegions()
            adapterRegionMin.submitList(regions)
            viewModel.selectedRegions.value?.forEach { region ->
                regions.find { it.region == region }?.let { regionItem ->
                    tracker?.select(regions.indexOf(regionItem).toLong())
                }
            }
        }.launchIn(lifecycleScope)

        // Each place list from the shared activity view model is handed to this screen's view
        // model.
        mainViewModel.places.onEach {
            viewModel.loadDataPlace(it)
        }.launchIn(lifecycleScope)

    }

    fun setFlags(places: List<PlaceItem>) {
        // Mutates the given items in place, so the same objects passed to the adapter carry the
        // flags.
        places.forEach { place ->
            place.favorite = viewModel.isFavorite(place.id)
            place.isAdded = viewModel.isAdded(place.id)
        }
    }

    fun loadCats() {
        // The strip is refreshed each time, but images load only once per view model because
        // isLoaded is set before the loads start.
        val categories = viewModel.removeEmptyCategories()
        if(categories.isNotEmpty()) {
            adapterCat.refreshDiff(categories)
            if (!viewModel.isLoaded) {
                viewModel.isLoaded = true
                categories.forEach { categoryItem ->
                    val target = object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // Each category's bitmap is handed to loadCatImage with that
                            // category's id.
                            viewModel.loadCatImage(resource, categoryItem.id)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    }

                    // Each image is requested at 880 by 500 on the io scheduler and delivered on
                    // the main thread; RegionCatsConsumer gets the target, and errors are only
                    // printed.
                    LoadUtils.getImageGlide(
                        context = requireContext(),
                        url = categoryItem.imageUnchecked,
                        width = 880,
                        height = 500
                    )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSuccess(RegionCatsConsumer(target))
                        .subscribe({ }, { it.printStackTrace() })
                }
            }
        }
    }

    fun setupTracker() {
        // The adapter and the horizontal layout manager are set before createTracker, then the
        // same tracker is given to the adapter and observed through RegionTrackerObserver.
        binding.selectedRegions.adapter = adapterRegionMin
        binding.selectedRegions.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        tracker = binding.selectedRegions.createTracker()
        tracker?.addObserver(RegionTrackerObserver(this))
        adapterRegionMin.tracker = tracker
    }

    fun onCatClick(_category: String) {
        // The selection is updated in the view model first, so removeEmptyCategories and
        // category.size below see the new state.
        viewModel.onCategoryClick(_category)
        viewModel.changeChecked(_category)

        val items = viewModel.removeEmptyCategories()
        adapterCat.refreshDiff(items)

        // The category label is clickable and blue only while at least one category is selected;
        // otherwise it is grey and disabled.
        if (viewModel.category.size != 0) {
            binding.textCat.isClickable = true
            binding.textCat.setTextColor(resources.getColor(R.color.blueClear))
        } else {
            binding.textCat.isClickable = false
            binding.textCat.setTextColor(resources.getColor(R.color.grayClear))
        }

        // In collapsed mode the strip jumps back to its start; the place list always returns to
        // the top after layout.
        if(adapterCat.isCollapsed) binding.recyclerCategoryFilter.scrollToPosition(0)
        binding.recyclerRegion.post {
            binding.recyclerRegion.scrollToPosition(0)
        }
    }

    private fun initPlaceAdapter(): PlaceAdapter {
        return PlaceAdapter(
            RegionPlaceFavoriteHandler(this),
            object : PlaceAdapter.IsAdded {
                override fun checkAdded(item: PlaceItem): Boolean {
                    return viewModel.isAdded(item.id)
                }

                override fun setAdded(
                    view: View,
                    item: PlaceItem,
                    addPlace: () -> Unit
                ): Boolean {
                    AddPlaceToRouteFragment.newInstance(item, addPlace).show(requireActivity().supportFragmentManager, "AddPLaceToRouteFragment")
                    return true
                }
            },
            geoLocPerm = PermissionUtils.checkPermission(
                requireActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            getCategory = { category ->
                viewModel.getCategory(category)
            },
            getColorCategory = { category ->
                viewModel.getColorCategory(category)
                }
        )
    }

    private fun initCategoryAdapter(): CategoryAdapter {
        return CategoryAdapter(RegionCategoryClickListener(this), viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The motion listener is attached on every view creation; tracker setup and initData run
        // only on the first.
        setOnMotionListener()
        if (checkInflate) {
            setupTracker()
            initData()
            checkInflate = false
        }
    }

    override fun onStart() {
        super.onStart()
        startTimer()
        // Attached again here because onStop removes it.
        setOnMotionListener()
    }

    override fun onStop() {
        // The listener is removed and the timer stopped before super.onStop.
        deleteMotionListener()
        stopTimer()
        super.onStop()
    }

    private fun startTimer() {
        timer = Timer()
        // First run after one second, then once every second.
        timer.scheduleAtFixedRate(RegionTimerTask(this), 1000, 1000)
    }

    private fun stopTimer() {
        timer.cancel()
        timer.purge()
        // The time value is sent before being reset to 0, so each started period is reported once.
        viewModel.pushPlaceMetric(time)
        time = 0
    }

    fun refreshPlaceAdapter(items: List<PlaceItem>) {
        val result = ArrayList<PlaceItem>()
        // The first three places keep the PlaceStarsComparator order and the rest are
        // re-sorted with RegionPlaceComparator. For example, 5 items give 3 from the first
        // order and then 2 from the second. Lists of fewer than 4 items use only the first order.
        val sorted = items.sortedWith(PlaceStarsComparator()).toMutableList()

        if(items.size < 4) result.addAll(sorted)
        else {
            repeat(3) {
                result.add(sorted.removeFirst())
            }
            result.addAll(sorted.sortedWith(RegionPlaceComparator()))
        }
        // The empty message is checked against the ordered result that was passed to the adapter.
        adapterPlace.refresh(result)
        placeIsEmpty(result)
    }

    private fun initToolBar() {
        // Inflates the shared main menu and hides its search and logout items on this screen; menu
        // clicks go to RegionToolbarMenuListener.
        binding.toolbar.inflateMenu(R.menu.toolbar_main_menu)
        binding.toolbar.title = "Места"
        binding.toolbar.menu.run {
            this.findItem(R.id.action_add)
            val itemSearch = this.findItem(R.id.action_search)
            val itemLogout = this.findItem(R.id.action_logout)
            itemSearch.isVisible = false
            itemLogout.isVisible = false
        }
        binding.toolbar.setOnMenuItemClickListener(RegionToolbarMenuListener(this))
    }

}
