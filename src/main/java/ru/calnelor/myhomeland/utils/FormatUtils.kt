/*
 * Rounds numbers for display.
 */
package ru.calnelor.myhomeland.utils

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

val df: DecimalFormat = DecimalFormat("#.#").apply {
    decimalFormatSymbols = DecimalFormatSymbols(Locale.US)
    roundingMode = RoundingMode.HALF_UP
}

/**
 * Gives at most one decimal with a dot separator and drops a trailing zero, so 3.0 gives "3" and
 * 2.25 gives "2.3".
 */
fun format(n: Number): String {
    df.decimalFormatSymbols = DecimalFormatSymbols(Locale.US)
    df.roundingMode = RoundingMode.HALF_UP
    return df.format(n)
}

fun Float.round(decimals: Int): Double {
    var multiplier = 1.0
    repeat(decimals) { multiplier *= 10 }
    // 1.2345f.round(2) gives round(123.45) / 100, which is 1.23. Ties go to the even neighbour,
    // and decimals of zero or less leave the multiplier at 1.
    return kotlin.math.round(this * multiplier) / multiplier
}
