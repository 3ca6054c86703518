/*
 * Observer for string lists that ignores every change it receives.
 */
package ru.calnelor.myhomeland.ui.region

import androidx.lifecycle.Observer

internal object RegionDataObserver : Observer<List<String>> {
    override fun onChanged(t: List<String>) {
    }
}
