/*
 * Returns the view model store of whatever the producer yields. The cast throws ClassCastException
 * if that object isn't a ViewModelStoreOwner.
 */
package ru.calnelor.myhomeland.ui.newplace

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerProducer: () -> Any) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val owner = ownerProducer.invoke() as ViewModelStoreOwner
        return owner.viewModelStore
    }

}
