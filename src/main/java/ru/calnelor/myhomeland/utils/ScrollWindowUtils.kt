/*
 * Makes a bottom sheet dialog's sheet as tall as the display and opens it expanded.
 */
package ru.calnelor.myhomeland.utils

import android.content.Context
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.calnelor.myhomeland.R

object ScrollWindowUtils {
    /**
     * Opens the sheet of [bottomSheetDialog] fully expanded, as tall as the screen.
     */
    fun setupFullHeight(context: Context, bottomSheetDialog: BottomSheetDialog) {
        // When the dialog holds no view with this id, the call returns and nothing is changed.
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
                ?: return
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = context.resources.displayMetrics.heightPixels
        bottomSheet.layoutParams = layoutParams
        // Without this state the taller sheet could still open at its peek height.
        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
    }
}
