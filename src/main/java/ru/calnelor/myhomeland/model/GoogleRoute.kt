/*
 * Serializable route holding a polyline overview, a reassignable legs list and the waypoint order,
 * each with a default.
 */
package ru.calnelor.myhomeland.model

import java.io.Serializable

data class GoogleRoute(
        val overview_polyline: OverView = OverView(),
        var legs: List<Legs> = listOf(),
        val waypoint_order: List<Int> = listOf()
) : Serializable
