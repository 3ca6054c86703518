/*
 * Wraps detaching a ConsideredPlacesListener from its node as a plain function, usable as a close
 * callback.
 */
package ru.calnelor.myhomeland.repository

import com.google.firebase.database.DatabaseReference

class RemoveListenerAction(
    private val child: DatabaseReference,
    private val listener: ConsideredPlacesListener
) : () -> Unit {

    override fun invoke() {
        child.removeEventListener(listener)
    }
}
