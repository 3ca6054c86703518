package ru.calnelor.myhomeland.profile

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.calnelor.myhomeland.AppTest
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.ui.LogoActivity

/** A shared place link opens the app on that place's page. */
class PlaceLinkTest : AppTest() {

    @Test
    fun aPlaceLinkLandsOnThatPlacesPage() {
        signIn()
        put("place", mapOf("p+1" to place("p+1", "Парк")))
        // the shared link as the place page makes it: the dynamic link around the place's deep link
        val link = Uri.parse("https://links.example/").buildUpon()
            .appendQueryParameter("link", "https://www.places.example/places?placeID=p+1").build()
        val view = Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE)
        assertEquals(
            LogoActivity::class.java.name,
            app.packageManager.queryIntentActivities(view, 0).single().activityInfo.name
        )
        val main = startApp({ action = Intent.ACTION_VIEW; data = link })
        assertEquals("placeDetailFragment", main.screen())
        assertEquals("p+1", app.appComponent.userManager().placeId)
    }
}
