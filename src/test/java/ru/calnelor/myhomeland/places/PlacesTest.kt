/*
 * Checks the region screen's places list built from putPlaces: which places appear, how a row is
 * rendered, the empty state, and how category chips, district rows and search narrow the list
 * together. The chip helper lays the category RecyclerView out 10,000 pixels wide so every chip is
 * attached before it is matched by its label. The district helper relies on rows that are already
 * attached. Category taps go through tap and then idleFor(1000). District taps are sent as touch
 * events through touch. waitNames polls until the set of shown names matches exactly.
 */
package ru.calnelor.myhomeland.places

import android.graphics.Color
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calnelor.myhomeland.AppTest
import ru.calnelor.myhomeland.ui.category.adapter.CategoryAdapter
import ru.calnelor.myhomeland.ui.region.RegionAdapterMin
import ru.calnelor.myhomeland.ui.region.RegionFragment

class PlacesTest : AppTest() {

    /**
     * Assumes the app opens on the region list; the cast fails if another fragment is shown first.
     */
    private fun region() = startApp().current() as RegionFragment

    @Test
    fun browse() {
        putPlaces()
        // Location permission is granted before start so that rows show a distance.
        grantLocation()
        val region = region()
        val rows = placeRows(region.binding.recyclerRegion)
        // p4 belongs to a category that is not allowed, so only three of the four seeded places
        // are listed.
        assertEquals(setOf("Парк Победы", "Преображенский собор", "Парк у реки"), rows.keys)
        val park = rows.getValue("Парк Победы")
        assertEquals("Парки", park.category.text)
        // Colour components are fractions scaled by 255: 0.2, 0.6 and 0.4 give 51, 153 and 102.
        assertEquals(Color.rgb(51, 153, 102), park.category.backgroundTintList!!.defaultColor)
        // The district name is shown with " р-н" appended.
        assertEquals("Белгородский р-н", park.region.text)
        assertEquals("4.5", park.rating.text)
        assertEquals("0.8 км", park.distance.text)
        // p3 has 0.0 stars, so its rating is hidden rather than shown as "0.0".
        assertEquals(View.GONE, rows.getValue("Парк у реки").rating.visibility)
        assertEquals(View.GONE, region.binding.empty.visibility)
    }

    @Test
    fun emptyList() {
        putPlaces()
        // Writing null removes the place node while keeping the categories and regions, so the
        // list is empty.
        put("place", null)
        val region = region()
        assertEquals(View.VISIBLE, region.binding.empty.visibility)
        assertEquals("Список мест пуст", region.binding.empty.text)
    }

    private fun RegionFragment.names() = placeRows(binding.recyclerRegion).keys

    private fun RegionFragment.chip(name: String): View {
        val recycler = binding.recyclerCategoryFilter
        recycler.measure(
            View.MeasureSpec.makeMeasureSpec(10_000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(recycler.height, View.MeasureSpec.EXACTLY)
        )
        // Forcing a 10,000-pixel-wide layout attaches chips that would otherwise lie past the
        // screen edge; first throws if no chip has that label.
        recycler.layout(recycler.left, recycler.top, recycler.left + 10_000, recycler.bottom)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
            .first { (recycler.getChildViewHolder(it) as CategoryAdapter.ViewHolder).binding.text.text == name }
    }

    private fun RegionFragment.district(name: String): View {
        val recycler = binding.selectedRegions
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
            .first { (recycler.getChildViewHolder(it) as RegionAdapterMin.ViewHolderRegion).binding.text.text == name }
    }

    private fun RegionFragment.tapCategory(name: String) {
        tap(chip(name))
        // The extra idle period lets the list settle after the filter changes, before names are
        // read.
        idleFor(1000)
    }

    /**
     * District rows are hit through touch events rather than performClick.
     */
    private fun RegionFragment.tapDistrict(name: String) = touch(binding.selectedRegions, district(name))

    private fun RegionFragment.waitNames(vararg names: String) =
        waitFor("places ${names.toList()}") { names() == names.toSet() }

    @Test
    fun filterByCategoryAndDistrict() {
        putPlaces()
        val region = region()
        region.tapCategory("Парки")
        assertEquals(setOf("Парк Победы", "Парк у реки"), region.names())
        // textCat becomes clickable while a category filter is active; tapping it later clears the
        // filter and makes it unclickable again.
        assertTrue(region.binding.textCat.isClickable)

        region.tapDistrict("Белгородский")
        // Parks in the Белгородский district leave only Парк Победы; the district filter is
        // applied asynchronously, hence the wait.
        region.waitNames("Парк Победы")
        assertTrue(region.binding.textReg.isClickable)

        tap(region.binding.textCat)
        // Clearing the category keeps the district filter, giving both allowed Белгородский
        // places.
        region.waitNames("Парк Победы", "Преображенский собор")
        assertFalse(region.binding.textCat.isClickable)

        tap(region.binding.textReg)
        region.waitNames("Парк Победы", "Преображенский собор", "Парк у реки")
        assertFalse(region.binding.textReg.isClickable)
    }

    @Test
    fun search() {
        putPlaces()
        val region = region()
        // "ПАРК" matches "Парк", so the search ignores case.
        region.binding.search.setText("ПАРК")
        idle()
        assertEquals(setOf("Парк Победы", "Парк у реки"), region.names())
        assertEquals(View.VISIBLE, region.binding.cleaButton.visibility)
        // "шебек" matches only Парк у реки, whose district is Шебекинский, so the search also
        // looks at the district.
        region.binding.search.setText("шебек")
        idle()
        assertEquals(setOf("Парк у реки"), region.names())

        // search combines with the category filter
        region.tapCategory("Религиозные")
        // The search and the Религиозные filter together match nothing, and the empty text is
        // shown.
        assertEquals(emptySet<String>(), region.names())
        assertEquals("Список мест пуст", region.binding.empty.text)

        tap(region.binding.cleaButton)
        assertEquals("", region.binding.search.text.toString())
        assertEquals(View.GONE, region.binding.cleaButton.visibility)
        // Clearing the search keeps the category filter, so only the cathedral is left.
        assertEquals(setOf("Преображенский собор"), region.names())
    }
}
