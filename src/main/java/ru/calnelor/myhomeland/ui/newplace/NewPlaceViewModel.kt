/*
 * ViewModel for a screen that creates or edits a place. It keeps the form fields, a list of photo
 * and video items, the category and region lists, and the chosen categories as LiveData or sets.
 * Dependencies are injected in init, so the lateinit repositories can be used once construction
 * finishes. initData fetches categories and regions in coroutines; the selection methods move
 * items from categoriesForSelect into selectedCategories. Edits to the photo list call check,
 * which must be assigned before addItem or removeItem run. The remaining methods pass straight
 * through to the repositories.
 */
package ru.calnelor.myhomeland.ui.newplace

import android.app.Application
import android.net.Uri
import androidx.core.net.toUri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.calnelor.myhomeland.App
import ru.calnelor.myhomeland.di.UserManager
import ru.calnelor.myhomeland.model.CategoryItem
import ru.calnelor.myhomeland.model.PlaceConsideredItem
import ru.calnelor.myhomeland.model.PlaceDetailItem
import ru.calnelor.myhomeland.model.PlaceItem
import ru.calnelor.myhomeland.repository.interfaces.FirebaseRepository
import ru.calnelor.myhomeland.repository.interfaces.PlaceRepository
import ru.calnelor.myhomeland.repository.interfaces.UserRepository
import ru.calnelor.myhomeland.ui.category.map
import ru.calnelor.myhomeland.ui.place.ScheduleItem

class NewPlaceViewModel(application: Application) : AndroidViewModel(application) {

    @Inject
    lateinit var userManager: UserManager

    // Инжектируем нужные репозитории непосредственно в ViewModel
    @Inject
    lateinit var placeRepository: PlaceRepository

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var firebaseRepository: FirebaseRepository

    val MAX_PIC = 10
    private val _itemsPhoto = MutableLiveData<MutableList<FileItem>>()
    val itemsPhoto: LiveData<MutableList<FileItem>> = _itemsPhoto
    var uploadStarted = false
    val countLoaded = AtomicInteger(0)


    private val _itemsCategory = MutableLiveData<List<CategoryItem>>()
    val itemsCategory: LiveData<List<CategoryItem>> = _itemsCategory

    /**
     * isImageExists reads this: first supplies the main image string and third supplies the
     * attached files.
     */
    val place = MutableLiveData<Triple<PlaceItem?, PlaceDetailItem?, List<FileItem>>>()


    val placeAdded = MutableLiveData<Event<Boolean>>()
    var cat: String? = null
    val consideration = MutableLiveData<Boolean>(false)

    val name = MutableLiveData<String?>()
    val coords = MutableLiveData<LatLng?>()
    val region = MutableLiveData<String?>()
    val selectedCategory = MutableLiveData<CategoryItem?>()
    val hour = MutableLiveData<String?>()
    val minutes = MutableLiveData<String?>()
    val aroundTheClock = MutableLiveData<Boolean?>()
    val info = MutableLiveData<String?>()

    /**
     * Insertion order is kept. A pair counts as a duplicate only when both the day list and the
     * ScheduleItem are equal.
     */
    var schedule: MutableSet<Pair<List<Int>, ScheduleItem>> = LinkedHashSet()

    /**
     * addItem and removeItem call this, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var check: () -> Unit

    private val _itemsRegion = MutableLiveData<List<String>>()
    val itemsRegion: LiveData<List<String>> = _itemsRegion

    /**
     * Both sets are LinkedHashSets, so the positions used by onCategorySelected(position) follow
     * insertion order.
     */
    val selectedCategories: MutableSet<CategoryItem> = LinkedHashSet()
    val categoriesForSelect: MutableSet<CategoryItem> = LinkedHashSet()

    init {
        // Получаем зависимости через Dagger
        (application as App).appComponent.userManager().userComponent.inject(this)
    }

    fun loadPlace(id: String, type: PlaceType) {
        viewModelScope.launch {
            loadPlaceCoroutine(placeRepository, userRepository, id, type)
        }
    }

    /**
     * The result lists every photo (built from its preview link) before every video. For 2 photos
     * and 1 video, the video sits at index 2.
     */
    suspend fun loadFiles(id: String): List<FileItem> {
        val data = mutableListOf<FileItem>()
        val links = placeRepository.loadPlacePhotos(id)
        val photos = mutableListOf<FileItem>()

        links.mapTo(photos) { Picture(it.preview.toUri()) }
        data.addAll(photos)

        val videoLinks = placeRepository.loadPlaceVideo(id)
        val videos = mutableListOf<FileItem>()

        videoLinks.mapTo(videos) { Video(it.toUri()) }
        data.addAll(videos)

        return data
    }

