/*
 * MIME type patterns used when choosing image or video content.
 */
package ru.calnelor.myhomeland.ui.newplace

const val MIMETYPE_IMAGES = "image/*"
const val MIMETYPE_VIDEOS = "video/*"
const val MIMETYPE_MP4 = "video/mp4"
