/*
 * Serializable holder of distance and duration Values, each with a preset default.
 */
package ru.calnelor.myhomeland.model

import java.io.Serializable

data class Elements(
        val distance: Value = Value("4", 2000),
        val duration: Value = Value("4", 400)
) : Serializable
