package ru.calnelor.myhomeland.ui.newplace

/**
 * Wraps a value that is handled once, such as a result shown as a dialog. The first read returns
 * the value; every later read returns null.
 */
class Event<out T>(private val content: T) {

    private var hasBeenHandled = false

    fun getContentIfNotHandledOrReturnNull(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }
}
