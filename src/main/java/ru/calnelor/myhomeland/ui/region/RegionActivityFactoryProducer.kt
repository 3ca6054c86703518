/*
 * Returns the hosting activity's default view-model factory on each call; requireActivity throws
 * while the fragment is detached.
 */
package ru.calnelor.myhomeland.ui.region

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class RegionActivityFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
