/*
 * Drives the review form opened by the reviews tab's submit button. openForm grants file
 * permissions, opens the place, switches to tab 3, and returns the activity together with the
 * RatingFragment's binding. The tests cover the star requirement, photos picked from the gallery
 * and uploaded, the ten-photo limit, and editing the user's existing review in place. Saved
 * reviews are read back from placeComments/p1 through reviews().
 */
package ru.calnelor.myhomeland.placedetail

import android.view.View
import androidx.databinding.DataBindingUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.databinding.FragmentRatingBinding
import ru.calnelor.myhomeland.ui.MainActivity
import ru.calnelor.myhomeland.ui.placedetail.PlaceDetailCommentFragment
import ru.calnelor.myhomeland.ui.placedetail.PlaceDetailFragment
import ru.calnelor.myhomeland.ui.placedetail.RatingFragment

/** Writing a review (stars, text, photos) and editing one's own. */
class WriteReviewTest : PlacePageTest() {

    private fun openForm(): Pair<MainActivity, FragmentRatingBinding> {
        grantFiles()
        val main = openFromRegion()
        tab(main, 3)
        click(page<PlaceDetailCommentFragment>(main).binding.submit)
        // The form replaces the place page as the top fragment of the navigation host.
        val form = fragments(main).last() as RatingFragment
        return main to DataBindingUtil.getBinding<FragmentRatingBinding>(form.requireView())!!
    }

    /**
     * Every review under the place, keyed by its id.
     */
    private fun reviews() = (read("placeComments/p1") as Map<*, *>).mapValues { it.value as Map<*, *> }

    @Test
    fun aReviewNeedsStarsAndIsSavedWithItsUploadedPhotos() {
        val uid = signIn().uid
        putPlace("p1")
        val (main, form) = openForm()
        // The bottom navigation is hidden while the form is open and shows again after the form
        // closes.
        assertEquals(View.GONE, main.findViewById<View>(R.id.nav_view).visibility)

        // Submitting without a rating is refused with a toast.
        click(form.submit)
        assertEquals("Добавьте оценку к отзыву", lastToast())
        click(form.addPhoto)
        choose(0)
        // Two pictures are returned in one gallery result, and both are added to the form's list.
        pick(main, picture("a"), picture("b"))
        assertEquals(2, form.recyclerPic.adapter!!.itemCount)
        form.ratingBar.rating = 4f
        form.editComment.setText("Тенистые аллеи")
        click(form.submit)
        // Saving is asynchronous, so the test waits until the place page is back on top.
        waitFor("the return to the place") { fragments(main).last() is PlaceDetailFragment }

        assertEquals("Отзыв отправлен на модерацию", lastToast())
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.nav_view).visibility)
        val review = reviews().values.single()
        // Stars come back as a Long, the author name is the user manager's username, and check is
        // false until moderation.
        assertEquals(listOf(4L, "Тенистые аллеи", uid, app.appComponent.userManager().username, false),
            listOf(review["countStars"], review["content"], review["userID"], review["name"], review["check"]))
        val photos = review["photos"] as List<*>
        assertEquals(2, photos.size)
        // Each photo URL points to a stored file, so both uploads finished before the review was
        // saved.
        assertTrue(photos.all { stored(it).isFile })
    }

    @Test
    fun atMostTenPhotos() {
        signIn()
        putPlace("p1")
        val (main, form) = openForm()
        click(form.addPhoto)
        choose(0)
        // Eleven pictures arrive at once: the form keeps ten and shows a warning.
        pick(main, *Array(11) { picture("p$it") })
        assertEquals("Можно добавить максимум 10 объектов", lastToast())
        assertEquals(10, form.recyclerPic.adapter!!.itemCount)
    }

    @Test
    fun editingRewritesTheUsersOwnReview() {
        val uid = signIn().uid
        putPlace("p1")
        // An existing checked review with 2 stars, stored under key mine.
        put("placeComments/p1/mine", mapOf("name" to "Я", "countStars" to 2, "date" to "2024-05-01 10:00:00",
            "content" to "Так себе", "userID" to uid, "check" to true, "photos" to listOf<String>()))
        val (main, form) = openForm()
        // The form opens prefilled from the user's review.
        assertEquals("Так себе", form.editComment.text.toString())
        assertEquals(2f, form.ratingBar.rating)

        form.ratingBar.rating = 5f
        form.editComment.setText("Стало лучше")
        click(form.submit)
        waitFor("the return to the place") { fragments(main).last() is PlaceDetailFragment }
        val mine = reviews().getValue("mine")
        // There is still one review: the edit rewrites key mine instead of adding a new one, and
        // check goes back to false.
        assertEquals(1, reviews().size)
        assertEquals(listOf(5L, "Стало лучше", false), listOf(mine["countStars"], mine["content"], mine["check"]))
    }
}
