/*
 * Supplier returning the host activity's default ViewModel factory, resolved through
 * requireActivity on each call, so it fails while the fragment is detached.
 */
package ru.calnelor.myhomeland.ui.map

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProvider(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
