/*
 * Serializable pair of whole-number distance and time, both defaulting to zero.
 */
package ru.calnelor.myhomeland.model

import java.io.Serializable

data class Element(val distance: Int = 0, val time: Int = 0) : Serializable
