/*
 * Holds a rejected place; PropertyName on both isHidden accessors pins the stored key, and the
 * empty constructor lets Firebase build instances.
 */
package ru.calnelor.myhomeland.model

import com.google.firebase.database.PropertyName

class PlaceRejectedItem(
    var id: String,
    var name: String,
    var category: String,
    var image: String,
    region: String,
    var comment: String?,
    var latitude: Double,
    var longitude: Double,
    var date: String,
    var categories: List<String>,
    @set:PropertyName("isHidden") @get:PropertyName("isHidden") var isHidden: Boolean = false
  ) {

  constructor() : this("", "", "", "", "", null, 0.0, 0.0, "", listOf())

  /**
   * Stores the region constructor argument under the name location.
   */
  var location: String = region

  /**
   * Carries every field except comment and isHidden.
   */
  fun toConsideredPlace() = PlaceConsideredItem(id, name, category, image, location, latitude, longitude, date, categories)

}
