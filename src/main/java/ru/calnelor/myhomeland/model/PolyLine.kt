/*
 * Keeps a polyline's points as one string, defaulting to empty.
 */
package ru.calnelor.myhomeland.model

import java.io.Serializable

class PolyLine : Serializable {

  var points: String = ""

}
