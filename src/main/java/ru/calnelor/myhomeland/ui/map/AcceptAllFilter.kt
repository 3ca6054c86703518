/*
 * String predicate that accepts every input, returning true regardless of value.
 */
package ru.calnelor.myhomeland.ui.map

internal object AcceptAllFilter : (String) -> Boolean {
    override fun invoke(it: String): Boolean {
        return true
    }
}
