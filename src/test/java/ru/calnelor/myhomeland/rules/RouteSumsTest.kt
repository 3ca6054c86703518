/*
 * Checks route distance and duration totals in the editor and route info view models, over a
 * matrix built from five Directions legs and a stored place-to-place matrix. putRoute stores a
 * returnable route start → a → b with stays of 30 and 20 minutes; editor() feeds the editor view
 * model its places, details, route and matrix in order, then selects the places. Each total is
 * worked from the legs in the test itself, with and without the return.
 */
package ru.calnelor.myhomeland.rules

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.calnelor.myhomeland.AppTest
import ru.calnelor.myhomeland.model.Distance
import ru.calnelor.myhomeland.model.Duration
import ru.calnelor.myhomeland.model.GoogleMapDTO
import ru.calnelor.myhomeland.model.Legs
import ru.calnelor.myhomeland.model.PlaceDetailItem
import ru.calnelor.myhomeland.model.PlaceItem
import ru.calnelor.myhomeland.ui.route.edit_route.EditRouteViewModel
import ru.calnelor.myhomeland.ui.route.routeInfo.RouteInfoViewModel

/**
 * A route's distance and time in the route editor and the route info screen (EditRouteViewModel,
 * RouteInfoViewModel), over the matrix that MatrixRepositoryImpl builds from the Directions legs
 * and the stored place-to-place matrix.
 */
class RouteSumsTest : AppTest() {

    /**
     * Builds a Directions leg carrying only its metres and seconds.
     */
    private fun leg(metres: Int, seconds: Int) = Legs().apply {
        distance = Distance().apply { value = metres }
        duration = Duration().apply { value = seconds }
    }

    /**
     * Route start → a → b, returning. The Directions request visits a, start, b, start, a, so its
     * legs are start→a, a→start, start→b, b→start, start→a; a↔b comes from the stored matrix.
     * a is visited for 30 min, b for 20 min.
     */
    private val legs get() = arrayListOf(leg(1000, 100), leg(1100, 110), leg(2000, 200), leg(2100, 210), leg(1000, 100))

    private fun putRoute() {
        signIn()
        put("routes/r1", mapOf("id" to "r1", "name" to "Тур", "places" to listOf("a", "b"), "returnable" to true,
            "startLatitude" to 50.6, "startLongitude" to 36.6))
        put("place", mapOf("a" to mapOf("id" to "a", "recommendedTime" to 30), "b" to mapOf("id" to "b", "recommendedTime" to 20)))
        // The two directions differ, a→b 500 m, 50 s and b→a 600 m, 60 s, so the tests can see
        // which one is used.
        put("matrix", mapOf(
            "a" to mapOf("b" to mapOf("distance" to 500, "time" to 50)),
            "b" to mapOf("a" to mapOf("distance" to 600, "time" to 60)),
        ))
    }

    private fun editor(): EditRouteViewModel {
        putRoute()
        val vm = EditRouteViewModel(app)
        vm.idRoute = "r1"
        vm.loadPlace(listOf(PlaceItem(id = "a"), PlaceItem(id = "b")))
        vm.loadData(listOf(PlaceDetailItem(placeId = "a", recommendedTime = 30), PlaceDetailItem(placeId = "b", recommendedTime = 20)))
        await { vm.loadRoute() }
        // The matrix combines the Directions legs for start↔place with the stored a↔b entries.
        vm.matrixFromBundle = await { vm.matrixRepository.loadMatrix(legs, listOf("a", "b")) }
        vm.mapDTOFromBundle = GoogleMapDTO()
        vm.initDistance()
        idle()
        vm.loadSelectedPlaces(vm.itemsPlaceDetail.value!!.toMutableList())
        return vm
    }

    @Test
    fun sumsWithAndWithoutReturnToStart() {
        val vm = editor()
        // start→a 1000 + a→b 500 + b→start 2100 = 3600 m; time is 100 s, then 50 s plus 30 min at
        // a, then 210 s back plus 20 min at b.
        assertEquals(1000 + 500 + 2100, vm.getSumDistance())
        assertEquals(100 + (50 + 30 * 60) + (210 + 20 * 60), vm.getSumDuration())

        // Without return, b→start 2100 m and 210 s drop out, but the 20 min stay at b still
        // counts.
        vm.setRouteReturnable(false)
        assertEquals(1000 + 500, vm.getSumDistance())
        assertEquals(100 + (50 + 30 * 60) + 20 * 60, vm.getSumDuration())
    }

    @Test
    fun legToNextPlace() {
        val vm = editor()
        // 1000 m shows as "1 км" and 500 m as "0.5 км"; the start leg is asked for by leaving the
        // first id out.
        assertEquals("1 км", vm.calculateDistanceToNextPlace(idOfNext = "a"))
        assertEquals("0.5 км", vm.calculateDistanceToNextPlace("a", "b"))
        // 50 s is the stored a→b entry, not b→a.
        assertEquals(50, vm.calculateTimeToNextPlace("a", "b"))
        assertEquals(100, vm.calculateTimeToNextPlace(idOfNext = "a"))
    }

    @Test
    fun routeInfoSumsAndLegs() {
        putRoute()
        val vm = RouteInfoViewModel(app)
        vm.initRoute("r1")
        vm.currentRoute.observeForever {}
        idle()
        vm.loadPlaceDetail()
        idle()
        idle()
        vm.initDistance()
        // The matrix is set straight into the view model instead of waiting for it to load.
        vm._matrixDistance.value = await { vm.matrixRepository.loadMatrix(legs, listOf("a", "b")) }

        // Route info gives the same sums as the editor for the same route and matrix.
        assertEquals(1000 + 500 + 2100, vm.getSumDistance())
        assertEquals(100 + (50 + 30 * 60) + (210 + 20 * 60), vm.getSumDuration())
        assertEquals("1 км", vm.calculateDistanceToNextPlace(idOfNext = "a"))
        assertEquals(100, vm.calculateTimeToNextPlace(idOfNext = "a"))
    }
}
