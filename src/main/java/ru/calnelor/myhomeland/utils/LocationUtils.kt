package ru.calnelor.myhomeland.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ru.calnelor.myhomeland.ui.locationEnabled

/**
 * While GPS is off, asks the user to turn it on and opens the location settings on consent.
 */
fun turnOnGPS(context: Context, activity: Activity) {
    if (activity.isFinishing || locationEnabled(activity)) return
    MaterialAlertDialogBuilder(activity)
        .setMessage("Включите геолокацию")
        .setPositiveButton("Включить") { _, _ ->
            context.startActivity(
                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
        .setNegativeButton("Отмена", null)
        .show()
}
