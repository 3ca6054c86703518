/*
 * Shows the form used to create a new place or edit an existing one. The form collects a name, a
 * description, a main category and extra categories, a region, coordinates, a recommended visit
 * time, a weekly schedule, and photos and videos. check() and checkDataChange() keep the submit
 * button's state up to date as fields change, and savePlace() checks every field before it calls
 * savePlaceFromFirebase(). savePlaceFromFirebase() uploads each media item and counts finished
 * items in viewModel.countLoaded through checkIndex(), which unlocks the form once the count
 * equals items().size. The first Picture's URL becomes the place's preview image, and that same
 * callback writes the considered item, the user link and the detail record. Form state that must
 * survive view recreation lives in NewPlaceViewModel: schedule, selected categories, coordinates,
 * upload flag and counter.
 */
package ru.calnelor.myhomeland.ui.newplace

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Address
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.FileProvider
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.model.LatLng
import com.google.android.material.chip.Chip
import com.google.firebase.database.DatabaseReference
import com.google.firebase.storage.StorageReference

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

import javax.inject.Inject

import kotlin.math.roundToInt

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch

import ru.calnelor.myhomeland.App
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.custom_view.custom_spinner.CheckedBoxSpinnerAdapter
import ru.calnelor.myhomeland.custom_view.custom_spinner.CustomSpinner
import ru.calnelor.myhomeland.custom_view.custom_spinner.CustomSpinnerAdapter
import ru.calnelor.myhomeland.custom_view.dialog.DialogMessage
import ru.calnelor.myhomeland.databinding.FragmentNewPlaceBinding
import ru.calnelor.myhomeland.di.UserManager
import ru.calnelor.myhomeland.extension.toast
import ru.calnelor.myhomeland.model.CategoryItem
import ru.calnelor.myhomeland.model.PlaceConsideredItem
import ru.calnelor.myhomeland.model.PlaceDetailItem
import ru.calnelor.myhomeland.ui.newplace.adapter.ScheduleAdapter
import ru.calnelor.myhomeland.ui.place.ScheduleItem
import ru.calnelor.myhomeland.ui.placedetail.UploadPhotoEvent
import ru.calnelor.myhomeland.utils.CoordsUtils
import ru.calnelor.myhomeland.utils.FileUtils
import ru.calnelor.myhomeland.utils.GridSpacingItemDecoration
import ru.calnelor.myhomeland.utils.PermissionUtils
import ru.calnelor.myhomeland.utils.RxBus
import ru.calnelor.myhomeland.utils.checkInternet
import ru.calnelor.myhomeland.utils.getWeekDayKey
import ru.calnelor.myhomeland.utils.longToast

/**
 * The optional addToList callback is called only when a new place's preview picture has uploaded,
 * which lets the caller add the item to its own list.
 */
