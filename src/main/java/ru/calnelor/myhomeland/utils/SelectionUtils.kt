package ru.calnelor.myhomeland.utils

import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StableIdKeyProvider
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.RecyclerView

/**
 * Builds a selection tracker for a list whose adapter has stable ids and whose holders are
 * [ViewHolderDetail]s; the adapter and layout manager must be set before.
 *
 * With [hasData] every touch on a row reports that row. Without it, a touch on a row outside its
 * selection hotspot, or between rows, reports a placeholder item that cannot be selected, so such
 * a touch keeps the current selection.
 */
fun RecyclerView.createTracker(
    hasData: Boolean = true,
    isSingleSelection: Boolean = false
): SelectionTracker<Long> =
    SelectionTracker.Builder(
        "selection-$id",
        this,
        StableIdKeyProvider(this),
        if (hasData) MyItemDetailsLookup(this) else MyItemDetailsLookupOutOfContextSelection(this),
        StorageStrategy.createLongStorage()
    ).withSelectionPredicate(object : SelectionTracker.SelectionPredicate<Long>() {
        override fun canSetStateForKey(key: Long, nextState: Boolean): Boolean =
            key != MyItemDetailsLookupOutOfContextSelection.OUT_OF_CONTEXT_POSITION

        override fun canSetStateAtPosition(position: Int, nextState: Boolean): Boolean =
            position.toLong() != MyItemDetailsLookupOutOfContextSelection.OUT_OF_CONTEXT_POSITION

        override fun canSelectMultiple(): Boolean = !isSingleSelection
    }).build()
