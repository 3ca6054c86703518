package ru.calnelor.myhomeland.model

import java.io.Serializable

/**
 * One step of a leg; only its encoded polyline is read.
 */
class Steps : Serializable {
    var polyline: PolyLine = PolyLine()
}
