/*
 * Describes one place as stored in Firebase; because every constructor parameter has a default,
 * Kotlin also emits the no-argument constructor that deserialization needs.
 */
package ru.calnelor.myhomeland.model

import com.google.firebase.database.PropertyName
import java.io.Serializable
import kotlin.math.roundToInt

data class PlaceItem(
    var id: String = "",
    var name: String = "",
    var location: String = "",
    var category: String = "",
    var countStars: Float = 0f,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var image: String = "",
    var categories: List<String> = listOf(),
    @set:PropertyName("isHidden") @get:PropertyName("isHidden") var isHidden: Boolean = false,
    var consideration: Boolean = false
  ) : Serializable {

  /**
   * These body properties stay outside the data-class equals, hashCode and copy.
   */
  var favorite: Boolean = false
  var isAdded: Boolean = false
  var favoriteData: String = ""
    private set

  fun setFavoriteDate(data: String) {
    favoriteData = data
  }

  /**
   * Rounds half up, so 3.5 becomes 4 and 2.4 becomes 2.
   */
  fun countStarsToInt(): Int = countStars.roundToInt()

}
