/*
 * Hosts the app's bottom-navigation shell and feeds device location into the shared MainViewModel.
 * It binds the layout, connects the bottom bar to the navigation controller and routes launch
 * extras to a start screen. Location comes from two sources, a one-shot current fix and a
 * repeating update stream, and both write through viewModel.setLastPos. A bus subscription for
 * upload events and the stream's callback are both kept in fields so onDestroy can release them.
 * onCreate's order matters because navController must be assigned before initNavigate and
 * parsingArguments use it.
 */
package ru.calnelor.myhomeland.ui

import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.orhanobut.hawk.Hawk

import io.reactivex.disposables.Disposable

import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.custom_view.dialog.DialogMessage
import ru.calnelor.myhomeland.databinding.ActivityMainBinding
import ru.calnelor.myhomeland.ui.placedetail.UploadPhotoEvent
import ru.calnelor.myhomeland.ui.welcome.WelcomeFragment
import ru.calnelor.myhomeland.utils.PermissionUtils
import ru.calnelor.myhomeland.utils.RxBus
import ru.calnelor.myhomeland.utils.cancelToast

/**
 * Also registered as a SearchView query listener, but both callbacks return false, so SearchView
 * keeps its default behaviour.
 */
class MainActivity : AppCompatActivity(), SearchView.OnQueryTextListener {
    private lateinit var binding: ActivityMainBinding
    private lateinit var navController: NavController
    private lateinit var navView: BottomNavigationView
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    /**
     * The viewModels delegate creates the view model lazily on first access and scopes it to this
     * activity, so it survives configuration changes.
     */
    val viewModel by viewModels<MainViewModel>()
    /**
     * Holds the id of the latest navigation destination, set by the destination listener in
     * initNavigate, not a position index.
     */
    private var currentPage = 0
    private var uploadSubscription: Disposable? = null
    private var locationCallback: LocationCallback? = null
    private val listToolbarMenu = setOf(
        R.id.navigation_region,
        R.id.navigation_compilation,
        R.id.navigation_map,
        R.id.navigation_routes,
        R.id.navigation_profile
    )


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lambda reads navController only when the view model invokes it, so assigning it
        // before navController is initialised is fine; it reloads the graph and then opens the
        // profile tab.
        viewModel.newGraph = {
            navController.setGraph(R.navigation.mobile_navigation)
            navController.navigate(R.id.navigation_profile)
        }

        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this@MainActivity)
        // Location work needs no views, so it can start before setContentView.
        checkLocationPermission()
        initRxBus()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        navController = Navigation.findNavController(this@MainActivity, R.id.content)
        navView = binding.navView
        initNavigate()
        // Runs after initNavigate so that setting selectedItemId goes through the bar's navigation
        // wiring.
        parsingArguments(intent.extras)

        initDialogForFirst()
    }

    // Shows the welcome dialog once, on the first launch
    private fun initDialogForFirst() {
        Hawk.init(this).build()
        if (!Hawk.contains("first")) {
            // Waits 1000 ms so the bottom bar is laid out and its coordinates are real. The flag
            // is stored only when the dialog is shown, so if the activity goes away or saves its
            // state before then, the dialog is tried again on the next launch.
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    // DialogFragment.show after state is saved throws IllegalStateException, and a
                    // finishing activity has no window to show it in.
                    if (isFinishing || isDestroyed || supportFragmentManager.isStateSaved) return@postDelayed
                    Hawk.put("first", true)
                    val regionTab = findViewById<View>(R.id.navigation_region)
                    // Horizontal centre of the region tab and vertical centre of the bar, both in
                    // parent coordinates; for example, a tab at x 0 with width 216 gives 108.
                    val locationX = (regionTab.getX() + regionTab.getWidth() / 2)
                    val navLayout = findViewById<View>(R.id.nav_view)
                    val locationY = (navLayout.getY() + navLayout.getHeight() / 2)

                    val dlg: WelcomeFragment = WelcomeFragment.newInstance(locationX, locationY)
                    dlg.show(supportFragmentManager, "dlg1")
                },
                1000
            )


        }
    }

    private fun checkLocationPermission() {
        // When the check fails nothing starts here; location then begins only from
        // onRequestPermissionsResult with code 702 and a granted first result.
        if (!PermissionUtils.checkLocationPermissions(this)) return
        getUserLocation()
    }

    /**
     * The one-shot fix fills the view model quickly, while the stream keeps it current afterwards.
     */
    private fun getUserLocation() {
            getCurrentLocation()
            setLocationUpdateListener()
        }


    override fun onStart() {
        super.onStart()
    }



    override fun onStop() {
        cancelToast()
        super.onStop()
    }

    override fun onDestroy() {
        uploadSubscription?.dispose()
        // The callback is null when location never started, so only a registered stream is
        // removed.
        locationCallback?.let { fusedLocationProviderClient.removeLocationUpdates(it) }
        super.onDestroy()
    }

    override fun onBackPressed() {
        // An empty child back stack means the start destination is showing, so leaving is
        // confirmed first.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.content) as NavHostFragment
        val fragmentManager = navHostFragment.childFragmentManager
        if (fragmentManager.backStackEntryCount == 0) showExitDialog()
        else super.onBackPressed()
    }

    private fun initRxBus() {
        uploadSubscription = RxBus.listen(UploadPhotoEvent::class.java)
            .doOnNext {
                // Leaves the new-place screen before showing the confirmation, so the dialog
                // appears over the previous screen.
                val currentDestination = navController.currentDestination
                if (currentDestination != null && currentDestination.id == R.id.newPlaceFragment) onBackPressed()
                val alert = DialogMessage.newInstance(
                    "Добавлено на рассмотрение",
                    "Success",
                    "Место добавлено на рассмотрение"
                )
                alert.show(
                    supportFragmentManager,
                    "DialogTopMessage"
                )
            }
            .subscribe()
    }




    private fun initNavigate() {
        with(navView) {
            setupWithNavController(navController)
            // Reselecting the current tab pops back to that tab's root; inclusive false keeps the
            // root on the stack.
            setOnItemReselectedListener { item ->
                navController.popBackStack(item.itemId, false)
            }
        }
        // Hides the bottom bar only on the rating screen and shows it everywhere else.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.ratingFragment -> {
                    navView.visibility = View.GONE
                }
                else -> navView.visibility = View.VISIBLE
            }
            currentPage = destination.id
        }
    }

    private fun parsingArguments(arguments: Bundle?) {
        if (arguments != null) {
            updateUserManagerPhotoUrl()
            val placeId = viewModel.userManager.placeId
            val flag = viewModel.getFlag()
            // The flag is checked before placeId, so a stored placeId opens detail only when the
            // flag is neither add nor reject.
            when {
                flag == "add" -> {
                    val args: Bundle = bundleOf().apply {
                        // add opens the suggestion screen at position 0 and reject at position 2;
                        // popUpTo profile with inclusive true removes the profile entry, so back
                        // does not return to it.
                        putInt("position", 0)
                    }
                    navView.selectedItemId = R.id.navigation_profile
                    navController.navigate(
                        R.id.suggestionFragment,
                        args,
                        NavOptions.Builder()
                            .setPopUpTo(R.id.navigation_profile, true)
                            .build()
                    )
                }
                flag == "reject" -> {
                    val args: Bundle = bundleOf().apply {
                        putInt("position", 2)
                    }
                    navView.selectedItemId = R.id.navigation_profile
                    navController.navigate(
                        R.id.suggestionFragment,
                        args,
                        NavOptions.Builder()
                            .setPopUpTo(R.id.navigation_profile, true)
                            .build()
                    )
                }
                placeId != "" -> {
                    val bundle = Bundle()
                    // The detail screen receives type info and reads the place from the user
                    // manager rather than from these arguments.
                    bundle.putString("type", "info")
                    navController.navigate(R.id.placeDetailFragment, bundle)
                }
            }
            // Clears the flag after any branch, including when none matched, so a later launch
            // does not repeat the routing.
            viewModel.setFlagNull()
        }
    }

    private fun setLocationUpdateListener() {
        val locationRequest = LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            // 20 * 1000 gives a 20000 ms interval, and Integer.MAX_VALUE for numUpdates leaves the
            // stream effectively unbounded.
            interval = 20 * 1000
            numUpdates = Integer.MAX_VALUE
        }
        val locationCallback: LocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                // Only the newest fix in the batch is forwarded, as a LatLng.
                val lastLocation =
                    LatLng(locationResult.lastLocation.latitude, locationResult.lastLocation.longitude)
                viewModel.setLastPos(lastLocation)
            }

            override fun onLocationAvailability(locationAvailability: LocationAvailability) {
                super.onLocationAvailability(locationAvailability)
            }
        }
        // Saved in the field so onDestroy can unregister it; the local name shadows that field.
        this.locationCallback = locationCallback
        fusedLocationProviderClient.requestLocationUpdates(
            locationRequest, locationCallback, Looper.getMainLooper()
        )
    }

    private fun getCurrentLocation() {
        // The token is never cancelled, so the request runs until the provider answers.
        val cancellationTokenSource = CancellationTokenSource()
        fusedLocationProviderClient.getCurrentLocation(LocationRequest.PRIORITY_HIGH_ACCURACY,
            cancellationTokenSource.token)
            .addOnCompleteListener(this@MainActivity) { task ->
                if (task.isSuccessful && task.result != null) {
                    task.result?.let {
                        val newLocation = LatLng(it.latitude, it.longitude)
                        viewModel.setLastPos(newLocation)
                    }
                }
            }
            .addOnFailureListener {
                // Failures show the exception message as a short toast.
                Toast.makeText(this@MainActivity, it.message, Toast.LENGTH_SHORT).show()
            }
    }


    private fun updateUserManagerPhotoUrl() {
        viewModel.updateUserAvatar()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            702 -> {
                // Only the first grant result is checked; an empty array counts as denied.
                if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED))
                    getUserLocation()
            }
        }
    }


    fun showExitDialog() {
        val builder = MaterialAlertDialogBuilder(this, R.style.MyThemeOverlay_MaterialComponents_MaterialAlertDialog)
        // Calls the superclass back handling directly, skipping the back-stack check above, so the
        // dialog does not reopen.
        builder.setPositiveButton("Да") { _, _ -> super.onBackPressed() }
        builder.setMessage("Вы действительно хотите выйти?")
        builder.setNegativeButton("Нет") { _, _ -> }
        builder.show()
    }

    override fun onQueryTextChange(queryText: String): Boolean {

        // Returning false leaves text changes to SearchView's default handling.
        return false
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Returning false lets SearchView run its default submit action.
        return false
    }
}
