/*
 * Shows an animated splash screen, then opens MainActivity as the root of a new task. onCreate
 * injects dependencies, binds the layout and starts the animations. onStart then runs check, which
 * calls loadApp either at once, when the intent carries a place id, or after an 1800 ms delay held
 * in loadJob, which onStop cancels. loadApp copies the Firebase user and launch extras into
 * userManager and into the MainActivity intent, forwarding whatever placeId holds when it runs.
 */
package ru.calnelor.myhomeland.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.orhanobut.hawk.Hawk
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.calnelor.myhomeland.App
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.databinding.LogoActivityBinding
import ru.calnelor.myhomeland.di.UserManager
import ru.calnelor.myhomeland.utils.cancelToast

class LogoActivity : AppCompatActivity() {

    private lateinit var binding: LogoActivityBinding

    @Inject
    lateinit var mAuth: FirebaseAuth

    /**
     * Place to open in MainActivity, set from a dynamic link's placeID parameter or from launch
     * extras; forwarded only when non-null.
     */
    private var placeId: String? = null

    /**
     * Kept so onStop can cancel the delayed launch if the screen is left early; the next onStart
     * then schedules a new one.
     */
    private var loadJob: Job? = null

    @Inject
    lateinit var userManager: UserManager
    lateinit var viewModel: AuthViewModel


    override fun onStart() {
        super.onStart()
        // binding is already set here, since onCreate always runs before onStart.
        check()
    }

    override fun onStop() {
        super.onStop()
        loadJob?.cancel()
        cancelToast()
    }

    private fun check() {
        val user: FirebaseUser? = mAuth.currentUser
        binding.firstBackground.setImageResource(R.drawable.start_background)
        binding.logo.setImageResource(R.drawable.ic_logo)
        binding.mycry.text = "Мой край"
        binding.region.text = "Белгородская область"
        // The immediate path needs both a Firebase user and a Google account; otherwise the app
        // still opens after the delay, and without a Firebase user loadApp passes no user data.
        if (user != null) {
            val account = GoogleSignIn.getLastSignedInAccount(this)
            if (account != null) {
                // An intent carrying a place id skips the splash delay.
                if (intent.hasExtra("id") || intent.hasExtra("place_id")) {
                    loadApp(user)
                    // Removed after loadApp has read them, so a later onStart on the same intent
                    // takes the delayed path.
                    intent?.removeExtra("id")
                    intent?.removeExtra("place_id")
                } else {
                    // Keep the splash screen visible for a moment before opening the app
                    loadJob = lifecycleScope.launch {
                        delay(1800)
                        loadApp(user)
                        cancel()
                    }
                }
                // A dynamic link may carry the place to open
                val dynamicLink = Firebase.dynamicLinks.getDynamicLink(intent)
                // The listener only sets placeId, so its value reaches MainActivity only if it
                // arrives before loadApp runs, as during the delay.
                dynamicLink
                    .addOnSuccessListener(this) { pendingDynamicLinkData: PendingDynamicLinkData? ->
                        if (pendingDynamicLinkData != null) {
                            val deepLink = pendingDynamicLinkData.link
                            // Uri.getQueryParameter decodes '+' as a space, so spaces are turned
                            // back into '+', e.g. "a b" becomes "a+b".
                            placeId = deepLink?.getQueryParameter("placeID")?.replace(" ", "+")
                        }
                    }
                    .addOnFailureListener(this) { }
            } else {
                loadJob = lifecycleScope.launch {
                    delay(1800)
                    loadApp(user)
                    cancel()
                }
            }
        } else {
            loadJob = lifecycleScope.launch {
                delay(1800)
                loadApp(user)
                cancel()
            }
        }
    }

