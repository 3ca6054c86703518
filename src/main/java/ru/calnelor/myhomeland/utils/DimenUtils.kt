package ru.calnelor.myhomeland.utils

import android.content.Context
import android.util.TypedValue

/**
 * Converts dp to whole pixels for the screen density of [context].
 */
fun getPxFromDp(context: Context, dp: Int): Int =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        context.resources.displayMetrics
    ).toInt()
