package ru.calnelor.myhomeland.ui.placedetail

import ru.calnelor.myhomeland.utils.getWeekDayNum

// Orders map entries by the weekday number of their key.
internal class ExpandWeekDayEntryComparator<T> : Comparator<Map.Entry<String, T>> {
    /**
     * Only the key's weekday number is compared; values of type T are ignored.
     */
    override fun compare(o1: Map.Entry<String, T>, o2: Map.Entry<String, T>): Int {
        return compareValues(getWeekDayNum(o1.key), getWeekDayNum(o2.key))
    }
}
