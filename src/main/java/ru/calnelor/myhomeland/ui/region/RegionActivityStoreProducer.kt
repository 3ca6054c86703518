/*
 * Returns the hosting activity's view-model store on each call, so view models resolved through it
 * are shared activity-wide.
 */
package ru.calnelor.myhomeland.ui.region

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class RegionActivityStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
