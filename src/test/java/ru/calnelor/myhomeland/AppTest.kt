package ru.calnelor.myhomeland

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import org.robolectric.RuntimeEnvironment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.orhanobut.hawk.Hawk
import com.squareup.picasso.PicassoProvider
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import ru.calnelor.myhomeland.ui.LogoActivity
import ru.calnelor.myhomeland.ui.MainActivity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

/**
 * Base of the app's Robolectric tests: the real App from the manifest, the stand-ins of stubs/
 * cleared before each test, and the app started from its launcher as a user starts it.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
abstract class AppTest {

    @Before
    fun clearStandIns() {
        // Each test has a new App: drop what earlier tests left in static state, the view-model
        // factory that keeps the first test's App and the database whose listeners their screens hold
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        FirebaseDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        FirebaseDatabase.getInstance().getReference("").setValue(null)
        FirebaseAuth.getInstance().signOut()
        GoogleSignIn.getClient(app, GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()).signOut()
        // The manifest's library provider that a device creates at app start (Robolectric does not)
        Robolectric.setupContentProvider(PicassoProvider::class.java, "ru.calnelor.myhomeland.com.squareup.picasso")
        idle()
    }

    val app: App get() = RuntimeEnvironment.getApplication() as App

    /** The database node the app reads, `prod/<path>`. */
    fun db(path: String): DatabaseReference = FirebaseDatabase.getInstance().getReference("prod").child(path)

    fun put(path: String, value: Any?) {
        db(path).setValue(value)
        idle()
    }

    /** The current value at `prod/<path>`, read through a single-value listener. */
    fun read(path: String): Any? {
        var value: Any? = null
        db(path).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                value = snapshot.value
            }

            override fun onCancelled(error: DatabaseError) {}
        })
        idle()
        return value
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the main looper run for [millis] of its clock, and real time pass for background work. */
    fun idleFor(millis: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS)
    }

    /** Waits (bounded) for work on background threads, running the main looper meanwhile, until [done]. */
    fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
            idleFor(50)
        }
    }

    /** Runs [block] off the main thread while the main looper delivers the database callbacks. */
    fun <T> await(block: suspend () -> T): T {
        val result = CoroutineScope(Dispatchers.IO).async { block() }
        waitFor("an answer") { result.isCompleted }
        idle()
        return runBlocking { result.await() }
    }

    /** Signs in through the Google sign-in and Firebase Auth stand-ins, as AuthActivity does. */
    fun signIn(): FirebaseUser {
        val client = GoogleSignIn.getClient(
            app,
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken("test").requestEmail().build()
        )
        val account = GoogleSignIn.getSignedInAccountFromIntent(client.signInIntent).result
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(account.idToken, null))
        idle()
        return FirebaseAuth.getInstance().currentUser!!
    }

    /** Recreates [main] as a rotation does; the new MainActivity, with its fragments restored. */
    fun recreate(main: MainActivity): MainActivity {
        main.recreate()
        idle()
        return ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<MainActivity>().single()
    }

    /**
     * Starts the app from its launcher: LogoActivity, its splash delay (a coroutine on the main
     * looper, whose clock waitFor moves on), then the MainActivity it opens.
     * [welcome] false marks the welcome slides as seen, as after a first launch.
     */
    fun startApp(extras: Intent.() -> Unit = {}, welcome: Boolean = false): MainActivity {
        Hawk.init(app).build()
        if (!welcome) Hawk.put("first", true)
        val launch = Intent(app, LogoActivity::class.java).apply(extras)
        val logo = Robolectric.buildActivity(LogoActivity::class.java, launch).setup().get()
        var next: Intent? = null
        waitFor("LogoActivity to open MainActivity") {
            next = shadowOf(logo).nextStartedActivity?.takeIf { it.component?.className == MainActivity::class.java.name }
            next != null
        }
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idle()
        return main
    }
}
