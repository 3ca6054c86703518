/*
 * Holds one CategoryItem for a map view as LiveData, set through loadData.
 */
package ru.calnelor.myhomeland.ui.placedetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import ru.calnelor.myhomeland.model.CategoryItem

class PlaceDetailMapViewModel : ViewModel() {
    private val _itemsCategory = MutableLiveData<CategoryItem>()
    val itemsCategory: LiveData<CategoryItem>
        get() = _itemsCategory

    /**
     * Replaces any previous item; setValue requires the main thread.
     */
    fun loadData(data: CategoryItem) {
        _itemsCategory.value = data
    }
}
