/*
 * Serializable holder of one points string, empty by default.
 */
package ru.calnelor.myhomeland.model

import java.io.Serializable

data class OverView(
    val points: String = "",
) : Serializable
