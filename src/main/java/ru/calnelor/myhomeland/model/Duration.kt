/*
 * Holds a Serializable duration as a numeric value and display text.
 */
package ru.calnelor.myhomeland.model

import java.io.Serializable

class Duration : Serializable {
    var value = 0

    var text = ""
}
