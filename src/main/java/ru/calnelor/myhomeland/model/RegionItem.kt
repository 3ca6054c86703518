/*
 * Holds a region with image references for its checked and unchecked states, plus bitmaps set for
 * them and a toggle for the current state.
 */
package ru.calnelor.myhomeland.model

import android.graphics.Bitmap

data class RegionItem(
        var region: String = "",
        var imageCheckedAndroid: String = "",
        var imageUncheckedAndroid: String = ""
    ) {

  /**
   * Both bitmaps stay null until set, so their getters may return null.
   */
  private var bmUnchecked: Bitmap? = null
  private var bmChecked: Bitmap? = null
  var isChecked: Boolean = false

  var pos: Int = 0

  fun setBmChecked(_bmChecked: Bitmap) {
    bmChecked = _bmChecked
  }

  fun getBmChecked(): Bitmap? = bmChecked

  fun setBmUnchecked(_bmUnchecked: Bitmap) {
    bmUnchecked = _bmUnchecked
  }

  fun getBmUnchecked(): Bitmap? = bmUnchecked

  fun changeChecked() {
    isChecked = !isChecked
  }

}
