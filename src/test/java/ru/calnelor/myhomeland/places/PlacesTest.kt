package ru.calnelor.myhomeland.places

import android.graphics.Color
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calnelor.myhomeland.AppTest
import ru.calnelor.myhomeland.ui.region.RegionFragment

class PlacesTest : AppTest() {

    private fun region() = startApp().current() as RegionFragment

    @Test
    fun browse() {
        putPlaces()
        grantLocation()
        val region = region()
        val rows = placeRows(region.binding.recyclerRegion)
        assertEquals(setOf("Парк Победы", "Преображенский собор", "Парк у реки"), rows.keys)
        val park = rows.getValue("Парк Победы")
        assertEquals("Парки", park.category.text)
        assertEquals(Color.rgb(51, 153, 102), park.category.backgroundTintList!!.defaultColor)
        assertEquals("Белгородский р-н", park.region.text)
        assertEquals("4.5", park.rating.text)
        assertTrue(park.distance.text.matches(Regex("[0-9.]+ км")))
        assertEquals(View.GONE, rows.getValue("Парк у реки").rating.visibility)
        assertEquals(View.GONE, region.binding.empty.visibility)
    }

    @Test
    fun emptyList() {
        putPlaces()
        put("place", null)
        val region = region()
        assertEquals(View.VISIBLE, region.binding.empty.visibility)
        assertEquals("Список мест пуст", region.binding.empty.text)
    }
}
