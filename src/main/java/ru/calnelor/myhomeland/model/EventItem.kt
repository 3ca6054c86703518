package ru.calnelor.myhomeland.model

import java.io.Serializable

/**
 * An entry of the "events" list. Dates are "dd.MM.yyyy", times "HH:mm"; an event without an end
 * has null dateEnd/timeEnd.
 */
data class EventItem(
    var id: String? = null,
    var name: String? = null,
    var image: String? = null,
    var region: String? = null,
    var dateStart: String? = null,
    var timeStart: String? = null,
    var dateEnd: String? = null,
    var timeEnd: String? = null
) : Serializable
