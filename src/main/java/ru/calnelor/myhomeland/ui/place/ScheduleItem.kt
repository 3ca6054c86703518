/*
 * Serializable time range with optional break; start and end default to "00:00".
 */
package ru.calnelor.myhomeland.ui.place

import java.io.Serializable

data class ScheduleItem(
    val start: String = "00:00",
    val end: String = "00:00",
    val breakStart: String? = null,
    val breakEnd: String? = null
) : Serializable