    fun loadDataPhoto(data: MutableList<FileItem>?) {
        _itemsPhoto.value = data
    }

    fun loadDataCategory(data: List<CategoryItem>) {
        _itemsCategory.value = data
    }

    fun loadDataRegion(data: List<String>) {
        _itemsRegion.value = data
    }

    fun removeItem(pos: Int) {
        // Edits the stored list in place without assigning a new value. The !! throws if no list
        // was ever set, and removeAt throws for an out-of-range position.
        _itemsPhoto.value!!.removeAt(pos)
        check()
    }

    fun addItem(item: FileItem) {
        // An existing list is reused and assigned again, so observers are notified with the same
        // list instance.
        val items = _itemsPhoto.value ?: mutableListOf()
        items.add(item)
        loadDataPhoto(items)
        check()
    }

    fun items(): List<FileItem> {
        // Returns a copy, so callers cannot change the stored list through it.
        return itemsPhoto.value?.toMutableList() ?: mutableListOf()
    }

    fun item(pos: Int): FileItem? {
        // Returns null only when no list is set; an out-of-range position throws.
        return itemsPhoto.value?.get(pos)
    }

    fun isImageExists(uri: Uri): Boolean {
        // Returns true when uri matches the main image string or is one of the place's file paths.
        // With no place loaded, both checks fail and the result is false.
        if (place.value?.first?.image != uri.toString()) {
            val photos = place.value?.third?.map { it.path } ?: emptyList()
            if (!photos.contains(uri)) return false
        }
        return true
    }
    fun initData() {
        // Each list is fetched only while its LiveData is still empty.
        if (itemsCategory.value == null) {
            viewModelScope.launch {
                // Only categories whose id appears as a value in map are kept.
                val categories =
                    firebaseRepository.loadCategories().filter { map.containsValue(it.id) }
                        as MutableList<CategoryItem>
                loadDataCategory(categories)
            }
        }

        if (itemsRegion.value == null) {
            viewModelScope.launch {
                val regions = firebaseRepository.loadRegions().map { it.region }.toMutableList()
                loadDataRegion(
                    regions
                )
            }
        }
    }

    fun photoSize() = itemsPhoto.value?.size ?: 0

    /**
     * Every loaded category except the main one. For ids a, b, c with main b, the set becomes a,
     * c. It stays empty if categories have not loaded yet.
     */
    fun setCategoriesForSelect(mainCategoryItemId: String) {
        categoriesForSelect.clear()
        itemsCategory.value?.let {
            categoriesForSelect.addAll(
                it.filter {
                        item -> (item.id != mainCategoryItemId)
                }
            )
        }
    }

    /**
     * Returns false for an out-of-range position or a category that is already selected.
     */
    fun onCategorySelected(position: Int): Boolean {
        val item = categoriesForSelect.elementAtOrNull(position)
        return item?.let {
            selectedCategories.add(it)
        } ?: false
    }

    /**
     * Uses the first category whose name matches exactly; returns false if none matches.
     */
    fun onCategorySelected(name: String): Boolean {
        val item = categoriesForSelect.find {
            (it.name == name)
        }
        return item?.let {
            selectedCategories.add(it)
        } ?: false
    }

    /**
     * Unlike the other overloads, this one does not require the item to be in categoriesForSelect.
     */
    fun onCategorySelected(categoryItem: CategoryItem): Boolean {
        return selectedCategories.add(categoryItem)
    }

    /**
     * Removes every selected category with this name.
     */
    fun deleteSelectedCategory(name: String) {
        selectedCategories.removeIf { it.name == name }
    }

    fun removePlacePhotos(id: String) = placeRepository.removePlacePhotos(id)

    fun removeRejectedPlace(id: String) {
        // The rejected place is removed from the user repository first, then from the place
        // repository.
        userRepository.removeRejectedPlace(id)
        placeRepository.removeRejectedPlace(id)
    }

    fun setConsideredPlace(placeConsideredItem: PlaceConsideredItem) = placeRepository.setConsideredPlace(placeConsideredItem)

    fun getConsiderationKey() = userRepository.getConsiderationKey()

    /**
     * Returns the Task, so callers can attach listeners to learn when the write finishes.
     */
    fun setPlacePhoto(id: String, index: String, path: String): Task<Void> =
        placeRepository.setPlacePhoto(id, index, path)

    fun setUserConsideredPlace(uid: String) = userRepository.addConsideredPlace(uid)

    fun setPlaceDetail(uid: String, placeDetail: PlaceDetailItem) =
        placeRepository.setPlaceDetail(uid, placeDetail)
}
