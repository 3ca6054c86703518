/*
 * Serializable route leg with its distance, duration, start and end addresses and locations, and
 * its steps.
 */
package ru.calnelor.myhomeland.model

import java.io.Serializable
import java.util.ArrayList

class Legs : Serializable {
    var distance: Distance = Distance()
    var duration: Duration = Duration()
    /**
     * Addresses default to empty strings, never null.
     */
    var end_address: String = ""
    var start_address: String = ""
    var end_location: Location = Location()
    var start_location: Location = Location()
    var steps: ArrayList<Steps> = ArrayList()
}
