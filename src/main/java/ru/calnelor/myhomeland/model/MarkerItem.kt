/*
 * Serializable map marker record with a default for every property, so it can also be built with
 * no arguments; getPath turns its type into a path segment.
 */
package ru.calnelor.myhomeland.model

import java.io.Serializable
import java.util.HashMap

data class MarkerItem(
    val id: String = "",
    val name: String = "",
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val snippet: String = "",
    val type: MarkerType = MarkerType.PLACE,
    val image: String = "",
    val info: String = "",
    var countStars: Int = 0,
    var color: HashMap<String, Float> = HashMap(),
    var location: String = "",
    val fullName: String = "",
    var isMarkerVisible: Boolean = true,
    var isTitleVisible: Boolean = false,
) : Serializable {
    /**
     * The when is exhaustive over MarkerType, so a new constant will not compile here until it is
     * given a path.
     */
    fun getPath(): String =
        when (this.type) {
            MarkerType.PLACE -> "place"
            MarkerType.EVENT -> "eventsDescrip"
        }
}
