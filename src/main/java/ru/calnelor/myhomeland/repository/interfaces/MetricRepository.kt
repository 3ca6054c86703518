package ru.calnelor.myhomeland.repository.interfaces

/**
 * Работа с метриками (категории, карта, место)
 */
interface MetricRepository {

    /**
     * The category metric is keyed by category id. The map and place metrics take a Long time.
     */
    fun saveMetricCategory(categoryId: String)

    fun saveMetricMap(time: Long)

    fun saveMetricPlace(time: Long)

}
