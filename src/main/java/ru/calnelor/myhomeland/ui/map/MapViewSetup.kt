/*
 * Suspending setup that loads the map asynchronously, keeps the category list adapter in step with
 * the data, and wires debounced search to filtering and refocusing.
 */
package ru.calnelor.myhomeland.ui.map

import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope

import com.google.android.gms.maps.SupportMapFragment
import com.jakewharton.rxbinding4.widget.textChanges

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn

import ru.calnelor.myhomeland.R

internal suspend fun MapFragment.setUpMapView() {
    // Waits one second before looking up the child map fragment.
    delay(1000)
    supportMapFragment =
        childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
    // The fragment itself receives the map-ready callback.
    supportMapFragment.getMapAsync(this)
    // Runs once both LiveData sources have emitted, then again on each emission from either.
    combine(
        viewModel.itemsCategory.asFlow(),
        viewModel.itemsPlace.asFlow()
    ) { _, _ ->
        val list = viewModel.removeEmptyCategories()
        adapter.refresh(list)
    }.launchIn(lifecycleScope)
    // Filtering waits for 300 ms without typing, so quickly typing "Park" yields a single
    // lowercase "park" filter.
    binding.search.textChanges()
        .debounce(300, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext {
            viewModel.changeFilter(it.toString().lowercase(Locale.getDefault()))
            setMapFocus()
        }
        .subscribe()
    // Data loading starts only after the observers are attached.
    viewModel.initData()
}
