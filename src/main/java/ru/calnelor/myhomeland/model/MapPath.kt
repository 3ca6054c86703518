/*
 * Serializable wrapper around a list of GoogleRoute objects, empty by default.
 */
package ru.calnelor.myhomeland.model

import java.io.Serializable

data class MapPath(
        val routes: List<GoogleRoute> = listOf()
) : Serializable
