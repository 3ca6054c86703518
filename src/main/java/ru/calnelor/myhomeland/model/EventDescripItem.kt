package ru.calnelor.myhomeland.model

import java.io.Serializable

/**
 * Details of an event read from "eventsDescrip/<id>"; idPlace names the place where it is held.
 */
data class EventDescripItem(
    var name: String? = null,
    var image: String? = null,
    var region: String? = null,
    var info: String? = null,
    var history: String? = null,
    var extra: String? = null,
    var dateStart: String? = null,
    var timeStart: String? = null,
    var dateEnd: String? = null,
    var timeEnd: String? = null,
    var idPlace: String? = null
) : Serializable
