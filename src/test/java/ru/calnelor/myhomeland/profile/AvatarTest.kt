/*
 * Drives the profile avatar menu for a signed-in member: opening the stored avatar in
 * ZoomImageActivity, or replacing it with an image from the gallery or the camera. avatarMenu
 * signs in, grants the storage and camera permissions, starts the app, taps the avatar and chooses
 * a menu entry through pick. pick clicks a list item of the latest AlertDialog. The change entry
 * opens a second dialog, which is picked from again. Activity results are fed back with
 * receiveResult. assertAvatarStored then waits for users/$uid/avatarURL and checks it against the
 * stored file and userManager.
 */
package ru.calnelor.myhomeland.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.calnelor.myhomeland.AppTest
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.model.FileItem
import ru.calnelor.myhomeland.ui.MainActivity
import ru.calnelor.myhomeland.ui.ZoomImageActivity
import java.io.ByteArrayOutputStream
import java.io.File

/** The avatar opened full screen, or changed from the gallery or the camera. */
class AvatarTest : AppTest() {

    /**
     * Set by avatarMenu; assertAvatarStored reads the avatar URL under this id.
     */
    private lateinit var uid: String

    /**
     * An 8×8 ARGB bitmap compressed to PNG gives small, valid, non-empty image bytes for both the
     * gallery and camera paths.
     */
    private fun png(): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    /** A member whose permissions were granted; taps the avatar and picks [item] of its menu. */
    private fun avatarMenu(item: Int): MainActivity {
        uid = signIn().uid
        shadowOf(app).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.INTERNET
        )
        val main = startApp()
        openProfile(main).findViewById<View>(R.id.avatar).performClick()
        idle()
        pick(item)
        return main
    }

    private fun pick(item: Int) {
        // Acts on the most recently shown dialog, so it must be called right after the dialog
        // opens; item is the list position.
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // The click goes through the list's item click listener, with a freshly built item view,
        // as a user tap would.
        list.performItemClick(list.adapter.getView(item, null, list), item, item.toLong())
        idle()
    }

    /** The picked image is stored in the storage stand-in and becomes the user's avatarURL. */
    private fun assertAvatarStored(main: MainActivity) {
        waitFor("avatarURL") { read("users/$uid/avatarURL") != null }
        val url = read("users/$uid/avatarURL") as String
        // The URL must be a file: URL under /images/, and the file behind it must be non-empty, so
        // real image bytes were stored.
        assertTrue(url, url.startsWith("file:") && url.contains("/images/"))
        assertTrue(File(Uri.parse(url).path!!).length() > 0)
        // The user manager's photoUrl must match the stored URL as well.
        assertEquals(url, app.appComponent.userManager().photoUrl)
    }

    @Test
    fun openShowsTheStoredAvatarFullScreen() {
        put("users/${signIn().uid}/avatarURL", "https://img.example/me.png")
        // Menu entry 0 opens the current avatar full screen.
        val main = avatarMenu(0)
        val zoom = shadowOf(main).nextStartedActivity
        assertEquals(ZoomImageActivity::class.java.name, zoom.component!!.className)
        // The url extra is a list of FileItem, and the only entry carries the stored avatar URL.
        assertEquals(
            listOf("https://img.example/me.png"),
            zoom.getParcelableArrayListExtra<FileItem>("url")!!.map { it.url }
        )
    }

    @Test
    fun changeFromTheGalleryUploadsTheImageAndStoresItsUrl() {
        val main = avatarMenu(1)
        // Menu entry 1 opens a source choice, where entry 0 is the gallery.
        pick(0)
        val gallery = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, gallery.intent.action)
        val image = Uri.parse("content://media/external/images/media/7")
        // The picked content Uri is given PNG bytes, so the app can read the chosen image.
        shadowOf(app.contentResolver).registerInputStreamSupplier(image) { png().inputStream() }
        shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(image))
        idle()
        assertAvatarStored(main)
    }

    @Test
    fun changeFromTheCameraUploadsThePhotoTaken() {
        val main = avatarMenu(1)
        pick(1)
        val camera = shadowOf(main).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // EXTRA_OUTPUT is the Uri the app asked the camera to write to; its last segment names the
        // file under the external Pictures directory.
        val output = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // the camera writes the photo into the file behind the FileProvider Uri
        File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.lastPathSegment!!).writeBytes(png())
        // The camera result carries no data, so the app must read the photo from the file it
        // named.
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null)
        idle()
        assertAvatarStored(main)
    }
}
