/*
 * Keeps the latest category and region lists in LiveData, filled by two database value listeners.
 * loadFilters registers both listeners with the repository, and removeListeners detaches the same
 * objects. Each data change rebuilds its whole list from the snapshot's children and replaces the
 * stored value. The lookup methods read the current category list by id and fall back to defaults
 * when nothing matches.
 */
package ru.calnelor.myhomeland.ui.profile.suggestion

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

import javax.inject.Inject

import ru.calnelor.myhomeland.App
import ru.calnelor.myhomeland.di.UserManager
import ru.calnelor.myhomeland.model.CategoryItem
import ru.calnelor.myhomeland.model.RegionItem
import ru.calnelor.myhomeland.repository.interfaces.FirebaseRepository
import kotlin.math.roundToInt

class SuggestionViewModel(application: Application) : AndroidViewModel(application) {

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var firebaseRepository: FirebaseRepository

    /**
     * Injection runs in init, so both lateinit fields are set before any listener is registered or
     * removed.
     */
    init {
        (getApplication<Application>() as App).appComponent.userManager().userComponent.inject(this)
    }

    private val _itemsCategory = MutableLiveData<List<CategoryItem>>()
    val itemsCategory: LiveData<List<CategoryItem>> = _itemsCategory
    fun loadDataCategory(data: List<CategoryItem>) {
        // Assigning value replaces the whole list at once, and observers receive the new list.
        _itemsCategory.value = data
    }

    private val _itemsRegion = MutableLiveData<List<RegionItem>>()
    val itemsRegion: LiveData<List<RegionItem>> = _itemsRegion
    fun loadDataRegion(data: List<RegionItem>) {
        _itemsRegion.value = data
    }

    /**
     * This is held as a single instance so that removeListeners passes the same object that
     * loadFilters registered.
     */
    private var categoryListener = object : ValueEventListener {
        override fun onCancelled(error: DatabaseError) {

        }

        override fun onDataChange(dataSnapshot: DataSnapshot) {
            // A fresh list is built on every change, so entries missing from the new snapshot
            // disappear.
            val response = mutableListOf<CategoryItem>()
            for (item in dataSnapshot.children) {
                val item = item.getValue(CategoryItem::class.java)!!
                response.add(item)
            }
            loadDataCategory(response)
        }

    }
    private var regionListener = object : ValueEventListener {
        override fun onCancelled(error: DatabaseError) {

        }

        // Works the same way as the category listener, but maps each child to a RegionItem.
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            val response = mutableListOf<RegionItem>()
            for (item in dataSnapshot.children) {
                val item = item.getValue(RegionItem::class.java)!!
                response.add(item)
            }
            loadDataRegion(response)
        }

    }

    fun loadFilters() {
        firebaseRepository.setCategoryListener(categoryListener)
        firebaseRepository.setRegionListener(regionListener)
    }

    fun removeListeners() {
        firebaseRepository.removeCategoryListener(categoryListener)
        firebaseRepository.removeRegionListener(regionListener)
    }

    fun getCategory(categoryId: String): String {
        // Returns an empty string both before categories load and when no id matches.
        val category = _itemsCategory.value?.find { it.id == categoryId }
        return category?.name ?: ""
    }

    // Color components are stored as fractions and scaled to 0..255
    fun getColorCategory(categoryId: String): List<Int> {
        // With r = 0.5, the red value is 0.5 × 255 = 127.5, which rounds to 128. A missing color
        // or component counts as 0, so an unknown id yields [0, 0, 0].
        val color = _itemsCategory.value?.find { it.id == categoryId }?.color
        val redColor = ((color?.get("r") ?: 0f) * 255).roundToInt()
        val greenColor = ((color?.get("g") ?: 0f) * 255).roundToInt()
        val blueColor = ((color?.get("b") ?: 0f) * 255).roundToInt()
        return listOf(redColor, greenColor, blueColor)
    }

}
