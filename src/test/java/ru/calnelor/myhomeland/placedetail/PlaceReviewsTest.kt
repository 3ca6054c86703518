/*
 * Opens the reviews tab of a place under the ru locale qualifier and checks the review list and
 * the average rating. Reviews are seeded as maps by the local review helper. Each row is read
 * through its ItemCommentBinding, and stars are counted by the drawable each star view was created
 * from. The tests cover newest-first order, hiding other users' unchecked reviews while keeping
 * the user's own, the average, the write or edit button text, and the empty notice.
 */
package ru.calnelor.myhomeland.placedetail

import android.view.View
import androidx.databinding.DataBindingUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.databinding.ItemCommentBinding
import ru.calnelor.myhomeland.ui.placedetail.PlaceDetailCommentFragment

/** The reviews tab; then which reviews it shows. */
@Config(qualifiers = "ru")
class PlaceReviewsTest : PlacePageTest() {

    /**
     * Builds a review in its stored shape; the author name is made from the user id so that rows
     * can be matched to their authors.
     */
    private fun review(user: String, stars: Int, date: String, text: String, check: Boolean, photos: List<String> = listOf()) =
        mapOf("name" to "Автор $user", "countStars" to stars, "date" to date, "content" to text, "userID" to user, "check" to check, "photos" to photos)

    private fun review(row: View) = DataBindingUtil.getBinding<ItemCommentBinding>(row)!!

    /**
     * A star counts as filled when its drawable came from the filled blue resource, so a 4-star
     * review counts 4.
     */
    private fun stars(row: View) = review(row).run { listOf(star1, star2, star3, star4, star5) }
        .count { shadowOf(it.drawable).createdFromResId == R.drawable.star_fill_blue }

    /**
     * Starts the app, opens the place from the region list and switches to tab 3, the reviews.
     */
    private fun openReviews(): PlaceDetailCommentFragment {
        val main = openFromRegion()
        tab(main, 3)
        return page(main)
    }

    @Test
    fun checkedReviewsNewestFirstWithStarsDateTextPhotosAndTheAverage() {
        putPlace("p1")
        // c1 is the older review and has two photos; c2 is newer and has none. Both are checked.
        put("placeComments/p1/c1", review("u1", 4, "2024-05-01 10:00:00", "Хорошо", true, listOf("https://img.example/1.jpg", "https://img.example/2.jpg")))
        put("placeComments/p1/c2", review("u2", 1, "2024-06-02 09:30:00", "Грязно", true))
        val reviews = openReviews()

        val list = rows(reviews.binding.recyclerComment)
        // Newest first: c2 comes before c1.
        assertEquals(listOf("Автор u2", "Автор u1"), list.map { review(it).name.text.toString() })
        // The stored timestamp is shown as day, month name and year, and the time of day is
        // dropped.
        assertEquals(listOf("2 июня 2024", "1 мая 2024"), list.map { review(it).date.text.toString() })
        assertEquals(listOf("Грязно", "Хорошо"), list.map { review(it).content.text.toString() })
        assertEquals(listOf(1, 4), list.map { stars(it) })
        // c1's two photo URLs fill its picture list; c2 has none, and its list is hidden.
        assertEquals(2, review(list[1]).recyclerPic.adapter!!.itemCount)
        assertEquals(View.GONE, review(list[0]).recyclerPic.visibility)
        // The average of 1 and 4 stars is (1 + 4) / 2 = 2.5, shown out of 5 and on the rating bar.
        assertEquals("2.5 / 5", reviews.binding.textView2.text)
        assertEquals(2.5f, reviews.binding.ratingBar.rating)
        // No shown review belongs to the user, so the button offers to write one.
        assertEquals("Написать отзыв", reviews.binding.submit.text)
    }

    @Test
    fun othersUncheckedReviewsAreHiddenButTheUsersOwnShows() {
        val uid = signIn().uid
        putPlace("p1")
        put("placeComments/p1/c1", review("u1", 5, "2024-05-01 10:00:00", "Отлично", true))
        put("placeComments/p1/c2", review("u2", 1, "2024-05-02 10:00:00", "Спам", false))
        // c2 is another user's unchecked review and must be hidden; c3 is the user's own, also
        // unchecked, and must show.
        put("placeComments/p1/c3", review(uid, 2, "2024-05-03 10:00:00", "Мой отзыв", false))
        val reviews = openReviews()

        // c3 is the newest, so it comes first, and c2 is left out.
        assertEquals(listOf("Автор $uid", "Автор u1"), rows(reviews.binding.recyclerComment).map { review(it).name.text.toString() })
        // Only the shown reviews count: (5 + 2) / 2 = 3.5, whereas counting c2 would give 8 / 3.
        assertEquals("3.5 / 5", reviews.binding.textView2.text)
        // The user already has a review, so the button offers to edit it.
        assertEquals("Изменить отзыв", reviews.binding.submit.text)
    }

    @Test
    fun noReviewsShowTheEmptyNotice() {
        putPlace("p1")
        val reviews = openReviews()
        // With no reviews, the empty notice shows and the average text is hidden.
        assertEquals(View.VISIBLE, reviews.binding.empty.visibility)
        assertEquals(View.GONE, reviews.binding.textView2.visibility)
    }
}
