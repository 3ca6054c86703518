/*
 * Registers a GetContent contract under a fixed key, tied to the owner's lifecycle. selectVideo
 * opens the system picker filtered to video MIME types, and the result is passed to callback.
 */
package ru.calnelor.myhomeland.ui.newplace

import android.net.Uri

import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LifecycleOwner

/**
 * Реализация выбора видео
 */
class VideoPicker(
    registry: ActivityResultRegistry,
    private val owner: LifecycleOwner,
    private val callback: (Uri) -> Unit
) {
    /**
     * Registration happens at construction, so the owner must not yet be STARTED when the picker
     * is built.
     */
    private val getContent =
        registry.register(RESULT_REGISTRY_KEY, owner, ActivityResultContracts.GetContent(),
            callback)

    fun selectVideo() = getContent.launch("video/*")


    private companion object {
        const val RESULT_REGISTRY_KEY = "pick_video"
        const val TAG = "VideoPicker"
    }
}