public class NewPlaceFragment(
    val addToList: ((PlaceConsideredItem) -> Unit)? = null
) : Fragment() {

    public companion object {
        /**
         * Passes the callback through to the constructor; the "type" and "id" arguments read later
         * must still be supplied by the caller.
         */
        public fun newInstance(addToList: ((PlaceConsideredItem) -> Unit)? = null): NewPlaceFragment =
            NewPlaceFragment(addToList)
    }

    /**
     * Request code for the map screen; onActivityResult reads "latitude" and "longitude" extras
     * only for this code.
     */
    val FRAGMENT_MAP: Int = 800

    /**
     * Checked together by PermissionUtils.checkPermissions in attachImage(), and the attachment
     * dialog opens only if that returns true.
     */
    private val permissions: Array<String> = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA,
        Manifest.permission.INTERNET
    )

    /**
     * These four codes equal the positions of the entries in R.array.attachment_variants, because
     * takePic() switches on the index of the tapped dialog item.
     */
    private val IMAGE_GALLERY_REQUEST: Int = 0
    private val IMAGE_CAMERA_REQUEST: Int = 1

    private val VIDEO_GALLERY_REQUEST: Int = 2
    private val VIDEO_CAMERA_REQUEST: Int = 3

    /**
     * Built in init(), which runs after the view exists because it is tied to viewLifecycleOwner;
     * its result adds the video already written to filePath.
     */
    private lateinit var takeVideo: TakeVideo

    lateinit var adapter: NewPhotoAdapter

    private lateinit var adapterCat: CustomSpinnerAdapter
    private lateinit var adapterReg: CustomSpinnerAdapter
    private lateinit var adapterExtraCat: CheckedBoxSpinnerAdapter

    lateinit var binding: FragmentNewPlaceBinding

    @Inject
    lateinit var database: DatabaseReference

    @Inject
    public lateinit var sRef: StorageReference

    @Inject
    lateinit var userManager: UserManager

    /**
     * Set to a FileProvider URI just before a camera photo or video is launched; the camera
     * callbacks read it back.
     */
    lateinit var filePath: Uri
    /**
     * Selects the mode: NEW restores a draft, REJECTED enables change detection, CONSIDERED shows
     * the rejection dialog.
     */
    val placeType: PlaceType by lazy { requireArguments().get("type") as PlaceType }

    /**
     * Stays null until a map result or restored view model coordinates set it; both check() and
     * savePlace() treat null as missing coordinates.
     */
    internal var placePos: LatLng? = null
    val viewModel: NewPlaceViewModel by viewModels()
    /**
     * Read from the "id" argument in onCreateView; non-null means an existing place is being
     * edited, which changes both initFields() and saveToUser().
     */
    var placeId: String? = null
    /**
     * Chips currently shown for extra categories, kept so the spinner callbacks can remove them
     * from chipGroup.
     */
    private var listView: MutableList<View> = mutableListOf()
    /**
     * Created on first use, after onCreate has injected sRef and database.
     */
    val storage: FirebaseStorage by lazy {
        FirebaseStorage(
            requireContext(),
            sRef,
            database
        )
    }
    private var removedView: View? = null

    /**
     * GetMultipleContents returns every selected URI at once; the adapter calls toastItemLimit
     * when adding them would go over its limit.
     */
    private val imagePicker = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { photoUri ->
            photoUri?.let {
                adapter.addMultipleImageItem(it) { toastItemLimit() }
            }
        }

    private val videoPicker = registerForActivityResult(ActivityResultContracts.GetContent()) { videoUri ->
            videoUri?.let { adapter.addVideoItem(it) }
        }

    /**
     * TakePicture reports only success, so the image is read from filePath; the isInitialized
     * check avoids a crash if the result arrives before filePath was ever set.
     */
    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) {
            if (it && ::filePath.isInitialized) adapter.addImageItem(filePath) else toast("Ошибка при получении изображения")
        }

    /**
     * Tapping an existing schedule entry reopens the editor with that entry.
     */
    val scheduleAdapter: ScheduleAdapter = ScheduleAdapter { addSchedule(it) }

    /**
     * Weekdays already used by other entries are passed as disabled, so each day belongs to at
     * most one entry. When editing, the entry's own days are left out of that list. Example: with
     * schedule [([1,2],A), ([3],B)], editing ([3],B) disables days 1 and 2 only.
     */
    private fun addSchedule(data: Pair<List<Int>, ScheduleItem>? = null){
        val disabledDay: MutableList<Int> = mutableListOf()
        if(data == null) disabledDay.addAll(viewModel.schedule.flatMap { it.first })
        else
            disabledDay.addAll(viewModel.schedule.filter { it != data }.flatMap { it.first })

        // On confirm, an edited entry is removed and the new one appended, so an edited entry
        // moves to the end of the list; a fresh copy is submitted so the adapter receives a new
        // list instance.
        AddScheduleFragment(
            {
                if(data != null) viewModel.schedule.remove(data)
                viewModel.schedule.add(it)
                scheduleAdapter.submitList(viewModel.schedule.toList())
                checkActivated()
                checkDataChange()
            },data, disabledDay
        ).show(requireActivity().supportFragmentManager, "")
    }

    fun toastItemLimit() = Toast.makeText(requireContext(), "Можно добавить максимум 10 объектов", Toast.LENGTH_LONG).show()

    /**
     * Locks the form, sets uploadStarted so check() keeps the button disabled, then starts one
     * upload or record write per media item. Each item must end in exactly one checkIndex() call,
     * directly or through uploadFailed(), or the form stays locked.
     */
    fun savePlaceFromFirebase(id: String? = null) = with(binding){
        progressBar.visibility = View.VISIBLE
        close.isEnabled = false
        viewModel.apply{
            uploadStarted = true
        }
        // Block scrolling while the upload is running
        nestedScrollView.setOnTouchListener { _, _ -> true }
        constraintLayout.children.forEach { it.isEnabled = false }
        val idLocal = id
        // Built before any upload starts; its image field is filled in only when the first
        // picture's URL is known.
        val consideredItem: PlaceConsideredItem = createPlaceConsideredItem(id)
        // Editing path: the old photo records and the rejected entry are removed first, then every
        // current item is written again under fresh per-kind indexes.
        if(idLocal != null) {
            viewModel.apply {
                removePlacePhotos(idLocal)
                removeRejectedPlace(idLocal)
            }

            // Position of the first Picture; that item alone supplies the preview image and
            // triggers the place, user and detail writes.
            val conditionIndex = viewModel.items().indexOfFirst { it is Picture }

            // i tracks the position in the list, while images and videos are numbered separately.
            // Example: [Picture, Video, Picture] gets image 0, video 0, image 1.
            var i = 0
            var imageIndex = 0

            var videoIndex = 0
            viewModel.items().forEach {
                val path = it.path
                if(i == conditionIndex) {
                    // An item that already points to stored media is not uploaded again; its
                    // existing path is reused as the URL.
                    if (!viewModel.isImageExists(path)) {
                        val task = if(it is Video) storage.loadVideoTask(path, idLocal, videoIndex++)
                        else storage.loadImageTask(path, idLocal, imageIndex++)
                        task.addOnSuccessListener {
                            // checkIndex still runs when the URL is null, so the counter advances
                            // even though nothing is saved for the place.
                            if (it != null) {
                                consideredItem.image = it.toString()
                                viewModel.setConsideredPlace(consideredItem)
                                saveToUser(idLocal)
                                saveDetail(idLocal, it)
                            }
                            checkIndex()
                        }.addOnFailureListener { uploadFailed() }
                    } else {
                        // The index advances even though nothing is uploaded, so later items keep
                        // the same numbering as a fresh upload.
                        val index: Int = if(it is Video) videoIndex++ else imageIndex++
                        consideredItem.image = path.toString()
                        viewModel.setConsideredPlace(consideredItem)
                        // For a reused item, the count advances only when the photo record write
                        // succeeds.
                        viewModel.setPlacePhoto(idLocal, index.toString(), path.toString())
                            .addOnSuccessListener { checkIndex() }
                        saveToUser(idLocal)
                        saveDetail(idLocal, path)
                    }
                } else {
                    if (!viewModel.isImageExists(path)) {
                        if(it is Video) storage.loadVideoTask(path, idLocal, videoIndex++).addOnSuccessListener {
                            checkIndex()
                        }.addOnFailureListener { uploadFailed() }
                        else storage.loadImageTask(path, idLocal, imageIndex++).addOnSuccessListener {
                            checkIndex()
                        }.addOnFailureListener { uploadFailed() }
                    } else {
                        val index: Int = if(it is Video) videoIndex++ else imageIndex++
                        // An uploaded video keeps its placeVideo record; only photos are re-linked.
                        if (it is Video) checkIndex() else viewModel.setPlacePhoto(
                            idLocal,
                            index.toString(),
                            path.toString()
                        ).addOnSuccessListener { checkIndex() }
                    }
                }
                i++
            }
        } else {
            // New-place path: every item is uploaded under the id just created for consideredItem,
            // since nothing is stored yet.
            val conditionIndex = viewModel.items().indexOfFirst { it is Picture }

            var imageIndex = 0
            var videoIndex = 0
            viewModel.items().forEachIndexed { index, it ->
                val path = it.path
                val task = if(it is Video) storage.loadVideoTask(path, consideredItem.id, videoIndex++)
                else storage.loadImageTask(path, consideredItem.id, imageIndex++)
                // Both outcomes reach the counter: success through checkIndex, failure through
                // uploadFailed, which also counts the item.
                task.addOnCompleteListener { imageTask ->
                        if(imageTask.isSuccessful) {
                            checkIndex()
                            val uri = imageTask.result
                            if (index == conditionIndex) {
                                consideredItem.image = uri.toString()
                                viewModel.setConsideredPlace(consideredItem)
                                // Only new places notify the caller; edits go through the database
                                // writes alone.
                                addToList?.invoke(consideredItem)
                                saveToUser(consideredItem.id)
                                saveDetail(consideredItem.id, uri)
                            }
                        } else {
                            Log.d("NewPlaceFragment", "Media upload failed", imageTask.exception)
                            uploadFailed()
                        }

                    }
            }
        }
    }

    /**
     * Uses the given id, else the view model's consideration key, else a random UUID. The category
     * name is matched back to its id, with "" when no category matches. The date is local time
     * formatted as "yyyy-MM-dd HH:mm:ss".
     */
    private fun createPlaceConsideredItem(id: String?): PlaceConsideredItem = with(binding){
        val key = id ?: viewModel.getConsiderationKey()
        val category = category.selectedItem.toString()
        val categoryId = viewModel.itemsCategory.value?.firstOrNull { it.name == category }?.id ?: ""
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date()).toString()
        // Typed coordinates are parsed from the text field only when the view model has none.
        val coords = viewModel.coords.value ?:
            CoordsUtils.degreesToDecimalDegrees(coords.text.toString())

        return PlaceConsideredItem(
            id = key ?: UUID.randomUUID().toString(),
            name = name.text.toString(),
            category = categoryId,
            image = "",
            region = region.text.toString().split(" ")[0],
            latitude = coords.latitude,
            longitude = coords.longitude,
            date = date,
            categories = viewModel.selectedCategories.map { it.id }
        )
    }

    /**
     * Recommended time is stored in minutes: hours "2" and minutes "30" give 2*60+30 = 150, and an
     * empty field counts as 0. The schedule is flattened to one entry per weekday key, and it is
     * left empty unless setSchedule is checked.
     */
    private fun saveDetail(uid: String, downloadUri: Uri?) {
        val coords = viewModel.coords.value ?:
            CoordsUtils.degreesToDecimalDegrees(binding.coords.text.toString())

        val hours = if (binding.startHours.text.isNullOrEmpty()) 0 else binding.startHours.text.toString().toInt() * 60
        val minutes = if (binding.startMinutes.text.isNullOrEmpty()) 0 else binding.startMinutes.text.toString().toInt()
        val resultMinutes = hours + minutes

        val schedule = hashMapOf<String, ScheduleItem>()
        if(binding.setSchedule.isChecked){
            viewModel.schedule.forEach { pair ->
                val scheduleItem = pair.second
                pair.first.forEach {
                    schedule[getWeekDayKey(it)] = scheduleItem
                }
            }
        }

        val placeDetailItem = PlaceDetailItem(
            binding.name.text.toString(),
            binding.region.text.toString().split(" ")[0],
            binding.info.text.toString(),
            null,
            null,
            0,
            0,
            0,
            coords.latitude,
            coords.longitude,
            downloadUri.toString(),
            resultMinutes,
            schedule,
            binding.aroundTheClock.isChecked,
            13.05F
        )
        viewModel.setPlaceDetail(uid, placeDetailItem)
    }

    /**
     * When editing, the rejected entry is removed before the place is linked to the user's
     * considered list.
     */
    private fun saveToUser(uid: String) {
        placeId?.let { viewModel.removeRejectedPlace(uid) }
        viewModel.setUserConsideredPlace(uid)
    }

    /**
     * Every position change re-runs validation, because check() requires a position.
     */
    public fun setPlacePos(value: LatLng) {
        placePos = value
        check()
    }

    /**
     * Registered on the activity's result registry with the view's lifecycle; the video goes into
     * filePath, which takePic() assigns before launching.
     */
    fun init(): Unit {
        takeVideo = TakeVideo(requireActivity().activityResultRegistry, viewLifecycleOwner) {
            if (it.resultCode == Activity.RESULT_OK)
                adapter.addVideoItem(filePath)
        }
    }

    /**
     * Injection must happen here, before onCreateView or the lazy storage can touch database, sRef
     * or userManager.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (context?.applicationContext as App).appComponent.userManager()
            .userComponent.inject(this)
    }

    /**
     * viewModel.check lets the view model start validation itself. The description field's touch
     * listener asks the scrolling parent not to intercept touches while the field has focus, so
     * the field scrolls its own text. A generic ACTION_SCROLL event hands interception back to the
     * parent.
     */
    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        checkInternet(requireContext())
        placeId = requireArguments().getString("id")
        viewModel.check = { check() }
        binding = FragmentNewPlaceBinding.inflate(inflater)
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.info.setOnTouchListener { view, event ->
            // Disallow the touch request for parent scroll on touch of child view
            if (binding.info.hasFocus()) {
                view.parent.requestDisallowInterceptTouchEvent(true)
                if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                    return@setOnTouchListener true
                }
            }
            false
        }
        // Swallow clicks so the overlay blocks the form underneath
        binding.progressBar.setOnClickListener { }
        return binding.root
    }

    /**
     * The three boxes act as one choice: checking one unchecks the other two. The schedule list
     * and its add button appear only while setSchedule is checked.
     */
    private fun initCheckBoxes(): Unit = with(binding){
        val boxs = listOf(noSchedule, aroundTheClock, setSchedule)

        addSchedule.visibility = View.GONE
        line6.visibility = View.GONE
        schedule.visibility = View.GONE

        // Unchecking the other boxes here fires their own listeners, so setSchedule's unchecked
        // branch also clears any saved schedule.
        noSchedule.setOnCheckedChangeListener { layout, value -> if(value){
            aroundTheClock.isChecked = false; setSchedule.isChecked = false
            checkActivated()
        } }

        aroundTheClock.setOnCheckedChangeListener { layout, value -> viewModel.aroundTheClock.value = value
            if(value){ noSchedule.isChecked = false; setSchedule.isChecked = false
                checkActivated()
            }
        }

        // Unchecking clears both the view model schedule and the shown list, so a schedule is
        // never kept for a place without one.
        setSchedule.setOnCheckedChangeListener { layout, value -> if(value) {
                noSchedule.isChecked = false
                aroundTheClock.isChecked = false
            } else {
                scheduleAdapter.submitList(emptyList())
                viewModel.schedule.clear()
            }
            checkActivated()
            addSchedule.visibility = if(value) View.VISIBLE else View.GONE
            line6.visibility = if(value) View.VISIBLE else View.GONE
            schedule.visibility = if(value) View.VISIBLE else View.GONE
        }
    }

    /**
     * If every item finished uploading while the view was gone, the form is left at once.
     * Otherwise listeners are wired, and initView() must run before init() and initFields()
     * because it creates the photo adapter they use.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?){
        if(viewModel.countLoaded.get() == viewModel.items().size && viewModel.uploadStarted){
            findNavController().popBackStack()
        } else{
            super.onViewCreated(view, savedInstanceState)
            binding.add.isActivated = true
            binding.info.addTextChangedListener(object: TextWatcher{
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun afterTextChanged(p0: Editable?) {
                    check()
                }

            })

            binding.name.addTextChangedListener(object: TextWatcher{
                override fun afterTextChanged(p0: Editable?) {
                    check()
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

            })

            binding.startHours.addTextChangedListener(object: TextWatcher{
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun afterTextChanged(p0: Editable?) {
                    checkDataChange()
                }

            })
            binding.startMinutes.addTextChangedListener(object: TextWatcher{
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun afterTextChanged(p0: Editable?) {
                    checkDataChange()
                }

            })

            binding.noSchedule.setOnClickListener { checkDataChange() }
            binding.aroundTheClock.setOnClickListener { checkDataChange() }
            binding.setSchedule.setOnClickListener { checkDataChange() }
            initCheckBoxes()
            binding.schedule.adapter = scheduleAdapter
            binding.addSchedule.setOnClickListener { addSchedule() }
            initView()
            init()
            viewModel.apply {
                initData()
                binding.addPhoto.setOnClickListener {
                    // MAX_PIC comes from the view model and caps the number of media items;
                    // reaching it shows the limit toast instead of adding a slot.
                    if(items().size < MAX_PIC) adapter.addItem()
                    else toastItemLimit()
                }
            }
            // Each time the categories list changes, the spinner adapter is rebuilt with an empty
            // first entry as the hint.
            viewModel.itemsCategory.observe(viewLifecycleOwner) {
                // Position 0 is the empty choice that the adapter shows as its hint.
                adapterCat = createCustomSpinnerAdapter(listOf("") + it.map { item -> item.name },"Выберите категорию")
                binding.category.adapter = adapterCat
                viewModel.selectedCategory.value?.id?.let { id ->
                    binding.category.setSelection(it.indexOfFirst { item -> item.id == id } + 1)
                }
                // For a new place, the chosen extra categories are copied, cleared and re-added
                // one by one, which rebuilds their chips against the fresh category objects.
                if(placeId == null) {
                    val list: MutableList<String?> = mutableListOf()
                    if(viewModel.selectedCategories.isNotEmpty())
                        list.addAll(viewModel.selectedCategories.map { item -> item.id })
                    viewModel.selectedCategories.clear()
                    list.forEach { id ->
                        it.firstOrNull { it.id == id }?.let { item -> addCategory(item) }
                    } }
            }
            initFields()
            viewModel.placeAdded.observe(viewLifecycleOwner){
                // Each event is handled once, so a rotation does not show the dialog again; true
                // navigates back, and false shows the rejection dialog only for CONSIDERED places.
                val value = it?.getContentIfNotHandledOrReturnNull()
                if(value != null){
                    if(!value && placeType == PlaceType.CONSIDERED) DialogMessage.newInstance(
                        "Ваше место отклонили",
                        "Error"
                    ).show(requireActivity().supportFragmentManager, "DialogTopMessage")
                    if(value) DialogMessage.newInstance(
                        "Ваше место приняли",
                        "Error"
                    ).also { requireActivity().onBackPressed() }
                }
            }
        } }

    fun createCustomSpinnerAdapter(items: List<String>, defaultText: String): CustomSpinnerAdapter {
        return CustomSpinnerAdapter(requireContext(), android.R.layout.simple_spinner_item, items, defaultText).apply {
            // Specify the layout to use when the list of choices appears.
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
    }

    /**
     * NEW mode restores a draft. The current items are copied before loadDataPhoto(null) runs,
     * then re-added through the adapter so the adapter and view model agree again. The schedule
     * and coordinates are restored the same way, and any exception in this block is silently
     * dropped.
     */
    private fun initFields() = with(binding) {
        if(placeType == PlaceType.NEW){
            if(viewModel.uploadStarted) progressBar.visibility = View.VISIBLE
            try {
                val list: MutableList<FileItem> = mutableListOf()
                list.addAll(viewModel.itemsPhoto.value.orEmpty())
                viewModel.loadDataPhoto(null)
                list.forEach {
                    if(it is Video) adapter.addVideoItem(it.path)
                    else adapter.addImageItem(it.path)
                }
                viewModel.apply {
                    if(schedule.isNotEmpty()) {
                        scheduleAdapter.submitList(schedule.toList())
                        binding.setSchedule.isChecked = true
                    }
                    coords.value?.let {
                        binding.coords.text = CoordsUtils.ddToDms(it.latitude, it.longitude)
                        setPlacePos(LatLng(it.latitude, it.longitude))
                    }
                }
                check()
            } catch (e: Throwable) {}
        } else{
            // Edit mode: the button labels change, and the activation state follows the
            // consideration flag.
            placeId?.let{ placeId ->
                viewModel.consideration.observe(viewLifecycleOwner) { checkActivated() }
                addPlace.text = "Редактировать место"
                add.text = "Редактировать"

                // Load the place once both categories and regions are available
                val categoryFlow = viewModel.itemsCategory.asFlow()
                val regionFlow = viewModel.itemsRegion.asFlow()
                // zip pairs each categories emission with a regions emission, so the loader runs
                // only once both lists are present. Collection happens only while the view is at
                // least STARTED.
                categoryFlow.zip(regionFlow) { categories, regions ->
                    adapterReg = createCustomSpinnerAdapter(regions, "")
                    NewPlaceDataLoader(placeId, this@NewPlaceFragment)(categories, regions)
                }.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                    .launchIn(viewLifecycleOwner.lifecycleScope)
            }
        }
    }

    /**
     * Creates the photo adapter, the GPS click handling, the close button and the five-column
     * media grid.
     */
    private fun initView() {
        adapter = NewPhotoAdapter(this, viewModel)
        val context = requireContext()
        val listener = GpsClickListener(this, context)
        binding.coordButton.setOnClickListener(listener)
        binding.coords.setOnClickListener(listener)
        binding.close.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.recyclerPic.layoutManager = GridLayoutManager(requireContext(), 5,
            RecyclerView.VERTICAL, false)

        binding.recyclerPic.adapter = adapter
        // Spacing is computed after layout, because measuredWidth is still 0 before the first
        // measure.
        binding.recyclerPic.post {
            binding.recyclerPic.addItemDecoration(GridSpacingItemDecoration(5, calculateSpace().roundToInt(), false))
        }

        binding.add.setOnClickListener { savePlace(placeId) }

        val regionListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?, view: View?,
                i: Int, l: Long
            ) {
                (view as AppCompatTextView).text = adapterReg.getItem(i)
                check()
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }

        // This listener fires even when the same item is picked again. A chip whose text equals
        // the newly chosen main category is removed, so the main category never also appears as an
        // extra category.
        binding.category.setOnItemSelectedEvenIfUnchangedListener(object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                view as AppCompatTextView
                listView.forEach {
                    if(view.text == (it as? Chip)?.text) {
                        viewModel.deleteSelectedCategory((it as? Chip)?.text.toString())
                        binding.chipGroup.removeView(it)
                        removedView = it
                    }
                }
                removedView?.let { listView.remove(it) }

                view.text = adapterCat.getItem(i)
                viewModel.cat = adapterCat.getItem(i)!!
                val catObj: CategoryItem? = viewModel.itemsCategory.value?.firstOrNull {
                    it.name == viewModel.cat
                }
                // The extra-category choices depend on the main category's id, with "" when
                // nothing matches, for example the hint entry.
                viewModel.setCategoriesForSelect(if(catObj == null) "" else catObj.id ?: "")
                adapterExtraCat = CheckedBoxSpinnerAdapter(requireContext(), android.R.layout.simple_spinner_item, viewModel.categoriesForSelect.map { it.name }, "Выберите доп.категорию", viewModel.selectedCategories.map { it.name }.toMutableList())
                    .apply { prompt = "Выберите категорию" }
                binding.extraCategory.adapter = adapterExtraCat
                binding.extraCategory.visibility = View.VISIBLE
                (viewModel.selectedCategory as MutableLiveData<CategoryItem?>).value = catObj
                check()
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        })

        // Opening the spinner syncs its checked names with the view model's selection. Closing it
        // rebuilds the selection and every chip from the checked names.
        binding.extraCategory.setSpinnerEventsListener(object : CustomSpinner.OnSpinnerEventsListener {
            override fun onSpinnerOpened(spinner: Spinner) {
                adapterExtraCat.checked.clear()
                adapterExtraCat.checked.addAll(viewModel.selectedCategories.map { it.name })
            }

            override fun onSpinnerClosed(spinner: Spinner) {
                viewModel.selectedCategories.clear()
                listView.forEach { binding.chipGroup.removeView(it) }
                listView.clear()
                adapterExtraCat.checked.forEach { addCategory(it) }
            }
        })
    }

    /**
     * The attachment dialog opens only if all listed permissions are already granted; otherwise
     * the code-701 result below opens it once the first permission is granted.
     */
    public fun attachImage() {
        if (PermissionUtils.checkPermissions(requireActivity(),
                permissions
            )) {
            takePic()
        }
    }

    /**
     * The tapped index matches the four request constants. The camera options create their target
     * file first, because the camera writes into the given URI.
     */
    private fun takePic() {
        val alert: AlertDialog = AlertDialog.Builder(requireContext())
            .setTitle("Выбрать файл")
            .setIcon(R.drawable.eye_black)
            .setItems(R.array.attachment_variants) { _, wh ->
                when (wh) {
                    IMAGE_GALLERY_REQUEST -> imagePicker.launch("image/*")
                    IMAGE_CAMERA_REQUEST -> {
                        filePath = createFile()
                        takePicture.launch(filePath)
                    }
                    VIDEO_GALLERY_REQUEST -> videoPicker.launch("video/*")
                    VIDEO_CAMERA_REQUEST -> {
                        filePath = createVideoFile()
                        takeVideo.launch(filePath)
                    }
                }
            }.create()

        // Avoids showing a dialog attached to an activity that is already finishing.
        if (!requireActivity().isFinishing) {
            alert.show()
        }
    }

    /**
     * A content URI from the app's FileProvider authority lets the camera app write into a file
     * private to this app.
     */
    private fun createFile() = FileProvider.getUriForFile(
        requireContext(),
        "ru.calnelor.myhomeland.fileprovider",
        FileUtils.createFile(requireActivity())
    )

    private fun createVideoFile() = FileProvider.getUriForFile(
        requireContext(),
        "ru.calnelor.myhomeland.fileprovider",
        FileUtils.createVideoFile(requireActivity())
    )

    /**
     * Handles only successful map results. The position, coordinate text and view model
     * coordinates are updated, then the region is found by reverse geocoding the point.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return

        if (requestCode == FRAGMENT_MAP && data != null) {
            setPlacePos(LatLng(data.extras!!.getDouble("latitude"), data.extras!!.getDouble("longitude")))
            placePos?.let {
                binding.coords.text =
                    CoordsUtils.ddToDms(it.latitude, it.longitude)
                viewModel.coords.value = placePos
            }
            val textView = binding.textCoords
            textView.setTextColor(Color.parseColor("#8a8a8e"))
            placePos?.let { value ->
                var location = CoordsUtils.getFromLocation(value, requireContext())
                val region = getLocationRegion(location)
                val regionResult = getRegion(region)
                // The warning appears only when geocoding gives no name. A name that matches no
                // known region still replaces the region field, with an empty string.
                if (region.isEmpty()) requireContext().longToast("Проблемы с получением региона")
                else {
                    viewModel.region.value = regionResult
                    binding.region.text = regionResult
                }
                check()
            }
        }
    }

    /**
     * The last two characters are dropped so different word endings still match. Example: "Abcdef"
     * is searched as "Abcd", and the first known region containing it is returned with
     * R.string.region appended after a space. Returns "" when nothing matches or the list is not
     * loaded.
     */
    private fun getRegion(region: String): String{
        viewModel.itemsRegion.value?.let { list ->
            val subregion = region.subSequence(0, if (region.length > 2) region.length - 2 else region.length)
            list.firstOrNull { it.contains(subregion) }?.let {
                val result = "$it ${getString(R.string.region)}"
                return result
            }
        }
        return ""
    }

    /**
     * Takes the first address's subAdminArea split on spaces; if the first word equals
     * R.string.city, the second word is used. An empty address list gives "".
     */
    private fun getLocationRegion(location: List<Address>): String {
        var region = ""

        if (location.isNotEmpty()) {
            val address = location[0]
            val regionName = (address.subAdminArea ?: "").split(" ")
            region = if (regionName[0] == getString(R.string.city)) regionName[1]
            else regionName[0]
        }
        return region
    }

    public override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            701 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                takePic()
        }
    }

    /**
     * A failed upload is reported and still counted, so the form unlocks once every item is done.
     */
    private fun uploadFailed() {
        toast("Ошибка при загрузке файла")
        checkIndex()
    }

    /**
     * Each finished item increments the shared counter once. When it reaches items().size, an
     * UploadPhotoEvent is published and the form is unlocked. Example: with 3 items, the third
     * call unlocks it.
     */
    public fun checkIndex(): Unit = with(binding){
        if (viewModel.countLoaded.incrementAndGet() == viewModel.items().size) {
            RxBus.publish(UploadPhotoEvent())

            progressBar.visibility = View.GONE
            close.isEnabled = true

            nestedScrollView.setOnTouchListener(null)
            constraintLayout.children.forEach { it.isEnabled = true }
        }
    }

    private fun clearView() {
        binding.info.setHintTextColor(Color.parseColor("#8a8a8e"))
        binding.name.setHintTextColor(Color.parseColor("#8a8a8e"))
        binding.textPhoto.setTextColor(Color.parseColor("#8a8a8e"))
        binding.textCoords.setTextColor(Color.parseColor("#8a8a8e"))
    }

    /**
     * The button is enabled only if all of these hold: the description has at least 5 characters,
     * the name is set, a position exists, there is at least one photo, the region is set, the
     * category is not the empty hint, and no upload is running. When all pass, checkDataChange()
     * can still disable the button for an unchanged rejected place.
     */
    public fun check(): Unit = with(binding){
        var check = true
        if (info.text?.length ?: 0 < 5) {
            check = false
        }

        if (name.text.isNullOrEmpty()) {
            check = false
        }

        if (placePos == null) {
            check = false
        }
        if (viewModel.photoSize() < 1) {
            check = false
        }

        val reg = region.text.toString()
        val cat = category.selectedItem
        if (reg.isEmpty()) check = false
        if (cat != null && cat.toString().isEmpty()) check = false
        if (viewModel.uploadStarted) check = false
        lifecycleScope.launch {
            add.isEnabled = check
            if(check) checkDataChange()
        }
    }

    /**
     * Used only for REJECTED places: the button is disabled when every field equals the stored
     * item, detail and file paths. If any stored part is missing, the button stays enabled.
     * Minutes and the per-day schedule are built the same way as in saveDetail so the two sides
     * compare equal.
     */
    public fun checkDataChange(): Unit = with(binding){
        if(placeType == PlaceType.REJECTED){
            val item = viewModel.place.value?.first
            val detail = viewModel.place.value?.second
            val detailFiles = viewModel.place.value?.third?.map { it.path }

            val hours = if (startHours.text.isNullOrEmpty()) 0 else startHours.text.toString().toInt() * 60
            val minutes = if (startMinutes.text.isNullOrEmpty()) 0 else startMinutes.text.toString().toInt()
            val resultMinutes = hours + minutes

            val schedule = hashMapOf<String, ScheduleItem>()
            if(binding.setSchedule.isChecked){
                viewModel.schedule.forEach { pair ->
                    val scheduleItem = pair.second
                    pair.first.forEach {
                        schedule[getWeekDayKey(it)] = scheduleItem
                    }
                }
            }

            add.isEnabled = !(detail?.let {
                item?.let { item ->
                    binding.info.text.toString() == it.info &&
                        name.text.toString() == item.name &&
                        placePos?.let { pos -> pos.latitude == item.latitude && pos.longitude == item.longitude } == true &&
                        resultMinutes == it.recommendedTime &&
                        viewModel.selectedCategories.map { it.id } == item.categories &&
                        viewModel.items().map { it.path } == detailFiles &&
                        aroundTheClock.isChecked == it.aroundTheClock &&
                        schedule == it.schedule
                }
            } ?: false)

        }
    }

    /**
     * Only the activated look is changed here, not isEnabled: the button looks active when no
     * schedule is needed or one exists, and the place is not under consideration.
     */
    fun checkActivated(): Unit = with(binding){
        add.isActivated = !setSchedule.isChecked || viewModel.schedule.isNotEmpty()
        add.isActivated = add.isActivated && viewModel.consideration.value != true
    }

    /**
     * Collects every failed rule into one message, joining lines with "\n" once a first error
     * exists. A place under consideration reports only that message and skips the schedule check.
     * Saving starts only when there are no errors.
     */
    public fun savePlace(id: String?) = with(binding){
        var checkError = 0
        var s = ""

        if (info.text.toString().length < 5) {
            s += "Текст описания слишком мал"
            checkError++
        }
        if (startMinutes.text.toString().isNotEmpty() && Integer.parseInt(startMinutes.text.toString()) > 59) {
            if (checkError > 0) s += "\n"
            s += "Допустимое максимальное значение минут 59"
            checkError++
        }
        if (name.text.toString().isEmpty()) {
            if (checkError > 0) s += "\n"
            s += "Укажите название"
            checkError++
        }

        if (placePos == null) {
            if (checkError > 0) s += "\n"
            s += "Укажите координаты"
            checkError++
        }

        if (viewModel.photoSize() < 1) {
            if (checkError > 0) s += "\n"
            s += "Фотографий меньше 1"
            checkError++
        }

        // A media list made only of videos is rejected, because a picture is needed for the
        // preview image.
        viewModel.itemsPhoto.value?.let {
            if(it.all { file -> file is Video }) {
                if (checkError > 0) s += "\n"
                s += "Выберите хотя бы одну фотографию"
                checkError++
            }
        }

        if (viewModel.consideration.value == true) {
            if (checkError > 0) s += "\n"
            s += "Вы не можете вносить изменения в заявку"
            checkError++
        } else if(viewModel.schedule.isEmpty() && setSchedule.isChecked){
            if (checkError > 0) s += "\n"
            s += "Укажите график работы"
            checkError++
        }

        if (checkError == 0) {
            savePlaceFromFirebase(id)
        } else {
            DialogMessage.newInstance(s, "Error")
                .show(requireActivity().supportFragmentManager, "DialogTopMessage")
        }
    }

    /**
     * addChip labels the new chip with the last selected category, so it must run only right after
     * onCategorySelected reports a new selection.
     */
    private fun addCategory(name: String) {
        if(viewModel.onCategorySelected(name)) addChip()
    }

    fun addCategory(category: CategoryItem) {
        if(viewModel.onCategorySelected(category)) addChip()
    }

    /**
     * Gap between the five columns: (width - 5 * 50dp) / 4. Example: width 1080 px at density 3
     * gives (1080 - 750) / 4 = 82.5, which rounds to 83.
     */
    private fun calculateSpace(spanCount: Int = 5): Float {
        var value = getPxFromDp(50f)
        return (binding.recyclerPic.measuredWidth - spanCount * value) / (spanCount - 1)
    }

    /**
     * Closing the chip removes the category from the view model and removes the chip from the
     * group.
     */
    private fun addChip() = with(binding){
        val chip = Chip(requireContext())
        chip.isCloseIconVisible = true
        chip.isCheckable = false
        chip.setPadding(8, 16, 8, 16)
        chip.setOnCloseIconClickListener {
            (it as? Chip)?.text?.let { name -> viewModel.deleteSelectedCategory(name.toString()) }
            chipGroup.removeView(it)
        }
        chip.text = viewModel.selectedCategories.last().name
        chipGroup.addView(chip)
        listView.add(chip)
    }

    private fun getPxFromDp(dp: Float): Float {
        return (dp * resources.displayMetrics.density)
    }
}
