/*
 * Supplier of the host activity's ViewModelStore; requireActivity makes each call fail while the
 * fragment is detached.
 */
package ru.calnelor.myhomeland.ui.map

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
