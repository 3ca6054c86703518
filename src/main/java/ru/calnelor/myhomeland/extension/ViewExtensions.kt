/*
 * Adds Kotlin extension helpers for Android UI. Three return the view after setting its
 * visibility, two show a short toast from a fragment or activity, and one repositions a button
 * inside a map fragment's view hierarchy.
 */
package ru.calnelor.myhomeland.extension

import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment

import com.google.android.gms.maps.SupportMapFragment

fun View.visible() = this.apply {
    visibility = View.VISIBLE
    // A ConstraintLayout Group's visibility governs the views it references, so a layout pass is
    // requested for a Group only.
    if (this is Group) {
        requestLayout()
    }
}

fun View.inVisible() = this.apply {
    visibility = View.INVISIBLE
    if (this is Group) {
        requestLayout()
    }
}

fun View.gone() = this.apply {
    visibility = View.GONE
    if (this is Group) {
        requestLayout()
    }
}

fun Fragment.toast(message: String) =
    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()

fun AppCompatActivity.toast(message: String) =
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

// Moves the map's location button to the bottom right corner.
fun SupportMapFragment.changeLocationButton() {
    // Does nothing when the fragment has no view yet or the first id lookup finds nothing.
    view?.run {
        if (findViewById<View>("1".toInt()) != null) {
            val locationButton: View = ((findViewById<View>("1".toInt()) as View).parent as View)
                .findViewById("2".toInt())
            val rlp = locationButton.layoutParams as (RelativeLayout.LayoutParams)
            // Clears the top rule so it cannot conflict with the bottom alignment added next.
            rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
            rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
            rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
            // LayoutParams margins are in pixels, not dp.
            rlp.rightMargin = 32
            rlp.bottomMargin = 32
        }
    }
}