    fun startActivity() {
        val intent = Intent(this, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * Fills userManager and the MainActivity intent before starting it; CLEAR_TASK with NEW_TASK
     * leaves MainActivity alone in its task, so back does not return here.
     */
    private fun loadApp(user: FirebaseUser?) {
        val mainIntent = Intent(this, MainActivity::class.java)
        mainIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        if (user != null) {
            mainIntent.putExtra("id", user.uid)
            mainIntent.putExtra("photo", user.photoUrl?.toString() ?: "")
            mainIntent.putExtra("name", user.displayName ?: "")
        }
        userManager.userJustLoggedIn()
        if (user != null) {
            userManager.userId = user.uid
            userManager.logined = true
            userManager.photoUrl = user.photoUrl?.toString() ?: ""
            userManager.username = user.displayName ?: ""
            userManager.email = user.email ?: ""
        }
        // With a type extra, rejected and accepted set userManager.flag, while any other type
        // clears it and takes the place id from the id extra, falling back to place_id; e.g. type
        // "new" with id "42" gives placeId "42".
        if (intent.hasExtra("type")) {
            when (intent.extras?.get("type").toString()) {
                "rejected" -> {
                    userManager.flag = "reject"
                    // The moderator's comment, shown on the rejected place's page
                    mainIntent.putExtra("comment", intent.getStringExtra("comment"))
                }
                "accepted" -> {
                    userManager.flag = "add"
                }
                else -> {
                    userManager.flag = null
                    placeId =
                        if (intent.hasExtra("id")) intent.extras?.get("id").toString() else intent.extras?.get(
                            "place_id"
                        ).toString()
                }
            }
            // Cleared so the same extras are not handled again on a later check.
            intent?.removeExtra("id")
            intent?.removeExtra("place_id")
            intent?.removeExtra("type")
        }
        // With no place id, MainActivity gets no placeId extra and userManager.placeId keeps the
        // empty value set in onCreate.
        placeId?.let {
            mainIntent.putExtra("placeId", it)
            userManager.placeId = it
        }
        startActivity(mainIntent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(AuthViewModel::class.java)
        super.onCreate(savedInstanceState)
        (application as App).appComponent
            .loginComponent()
            .create()
            .inject(this)
        Hawk.init(this).build()
        userManager.placeId = ""
        binding = DataBindingUtil.setContentView(this, R.layout.logo_activity)
        binding.logo.setImageResource(R.drawable.ic_logo)
        binding.mycry.text = "Мой край"
        binding.region.text = "Белгородская область"
        animate()
        binding.views.isVisible = true
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        val version = packageInfo.versionName
        binding.version.text = "Версия ${version}"
    }

    private fun animate() {
        animateHouses()
        animateLeftCoast()
        animateRightCoast()
        // These views start transparent and fade in over 500 ms after an 800 ms delay, finishing
        // at 1300 ms, before the 1800 ms launch delay ends.
        val viewsOnAnimate = listOf<View>(binding.logo, binding.mycry, binding.region)
        viewsOnAnimate.forEach {
            it.alpha = 0.0f
            it.animate()
                .alpha(1.0f)
                .setDuration(500)
                .setStartDelay(800)
                .start()

        }
    }

    private fun animateHouses() {
        // post waits for layout so measuredHeight is known; the view is pushed down by its own
        // height and slides back up in 700 ms, e.g. a 300 px tall view starts at translationY 300.
        binding.houses.post {
            val viewHeight = binding.houses.measuredHeight
            binding.houses.translationY = (binding.houses.translationY + viewHeight)
            binding.houses.animate()
                .translationY(0.0f)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setDuration(700)
                .start()
        }
    }

    private fun animateLeftCoast() {
        // Starts one width to the left, a negative offset, and slides right into place.
        binding.leftCoast.post {
            val viewWidth = binding.leftCoast.measuredWidth
            binding.leftCoast.translationX = (binding.leftCoast.translationX - viewWidth)
            binding.leftCoast.animate()
                .translationX(0.0f)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setDuration(700)
                .start()
        }
    }

    private fun animateRightCoast() {
        // Starts one width to the right and slides left into place.
        binding.rightCoast.post {
            val viewWidth = binding.rightCoast.measuredWidth
            binding.rightCoast.translationX = (binding.rightCoast.translationX + viewWidth)
            binding.rightCoast.animate()
                .translationX(0.0f)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setDuration(700)
                .start()
        }
    }

}
