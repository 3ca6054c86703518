/*
 * Builds the app's view models and reaches their injected repositories through them. It then
 * checks what those repositories write to and read from the database paths. Each test signs in
 * first so the paths under users/<uid> apply to a real user. Records are seeded with put, suspend
 * calls run through await, and results are checked with read. An emptied map reads back as null,
 * and stored numbers come back as Long.
 */
package ru.calnelor.myhomeland.repository

import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calnelor.myhomeland.AppTest
import ru.calnelor.myhomeland.ui.placedetail.PlaceDetailCommentViewModel
import ru.calnelor.myhomeland.ui.placedetail.PlaceDetailInfoViewModel
import ru.calnelor.myhomeland.ui.region.RegionViewModel
import ru.calnelor.myhomeland.ui.route.RouteItem

/**
 * The repositories as RepositoryModule and DatabaseModule provide them, injected by the app's own
 * UserComponent into the view models that use them, over the database stand-in.
 */
class RepositoryTest : AppTest() {

    @Test
    fun routeAndUserRouteIdsSavedAndLoaded() {
        val uid = signIn().uid
        // The view model only serves to obtain the injected routes repository.
        val routes = PlaceDetailInfoViewModel(app).routesRepository
        await {
            routes.saveRoute(RouteItem(id = "r1", name = "По центру", places = listOf("a", "b")))
            routes.saveRoute(RouteItem(id = "r2", name = "К реке", places = listOf("c")))
            // savePlaces replaces r1's list, so the loaded order must follow this call and not the
            // list saveRoute was given.
            routes.savePlaces("r1", listOf("b", "a", "c"))
        }
        // Each saved route is linked under the user as id to id.
        assertEquals(mapOf("r1" to "r1", "r2" to "r2"), read("users/$uid/routesID"))
        val loaded = await { routes.loadUserRoutes() }
        assertEquals(listOf("r1", "r2"), loaded.map { it.id })
        assertEquals(listOf("b", "a", "c"), loaded[0].places)
        assertEquals("К реке", loaded[1].name)
        // routeExist matches a route by its name, not by its id.
        assertTrue(await { routes.routeExist("К реке").first() })
        assertFalse(await { routes.routeExist("В лес").first() })

        // Deleting removes the route record and its link, so only r1 loads afterwards.
        await { routes.deleteRoute("r2") }
        assertNull(read("routes/r2"))
        assertEquals(listOf("r1"), await { routes.loadUserRoutes() }.map { it.id })
    }

    @Test
    fun favouriteAddedAndRemovedWithPlaceCounter() {
        val uid = signIn().uid
        put("place/p1", mapOf("id" to "p1", "countFavor" to 2))
        val region = RegionViewModel(app)

        await { region.add("p1") }
        // idle lets the counter update finish after the awaited call has returned.
        idle()
        assertTrue((read("users/$uid/favorites") as Map<*, *>).containsKey("p1"))
        // 2 + 1 = 3, and the database hands numbers back as Long, hence 3L.
        assertEquals(3L, read("place/p1/countFavor"))
        assertEquals(listOf("p1"), await { region.favoriteRepository.loadAll().first() })

        await { region.remove("p1") }
        idle()
        // With its only favourite removed, the user's favorites map reads as null.
        assertNull(read("users/$uid/favorites"))
        assertEquals(2L, read("place/p1/countFavor"))
    }

    @Test
    fun favouriteFromPlacePageCountedOnServer() {
        signIn()
        put("place/p1", mapOf("id" to "p1", "countFavor" to 2))
        val info = PlaceDetailInfoViewModel(app)

        // These calls are not awaited, so the later await on checkPlaceIsFavorite and the read of
        // the counter are what observe their effect.
        info.addToFavorites("p1")
        info.incFavorites("p1")
        assertTrue(await { info.userRepository.checkPlaceIsFavorite("p1") })
        assertEquals(3L, read("place/p1/countFavor"))

        info.removeFromFavorites("p1")
        info.decFavorites("p1")
        assertFalse(await { info.userRepository.checkPlaceIsFavorite("p1") })
        assertEquals(2L, read("place/p1/countFavor"))
    }

    @Test
    fun commentsOrderedByDateOwnAndCheckedOnly() {
        val uid = signIn().uid
        // A comment is kept only if check is true or its userID is the signed-in user.
        fun comment(name: String, date: String, user: String, check: Boolean) = mapOf(
            "name" to name, "countStars" to 4, "date" to date, "content" to "…", "userID" to user, "check" to check
        )
        put("placeComments/p1", mapOf(
            "c1" to comment("Поздний", "2023-05-02 10:00:00", "other", true),
            "c2" to comment("Ранний", "2022-12-31 23:59:00", "other", true),
            "c3" to comment("Скрытый", "2023-01-01 00:00:00", "other", false),
            "c4" to comment("Свой", "2023-03-15 08:30:00", uid, false),
        ))
        // The comment view model takes its place from the user manager, so placeId is set before
        // the view model is built.
        app.appComponent.userManager().placeId = "p1"
        val comments = PlaceDetailCommentViewModel(app)

        comments.initDataComment()
        idle()
        // c3 is dropped because it is unchecked and belongs to another user; c4 is unchecked but
        // is the user's own. The rest sort by date, oldest first: 2022-12-31 23:59, then
        // 2023-03-15 08:30, then 2023-05-02 10:00.
        assertEquals(listOf("Ранний", "Свой", "Поздний"), comments.comments.value!!.map { it.name })
    }

    @Test
    fun rejectedSuggestionMovedBackToConsideration() {
        val uid = signIn().uid
        put("placeRejected/s1", mapOf(
            "id" to "s1", "name" to "Родник", "category" to "nature", "image" to "img", "location" to "Шебекинский р-н",
            "comment" to "Нет фото", "latitude" to 50.4, "longitude" to 36.9, "date" to "01.02.2023", "categories" to listOf("nature")
        ))
        put("users/$uid/rejected/s1", "s1")
        val info = PlaceDetailInfoViewModel(app)

        // Moving back deletes the rejected record and its link, adds a consideration link and
        // copies the fields into placeConsidered.
        await { info.saveToConsidered("s1") }
        assertNull(read("placeRejected/s1"))
        assertNull(read("users/$uid/rejected"))
        assertEquals(mapOf("s1" to "s1"), read("users/$uid/consideration"))
        val considered = read("placeConsidered/s1") as Map<*, *>
        assertEquals("Родник", considered["name"])
        assertEquals("Шебекинский р-н", considered["location"])
        assertEquals(50.4, considered["latitude"])
        // Name, location, latitude and categories are checked in the copy; comment is not among
        // them.
        assertEquals(listOf("nature"), considered["categories"])
    }
}
