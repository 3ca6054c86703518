/*
 * Returns a bound, writable reference to the fragment's filePath property.
 */
package ru.calnelor.myhomeland.ui.newplace

import android.net.Uri
import kotlin.reflect.KMutableProperty0

fun NewPlaceFragment.filePathReference(): KMutableProperty0<Uri> =
    this::filePath
