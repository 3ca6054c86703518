package ru.calnelor.myhomeland.ui.newplace

/**
 * Every field has a default, so a no-argument constructor exists.
 */
data class VideoItem(
    /**
     * Путь к видео
     */
    val video: String = "",
    /**
     * Путь к Превью видео
     */
    val preview: String? = null
)
