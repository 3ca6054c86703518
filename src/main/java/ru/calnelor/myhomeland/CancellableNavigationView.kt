/*
 * Bottom navigation bar whose selections can be vetoed. One internal listener is installed in
 * place of any listener that is set. It asks a default listener first, which can cancel the
 * selection by returning false, and then a preview listener, whose result decides the outcome.
 */
package ru.calnelor.myhomeland

import android.content.Context
import android.util.AttributeSet
import android.view.MenuItem

import com.google.android.material.bottomnavigation.BottomNavigationView

class CancellableNavigationView : BottomNavigationView {

    private val cancellableListener = object : OnNavigationItemSelectedListener {

        var listener: OnNavigationItemSelectedListener? = null

        var prevListener: OnNavigationItemSelectedListener? = null

        override fun onNavigationItemSelected(item: MenuItem): Boolean {
            // A false from the default listener blocks the selection and skips the preview
            // listener. Null listeners count as allowing the selection.
            if (listener?.onNavigationItemSelected(item) == false) {
                return false
            }
            prevListener?.let {
                return it.onNavigationItemSelected(item)
            }
            return true
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    override fun setOnNavigationItemSelectedListener(listener: OnNavigationItemSelectedListener?) {
        // The argument is not used. Handlers are registered through the two setters below.
        super.setOnNavigationItemSelectedListener(cancellableListener)
    }

    fun setNavigationItemSelectedDefaultListener(listener: OnNavigationItemSelectedListener?){
        cancellableListener.listener = listener
    }

    fun setNavigationItemSelectedPreviewListener(listener: OnNavigationItemSelectedListener?) {
        cancellableListener.prevListener = listener
    }

}
