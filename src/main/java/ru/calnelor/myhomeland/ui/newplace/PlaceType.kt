/*
 * Lists the four states a place can have.
 */
package ru.calnelor.myhomeland.ui.newplace

enum class PlaceType {
    CONSIDERED, REJECTED, NEW, ADDED
}
