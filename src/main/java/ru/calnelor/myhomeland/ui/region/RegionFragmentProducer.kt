/*
 * Returns the same fragment it was built with, on every call.
 */
package ru.calnelor.myhomeland.ui.region

import androidx.fragment.app.Fragment

internal class RegionFragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
