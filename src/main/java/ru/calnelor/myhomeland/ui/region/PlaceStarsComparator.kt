/*
 * Sorts places by star count from highest to lowest, because compareValues gets its arguments in
 * swapped order.
 */
package ru.calnelor.myhomeland.ui.region

import java.util.Comparator
import kotlin.comparisons.compareValues
import ru.calnelor.myhomeland.model.PlaceItem

class PlaceStarsComparator : Comparator<PlaceItem> {
    override fun compare(o1: PlaceItem, o2: PlaceItem) = compareValues(o2.countStars, o1.countStars)
}
