/*
 * Resolves the owner lazily through the given producer on each call and returns that owner's
 * view-model store.
 */
package ru.calnelor.myhomeland.ui.region

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class RegionOwnerStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {
    override fun invoke() = ownerProducer().viewModelStore
}
