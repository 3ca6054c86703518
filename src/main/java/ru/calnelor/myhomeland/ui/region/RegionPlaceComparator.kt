/*
 * Orders places by id, highest first; for example, ids 3 and 7 sort as 7, 3.
 */
package ru.calnelor.myhomeland.ui.region

import ru.calnelor.myhomeland.model.PlaceItem

class RegionPlaceComparator : Comparator<PlaceItem> {
    override fun compare(a: PlaceItem, b: PlaceItem) = compareValues(b.id, a.id)
}
