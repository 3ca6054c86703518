/*
 * Holds a row's elements, defaulting to eight fresh Elements instead of an empty list.
 */
package ru.calnelor.myhomeland.model

import java.io.Serializable

data class Rows(
    val elements: List<Elements> = listOf(
        Elements(),
        Elements(),
        Elements(),
        Elements(),
        Elements(),
        Elements(),
        Elements(),
        Elements()
    )
) : Serializable
