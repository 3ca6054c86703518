/*
 * Holds a name and window pair; the empty constructor leaves both unset until assigned.
 */
package ru.calnelor.myhomeland.model

class SupportMessItem {
    lateinit var name: String
    lateinit var window: String

    constructor()
    constructor(name: String, window: String) {
        this.name = name
        this.window = window
    }
}
