/*
 * Enumerates four layout edges as constants with no fields or behaviour.
 */
package ru.calnelor.myhomeland.utils

enum class Constraints {
    TOP,
    BOTTOM,
    START,
    END
}
