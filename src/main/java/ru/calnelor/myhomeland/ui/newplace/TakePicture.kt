/*
 * The constructor registers a take-picture launcher; launch asks a camera app to store a photo at
 * the given Uri, and the callback gets whether it succeeded.
 */
package ru.calnelor.myhomeland.ui.newplace

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LifecycleOwner

class TakePicture(
    registry: ActivityResultRegistry,
    private val owner: LifecycleOwner,
    private val callback: (Boolean) -> Unit,
) {
    private companion object {
        const val RESULT_REGISTRY_KEY = "take_picture"
    }

    /**
     * A launcher registered with a LifecycleOwner must be registered before that owner is STARTED,
     * so build this object early.
     */
    private var getContent: ActivityResultLauncher<Uri> = registry.register(
        RESULT_REGISTRY_KEY,
        owner, ActivityResultContracts.TakePicture(), callback
    )

    fun launch(uri: Uri) {
        getContent.launch(uri)
    }
}
