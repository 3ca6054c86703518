package ru.calnelor.myhomeland.ui.newplace

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LifecycleOwner

/**
 * Принимает Uri выбранной фотографии.
 * Для того, чтобы зарегистрировать ImagePicker его необходимо сконструировать.
 * Конструктор необходимо вызвать перед тем как Fragment/Activity перейдет в стадию STARTED
 * (либо до стадии STARTED для Fragment)
 * [callback] обрабатывает результат выбора фотографии
 */
class ImagePicker(
    registry: ActivityResultRegistry,
    private val owner: LifecycleOwner,
    private val callback: (Uri) -> Unit
) {

    private companion object {
        const val TAG = "ImagePicker"
        const val RESULT_REGISTRY_KEY = "pick_image"
    }

    /**
     * Registering with a lifecycle owner that is already STARTED throws, which is why construction
     * must come early. The fixed key is shared by every ImagePicker in the same registry.
     */
    private val getContent: ActivityResultLauncher<String> = registry.register(
        RESULT_REGISTRY_KEY,
        owner,
        ActivityResultContracts.GetContent(),
        callback
    )

    /**
     * Показывает системный диалог выбора фото.
     */
    fun selectImage() {
        // Only content with an image MIME type is offered.
        getContent.launch("image/*")
    }
}
