/*
 * Serializable route record with a start point, place names and route totals. Every property has a
 * default, so an empty instance can be created and filled in later.
 */
package ru.calnelor.myhomeland.ui.route

import java.io.Serializable

data class RouteItem(
    var id: String = "",
    var name: String = "",
    var creationDate: String = "",
    var startLongitude: Double? = null,
    var startLatitude: Double? = null,
    var returnable: Boolean = false,
    var places: List<String> = emptyList(),
    var durationTime: Int = 0,
    var distance: Double = 0.0
) : Serializable {
    /**
     * Starts from the defaults and stores time in durationTime.
     */
    constructor(id: String, name: String, creationDate: String, startLongitude: Double, startLatitude: Double, returnable: Boolean, places: List<String>, time: Int, distance: Double):
            this() {
        this.id = id
        this.name = name
        this.creationDate = creationDate
        this.startLongitude = startLongitude
        this.startLatitude = startLatitude
        this.returnable = returnable
        this.places = places
        durationTime = time
        this.distance = distance
    }

    /**
     * Leaves name, creationDate, durationTime and distance unchanged, and removes empty place
     * strings.
     */
    fun setAll(id: String, startLongitude: Double, startLatitude: Double, returnable: Boolean, places: List<String>){
        this.id = id
        this.startLongitude = startLongitude
        this.startLatitude = startLatitude
        this.returnable = returnable
        this.places = places.filter { it.isNotEmpty() }
    }

    /**
     * Joins places with hyphens, so [A, B] gives "A-B". An empty list stays empty, because
     * dropLast on an empty string returns an empty string.
     */
    fun placesName() : String{
        var placesName = ""
        for (item in places) placesName += "$item-"
        // drop the trailing separator
        return placesName.dropLast(1)
    }
}
