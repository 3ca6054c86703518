/*
 * Marker kinds; MarkerItem.getPath maps each one to a path string.
 */
package ru.calnelor.myhomeland.model

enum class MarkerType {
    PLACE,
    EVENT
}
