/*
 * Returns the ViewModelStore of whatever owner the producer gives, calling the producer anew on
 * each invoke.
 */
package ru.calnelor.myhomeland.ui.placedetail

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
