package ru.calnelor.myhomeland

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import ru.calnelor.myhomeland.ui.LogoActivity
import ru.calnelor.myhomeland.ui.MainActivity

/**
 * Starts the app in Robolectric as a device would, from its launcher LogoActivity through to
 * MainActivity's first tab, and for each screen it passes prints its visible texts and writes
 * target/start/<n>-<screen>.png. Not a test: run it with
 *   mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dstubs.database.json=stubs/sample-database.json
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen
class StartApp {

    @Test
    fun start() {
        val logo = Robolectric.buildActivity(LogoActivity::class.java).setup().get()
        // the splash animations take 1300 ms of the main looper's clock
        shadowOf(Looper.getMainLooper()).idleFor(1300, TimeUnit.MILLISECONDS)
        show("1-splash", logo)

        // the splash delay runs on the main looper, whose clock waitFor moves on
        val main: Intent = waitFor { shadowOf(logo).nextStartedActivity }
        val activity = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        waitFor { activity.findViewById<RecyclerView>(R.id.recyclerRegion)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        show("2-main", activity)
    }

    private fun <T> waitFor(what: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            what()?.let { return it }
            Thread.sleep(50)
        }
        throw IllegalStateException("the app did not get there in 20 s")
    }

    private fun show(name: String, activity: Activity) {
        val root = activity.window.decorView
        println("=== $name: ${activity.javaClass.simpleName} ===")
        texts(root).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start/$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  -> $file")
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
