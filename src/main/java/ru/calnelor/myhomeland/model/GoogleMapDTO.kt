/*
 * Serializable container whose mutable routes list starts empty and holds Routes entries.
 */
package ru.calnelor.myhomeland.model

import java.io.Serializable
import java.util.ArrayList

class GoogleMapDTO : Serializable {
    var routes: ArrayList<Routes> = ArrayList()
}
