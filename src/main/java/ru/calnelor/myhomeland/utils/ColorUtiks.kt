/*
 * Converts colour channels between 0..1 floats and 0..255 integers, either read from an r/g/b map
 * or packed into one ARGB int.
 */
package ru.calnelor.myhomeland.utils

import java.util.HashMap
import kotlin.math.roundToInt

/**
 * A null map or missing key gives 0; g = 0.5 gives 128.
 */
fun getColor(list: HashMap<String, Float>?): List<Int> {
    return listOf<Int>(
        ((list?.get("r") ?: 0f) * 255f).roundToInt(),
        ((list?.get("g") ?: 0f) * 255f).roundToInt(),
        ((list?.get("b") ?: 0f) * 255f).roundToInt())
}

fun argb(alpha: Float, red: Float, green: Float, blue: Float): Int {
    // Adding 0.5 before toInt rounds half up, so alpha 1.0 gives 255.
    return ((alpha * 255.0f + 0.5f).toInt() shl 24) or
            ((red * 255.0f + 0.5f).toInt() shl 16) or
            ((green * 255.0f + 0.5f).toInt() shl 8) or
            (blue * 255.0f + 0.5f).toInt()
}
