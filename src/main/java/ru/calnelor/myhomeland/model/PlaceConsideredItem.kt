/*
 * Place record for Firebase Realtime Database; the empty constructor lets the SDK instantiate it,
 * and PropertyName keeps the key isHidden.
 */
package ru.calnelor.myhomeland.model

import com.google.firebase.database.PropertyName

class PlaceConsideredItem(
    var id: String,
    var name: String,
    var category: String,
    var image: String,
    region: String,
    var latitude: Double,
    var longitude: Double,
    var date: String,
    var categories: List<String>,
    @set:PropertyName("isHidden")
    @get:PropertyName("isHidden")
    var isHidden: Boolean = false,
    var consideration: Boolean = false,
) {
    /**
     * The region argument is exposed under the property name location.
     */
    var location = region

    constructor() : this("", "", "", "", "", 0.0, 0.0, "", emptyList())
}
