/*
 * Shows one compilation passed in under the "item" argument: its text sections, a rounded cover
 * image, and a list of its places with favorite and add-to-route actions. A button turns the whole
 * compilation into a new route. onCreateView builds the binding once and wires a view model scoped
 * to this fragment. It feeds that view model the activity-wide places flow and merges its place,
 * category and favorite LiveData into adapter refreshes. onStart and onStop attach and detach the
 * view model's listeners, and createNewRoute reads the routeExist flag that the checkExist flow
 * maintains.
 */
package ru.calnelor.myhomeland.ui.compilation

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.util.TypedValue
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Callback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.calnelor.myhomeland.App
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.RoundedTransformation
import ru.calnelor.myhomeland.custom_view.dialog.DialogMessage
import ru.calnelor.myhomeland.databinding.FragmentCompilationDescriptionBinding
import ru.calnelor.myhomeland.di.UserManager
import ru.calnelor.myhomeland.model.CompilationItem
import ru.calnelor.myhomeland.model.PlaceItem
import ru.calnelor.myhomeland.ui.MainViewModel
import ru.calnelor.myhomeland.ui.auth.AuthDialogFragment
import ru.calnelor.myhomeland.ui.place.adapter.PlaceAdapter
import ru.calnelor.myhomeland.ui.route.RouteItem
import ru.calnelor.myhomeland.ui.route.add_place_to_routes.AddPlaceToRouteFragment
import ru.calnelor.myhomeland.utils.InternetCheck
import ru.calnelor.myhomeland.utils.LoadUtils
import ru.calnelor.myhomeland.utils.PermissionUtils
import ru.calnelor.myhomeland.utils.checkInternet
import ru.calnelor.myhomeland.utils.longToast

class CompilationDescriptionFragment : Fragment() {

    /**
     * Obtained through activityViewModels, so the same instance and its places are shared with the
     * activity and other fragments.
     */
    val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Created in onCreateView with ViewModelProvider(this), so it is scoped to this fragment
     * rather than the activity.
     */
    private lateinit var viewModel: CompilationDescriptionViewModel

    private lateinit var adapter: PlaceAdapter

    @Inject
    lateinit var userManager: UserManager

    /**
     * Last scrollY saved by the adapter's changeScrollValue callback. It stays null until the
     * first save, and then no scroll is restored.
     */
    private var scroll: Int? = null
    /**
     * True until the first full setup finishes. Once false, onCreateView returns the existing
     * binding's root instead of inflating and wiring everything again.
     */
    private var checkInflate = true
    private lateinit var binding: FragmentCompilationDescriptionBinding

