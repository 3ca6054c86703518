/*
 * Registers a start-for-result launcher; launch sends a video-capture intent that targets the
 * given Uri.
 */
package ru.calnelor.myhomeland.ui.newplace

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LifecycleOwner

class TakeVideo(
    registry: ActivityResultRegistry,
    private val owner: LifecycleOwner,
    private val callback: (ActivityResult) -> Unit,
) {
    private companion object {
        const val RESULT_REGISTRY_KEY = "take_video"
    }

    /**
     * StartActivityForResult passes the raw ActivityResult to the callback, so the caller must
     * check the resultCode itself.
     */
    private var getContent: ActivityResultLauncher<Intent> = registry.register(
        RESULT_REGISTRY_KEY,
        owner, ActivityResultContracts.StartActivityForResult(), callback
    )

    fun launch(uri: Uri) = getContent.launch(cameraVideoIntent(uri))

    fun cameraVideoIntent(uri: Uri) =
        Intent(MediaStore.ACTION_VIDEO_CAPTURE).apply {
            // EXTRA_OUTPUT asks the camera app to write the recorded video to this Uri.
            putExtra(MediaStore.EXTRA_OUTPUT, uri)
            putExtra("return-data", true)
        }
}
