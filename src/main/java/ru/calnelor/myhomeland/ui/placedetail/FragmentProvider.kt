/*
 * Wraps a fixed fragment as a function that always returns it.
 */
package ru.calnelor.myhomeland.ui.placedetail

import androidx.fragment.app.Fragment

internal class FragmentProvider(val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
