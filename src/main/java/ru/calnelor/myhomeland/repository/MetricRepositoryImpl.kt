/*
 * Accumulates per-user usage counters under metrics/<userId>: a count per category, and a running
 * time total for map and for place. Each method does nothing unless the user is logged in. Each
 * uses a server-side increment so that concurrent updates add up instead of overwriting each
 * other.
 */
package ru.calnelor.myhomeland.repository

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ServerValue
import ru.calnelor.myhomeland.di.UserManager
import ru.calnelor.myhomeland.repository.interfaces.MetricRepository

class MetricRepositoryImpl(
    private val userManager: UserManager,
    private val database: DatabaseReference,
) : MetricRepository {

    val metricRef: DatabaseReference = database.child("metrics")

    /**
     * Adds 1 to category/<categoryId>; a category with no stored count starts from zero.
     */
    override fun saveMetricCategory(categoryId: String) {
        if (!userManager.logined) return
        val userId = userManager.userId
        metricRef
            .child(userId)
            .child("category")
            .updateChildren(mutableMapOf(categoryId to ServerValue.increment(1L)))
    }

    /**
     * The given time is added to map/time, so repeated calls sum it; for example, 30 then 45
     * leaves 75.
     */
    override fun saveMetricMap(time: Long) {
        if (!userManager.logined) return
        val userId = userManager.userId
        metricRef
            .child(userId)
            .child("map")
            .updateChildren(mutableMapOf("time" to ServerValue.increment(time)))
    }

    override fun saveMetricPlace(time: Long) {
        if (!userManager.logined) return
        val userId = userManager.userId
        metricRef
            .child(userId)
            .child("place")
            .updateChildren(mutableMapOf("time" to ServerValue.increment(time)))
    }
}
