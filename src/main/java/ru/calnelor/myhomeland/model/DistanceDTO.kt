/*
 * Holds Serializable origin and destination addresses, result rows and status; rows defaults to
 * eight empty Rows.
 */
package ru.calnelor.myhomeland.model

import java.io.Serializable

data class DistanceDTO(
    val destination_addresses: List<String> = listOf(),
    val origin_addresses: List<String> = listOf(),
    val rows: List<Rows> = listOf(Rows(), Rows(),Rows(),Rows(),Rows(), Rows(), Rows(), Rows()),
    val status: String = ""
) : Serializable
