/*
 * Returns the same given fragment each time it is invoked.
 */
package ru.calnelor.myhomeland.ui.newplace

import androidx.fragment.app.Fragment

class NewPlaceFragmentOwner(private val fragment: Fragment): () -> Fragment {
    override fun invoke(): Fragment { return fragment }
}
