package ru.calnelor.myhomeland.ui.route.edit_route

/**
 * Type for PlaceInfoAdapter(viewing or creating a place when doing route)
 */
enum class PlaceInfoType {
    /**
     * Chooses whether PlaceInfoAdapter shows an existing place or a new one.
     */
    VIEWING, NEW
}
