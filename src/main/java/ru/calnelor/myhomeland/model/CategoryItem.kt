/*
 * Holds a category's names, image strings, id, colour map, weight and UI flags. Every property has
 * a default, so it can be built with no arguments.
 */
package ru.calnelor.myhomeland.model

import java.util.HashMap

data class CategoryItem(
    var name: String = "",
    var imageChecked: String = "",
    var imageUnchecked: String = "",
    var id: String = "",
    var color: HashMap<String, Float> = HashMap(),
    var isCollapsed: Boolean = false,
    var isChecked: Boolean = false,
    var isLoaded: Boolean = false,
    var weight: Int = 0
) {

    fun changeChecked() {
        isChecked = !isChecked
    }

}
