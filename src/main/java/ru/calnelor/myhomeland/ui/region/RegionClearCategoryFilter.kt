/*
 * Predicate that accepts every category string, so filtering with it keeps all entries.
 */
package ru.calnelor.myhomeland.ui.region

internal object RegionClearCategoryFilter : (String) -> Boolean {
    override fun invoke(it: String) = true
}