    override fun onAttach(context: Context) {
        // Injection runs in onAttach so userManager is set before onCreateView. It requires the
        // application context to be App with a user component available.
        super.onAttach(context)
        (context.applicationContext as App).appComponent.userManager().userComponent.inject(
            this
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // Runs on every onCreateView, before the early return. Only an explicit false result shows
        // the toast.
        InternetCheck { internet ->
            if (internet == false) context?.longToast("Не удалось установить соединение")
        }

        if (!checkInflate) return binding.root
        binding = FragmentCompilationDescriptionBinding.inflate(inflater)
        // Posted so the scroll runs after layout, once the scroll view knows its content height.
        binding.scrollView.post {
            scroll?.let { binding.scrollView.scrollTo(0, it) }
        }

        viewModel = ViewModelProvider(this).get(CompilationDescriptionViewModel::class.java)
        viewModel.apply {
            // The cast throws if the fragment was created without a CompilationItem under "item";
            // newInstance supplies it.
            itemCompilation = requireArguments().getSerializable("item") as CompilationItem
            // Collected on the fragment's scope while it is at least STARTED, so a recreated view
            // keeps the route check running.
            checkExist().flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .launchIn(lifecycleScope)
            // Also called in onStart; this call makes the listeners active during the first setup.
            loadListeners()
        }

        // Each emission of the shared places goes to the view model's loadData. This collection is
        // not limited to STARTED, so it runs as long as lifecycleScope is active.
        mainViewModel.places.onEach {
            viewModel.loadData(it)
        }.launchIn(lifecycleScope)

        // combine emits only after all three LiveData sources have produced a value, then re-runs
        // on any change. The favorites value is ignored because contains reads favorites from the
        // view model directly.
        combine(
            viewModel.itemsPlace.asFlow(),
            viewModel.itemsCategory.asFlow(),
            viewModel.listFavorites.asFlow()
        ) { placesList, categories, _ ->
            val list = placesList.map { it.copy() }
            // While categories are empty the adapter is not refreshed and the progress bar stays
            // visible.
            if (categories.isEmpty()) return@combine
            else {
                list.forEach {
                    it.favorite = viewModel.contains(it.id)
                    it.isAdded = viewModel.isAdded(it.id)
                }

                adapter.refresh(list)
                binding.progressBar.visibility = View.GONE
                // all returns true for an empty list, so zero places shows the empty view. Three
                // places with one not hidden hides it.
                binding.empty.visibility = if (placesList.all { it.isHidden }) View.VISIBLE else View.GONE
            }

        }.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).launchIn(lifecycleScope)

        binding.apply {

            // The !! reads below rely on itemCompilation being set by the cast in the apply block
            // above.
            model = viewModel.itemCompilation
            // Each text section stays hidden unless its text is non-empty.
            // The view named info shows model.content and the view named content shows model.info.
            if (!model!!.content.isNullOrEmpty()) info.visibility = View.VISIBLE
            if (!model!!.name.isNullOrEmpty()) name.visibility = View.VISIBLE
            if (!model!!.info.isNullOrEmpty()) content.visibility = View.VISIBLE
            if (!model!!.history.isNullOrEmpty()) history.visibility = View.VISIBLE
            if (!model!!.extra.isNullOrEmpty()) more.visibility = View.VISIBLE
            toolbar.title.text = "Подборка"
            toolbar.close.setOnClickListener { findNavController().popBackStack() }

            // Placeholder animation shown until the image loads; onSuccess hides it.
            animation.setGradientColors(
                intArrayOf(
                    0xFFC7C7C7.toInt(),
                    0xFFEFF0F5.toInt()
                ), 10f, 10f
            )
        }

        // Screen size in pixels. The height is the screen height divided by 1.7, so 1920 gives
        // 1129.
        val display: Display? = activity?.windowManager?.defaultDisplay
        val point = Point()
        display?.getSize(point)
        val width = point.x
        val height: Int = (point.y / 1.7).toInt()

        // The image request is built on the io scheduler and applied on the main thread. A null
        // creator leaves the placeholder animation running.
        LoadUtils.getImagePicasso(viewModel.itemCompilation.image).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe { creator, _ ->
                creator?.run {
                    creator.fit()
                    creator.centerCrop()
                    // The corner radius is 10dp in pixels for the current density, for example 30
                    // at density 3.0.
                    creator.transform(RoundedTransformation(dipToPixels(10.0f).toInt(), 0))
                    creator.into(binding.image, object : Callback {
                        override fun onSuccess() {
                            binding.image.setBackgroundResource(R.drawable.image_background)
                            binding.animation.visibility = View.GONE
                        }

                        // Errors are ignored, so after a failed load the animation stays visible.
                        override fun onError(e: java.lang.Exception) {}
                    })
                    creator.resize(width, height)
                }
            }

        val setFavorite = object : PlaceAdapter.IsFavorite {
            override fun checkFavorite(item: PlaceItem): Boolean {
                return viewModel.contains(item.id)
            }

            // Toggles on the item's current favorite flag and returns the new state: true after
            // adding, false after removing.
            override fun setFavorite(view: ImageView, item: PlaceItem): Boolean {
                val result: Boolean
                if (item.favorite) {
                    viewModel.deleteFromFavorites(item.id)
                    view.isClickable = true
                    result = false
                } else {
                    viewModel.addToFavorites(item.id)
                    view.isClickable = true
                    result = true
                }
                return result
            }

        }

        val setAdded = object : PlaceAdapter.IsAdded {
            override fun checkAdded(item: PlaceItem): Boolean = viewModel.isAdded(item.id)

            // Returns true every time. The actual adding happens through addPlace, which
            // AddPlaceToRouteFragment receives along with the item.
            override fun setAdded(
                view: View,
                item: PlaceItem,
                addPlace: () -> Unit,
            ): Boolean {
                val result = true
                AddPlaceToRouteFragment.newInstance(item, addPlace)
                    .show(requireActivity().supportFragmentManager, "AddPLaceToRouteFragment")
                return result
            }

        }

        // Checked once while the view is built; the adapter keeps the result from that moment.
        val checkPermission = PermissionUtils.checkPermission(
            requireActivity(),
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        // Lets each adapter row resolve its category label from the view model by category id.
        val getCategoryText: (String) -> String = { idCategory ->
            viewModel.getCategory(idCategory)
        }
        // Lets each row resolve its category colors the same way.
        val getColor: (String) -> List<Int> = { idCategory ->
            viewModel.getColorCategory(idCategory)
        }
        // Remembers the scroll position so it can be restored when the view is shown again
        val changeScrollValue: () -> Unit = {
            scroll = binding.scrollView.scrollY
        }

        adapter = PlaceAdapter(
            setFavorite,
            setAdded,
            checkPermission,
            getCategoryText,
            getColor,
            changeScrollValue
        )
        binding.recycler.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recycler.adapter = adapter
        // Set only after the adapter exists, so a later early return in onCreateView never meets
        // an uninitialized adapter.
        checkInflate = false

        binding.createNewRoute.apply {
            setOnClickListener {
                // Nothing further happens unless checkInternet lets the block run. Users who are
                // not logged in get the auth dialog instead of a new route.
                checkInternet(requireContext()) {
                    if (!viewModel.userManager.logined) {
                        AuthDialogFragment.newInstance().show(
                            requireActivity().supportFragmentManager,
                            "AuthFragment"
                        )
                    } else {
                        createNewRoute()
                    }
                }
            }
            isActivated = true
        }

        return binding.root

    }

    override fun onPause() {
        super.onPause()
    }

    @SuppressLint("SimpleDateFormat")
    fun createNewRoute() {
        // An existing route name is reported before the size limit, so a duplicate with too many
        // places shows only the name error.
        if (viewModel.routeExist) DialogMessage.newInstance(
            "Маршрут с таким названием уже есть",
            "Error"
        )
            .show(requireActivity().supportFragmentManager, "DialogTopMessage")
        else if (viewModel.itemCompilation.listPlace.size > 6) {
            DialogMessage.newInstance("В маршруте не может быть больше шести мест", "Error")
                .show(requireActivity().supportFragmentManager, "DialogTopMessage")
        } else {
            // The route gets a random UUID, the compilation's places, and its content text as the
            // name. The creation date is the current local time formatted as day/month/year,
            // hours:minutes.
            val routeItem = RouteItem().apply {
                id = UUID.randomUUID().toString()
                places = viewModel.itemCompilation.listPlace
                name = viewModel.itemCompilation.content!!
                creationDate = SimpleDateFormat("dd/MM/yyyy, HH:mm").format(Date()).toString()
            }
            viewModel.saveNewRoute(routeItem)
            DialogMessage.newInstance("Добавлено в маршруты", "Success")
                .show(requireActivity().supportFragmentManager, "DialogTopMessage")
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with deleteListeners in onStop, so listeners are active only between start and
        // stop.
        viewModel.loadListeners()
    }

    override fun onStop() {
        viewModel.deleteListeners()
        super.onStop()
    }

    /**
     * Converts dp to pixels using the display metrics of the fragment's current context.
     */
    fun dipToPixels(dipValue: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dipValue,
            context?.resources?.displayMetrics
        )
    }

    companion object {
        /**
         * Stores the compilation under "item", the key onCreateView reads back.
         */
        fun newInstance(item: CompilationItem): CompilationDescriptionFragment {
            val fragment = CompilationDescriptionFragment()
            val bundle = Bundle()
            bundle.putSerializable("item", item)
            fragment.arguments = bundle
            return fragment
        }
    }

}
