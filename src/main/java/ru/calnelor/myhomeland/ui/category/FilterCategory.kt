/*
 * Holds display names paired with category id strings, and a collection filter that uses the map's
 * values as the set of accepted ids.
 */
package ru.calnelor.myhomeland.ui.category

/**
 * Only the values are looked up, by exact, case-sensitive string comparison. An id differing from
 * a value only in letter case does not match.
 */
val map = mapOf(
    "Детские площадки" to "dd4c4d8d-fb85-4c8e-bbc9-ad187bc208bc",
    "Для рыбалки" to "086BD82C-9B5B-4DD7-BE1F-7476C9645897",
    "Ремесленники" to "f3856c5f-d5f9-4816-a9bf-6ee31e4149c9",
    "Панорамы/Пейзажи" to "ff959d8c-bb87-4e3e-9efc-02803780a5d9",
    "Workout площадки" to "8d59094f-21c3-4c98-9a93-26cc2858aeef",
    "Граффити" to "015757d7-801c-4494-9d70-6fbe25b4867",
    "Пляжи" to "8292e57b-4702-4d1b-956a-6d7b3c428463",
    "Парки" to "086BD82C-9B5B-4DD7-BE1F-7476C964589",
    "Культурные" to "015757d7-801c-4494-9d70-6fbe25b4867a",
    "Религиозные" to "15ed059f-2798-4edb-b24c-fb5d49916f7a",
    "Туалеты" to "B4ECA930-9ECC-4FFA-AEE5-16F8EF6422F0",
    "Активный отдых" to "d0576382-afaa-45c5-8740-fc1c4ea4846d"
)

// Keeps only the elements whose id (selected by op) is one of the known category ids.
fun <T> Collection<T>.filterCategory(op: (T) -> String): Collection<T> {
    val destination = mutableListOf<T>()
    // Each element's selected id is checked against every map value, input order is kept, and
    // empty input gives an empty new list.
    for(e in this) if(map.containsValue(op(e))) destination.add(e)
    return destination
}
