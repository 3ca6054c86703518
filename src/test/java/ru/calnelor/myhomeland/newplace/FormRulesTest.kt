package ru.calnelor.myhomeland.newplace

import android.widget.TextView
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.ui.newplace.NewPlaceFragment

/** The suggestion form's rules: each refused input and what the user is told. */
class FormRulesTest : NewPlaceCase() {

    @Test
    fun addWaitsForANameADescriptionOfFiveCharactersAPointAFileAndACategory() {
        start()
        val form = openForm()
        val add = form.binding.add
        form.binding.name.setText("Родник")
        form.binding.info.setText("Чист")
        attach(form, 0, picture("a"))
        assertFalse(add.isEnabled)
        choose(mapPoint(form), inside)
        assertFalse(add.isEnabled)
        form.binding.info.setText("Чисто")
        assertEquals("", form.binding.category.selectedItem)
        assertFalse(add.isEnabled)
        form.binding.category.setSelection(1)
        idle()
        assertTrue(add.isEnabled)
        form.binding.name.setText("")
        assertFalse(add.isEnabled)
        form.binding.name.setText("Родник")
        assertTrue(add.isEnabled)
        rows(form.binding.recyclerPic)[0].performClick()
        idle()
        assertEquals(0, form.viewModel.items().size)
        assertFalse(add.isEnabled)
    }

    @Test
    fun tooManyMinutesNoPhotoAndAnEmptyScheduleAreToldTogether() {
        start()
        val form = openForm()
        form.binding.name.setText("Родник")
        form.binding.info.setText("Чистый родник у дороги")
        choose(mapPoint(form), inside)
        attach(form, 2, video("v"))
        form.binding.startMinutes.setText("60")
        form.binding.setSchedule.performClick()
        form.binding.add.performClick()
        idle()
        assertEquals(listOf("Допустимое максимальное значение минут 59\nВыберите хотя бы одну фотографию\nУкажите график работы"), messages)
        assertTrue(shown() is NewPlaceFragment)
        assertNull(read("placeConsidered"))
    }

    @Test
    fun aPointOutsideTheBelgorodRegionIsRefused() {
        start()
        val form = openForm()
        val kursk = LatLng(51.7, 36.2)
        geocode(kursk, "Курская область", "Курский район")
        val dialog = mapPoint(form)
        choose(dialog, kursk)
        assertEquals("Выберите место в Белгородской области", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.first.isAdded)
        assertEquals("", form.binding.coords.text.toString())
        choose(dialog, inside)
        assertFalse(dialog.first.isAdded)
        assertEquals("50º36'0\"N 36º36'0\"E", form.binding.coords.text.toString())
        assertEquals("Белгородский район", form.binding.region.text.toString())
    }

    @Test
    fun atMostTenFilesAreTaken() {
        start()
        val form = openForm()
        attach(form, 0, *Array(11) { picture("p$it") })
        assertEquals(10, form.viewModel.items().size)
        assertEquals("Можно добавить максимум 10 объектов", ShadowToast.getTextOfLatestToast())
        ShadowToast.reset()
        val chooser = ShadowDialog.getLatestDialog()
        form.binding.addPhoto.performClick()
        idle()
        assertEquals("Можно добавить максимум 10 объектов", ShadowToast.getTextOfLatestToast())
        assertSame(chooser, ShadowDialog.getLatestDialog())
    }

    @Test
    fun aScheduleEntryNeedsStartBeforeEndAndAWholeBreakInOrder() {
        start()
        val form = openForm()
        val entry = newEntry(form)
        fillEntry(entry, listOf(2), "18:00", "09:00")
        fillEntry(entry, emptyList(), null, "20:00", "13:00")
        fillEntry(entry, emptyList(), null, null, null, "12:00")
        assertEquals(List(3) { "Неправильно заполнены поля" }, messages)
        assertTrue(entry.isAdded)
        assertTrue(form.viewModel.schedule.isEmpty())
        fillEntry(entry, emptyList(), null, null, null, "14:00")
        assertFalse(entry.isAdded)
        assertEquals("18:00 — 20:00", scheduleRows(form)[0].findViewById<TextView>(R.id.work_time).text.toString())
    }

    @Test
    fun aSuggestionLockedForReviewWhileOpenIsNotSaved() {
        val uid = signIn().uid
        put("placeConsidered/s1", mapOf("id" to "s1", "name" to "Сквер", "category" to parks, "location" to "Белгородский",
            "latitude" to 50.6, "longitude" to 36.6, "info" to "Тенистый сквер", "aroundTheClock" to true))
        put("placePhotos/s1", listOf(picture("p0").toString()))
        put("users/$uid/consideration/s1", "s1")
        start()
        suggestionRow(1, R.id.recyclerConsideration).performClick()
        idle()
        val form = shown() as NewPlaceFragment
        waitFor("the photo") { form.viewModel.items().size == 1 }
        put("placeConsidered/s1/consideration", true)
        form.binding.name.setText("Сквер у реки")
        form.binding.add.performClick()
        idle()
        assertEquals(listOf("Вы не можете вносить изменения в заявку"), messages)
        assertEquals("Сквер", read("placeConsidered/s1/name"))
    }
}
