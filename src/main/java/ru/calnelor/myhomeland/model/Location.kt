/*
 * Serializable coordinate pair kept as lat and lng strings, empty by default.
 */
package ru.calnelor.myhomeland.model

import java.io.Serializable

class Location : Serializable {
    var lat: String = ""
    var lng: String = ""
}
