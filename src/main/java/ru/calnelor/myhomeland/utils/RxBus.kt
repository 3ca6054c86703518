package ru.calnelor.myhomeland.utils

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Passes events between screens: listeners get only the events published after they subscribe.
 */
object RxBus {
    private val publisher = PublishSubject.create<Any>()

    fun publish(event: Any) {
        publisher.onNext(event)
    }

    fun <T> listen(eventType: Class<T>): Observable<T> = publisher.ofType(eventType)
}
