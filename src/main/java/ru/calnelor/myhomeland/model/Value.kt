/*
 * Serializable pair of a text and an integer, with defaults so it can be built without arguments.
 */
package ru.calnelor.myhomeland.model

import java.io.Serializable

data class Value(val text: String = "", val value: Int = 0) : Serializable
