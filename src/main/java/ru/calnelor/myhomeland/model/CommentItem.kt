/*
 * Holds one Serializable comment: author name, star count, date, text, user id and an optional
 * photo list. The empty constructor leaves name, date and content unset, so reading them before
 * assignment throws.
 */
package ru.calnelor.myhomeland.model

import java.io.Serializable

class CommentItem : Serializable {

    lateinit var name: String
    var countStars: Int = 0
    lateinit var date: String
    lateinit var content: String
    var userID: String = ""
    var photos: List<String>? = ArrayList()
    var check: Boolean = false
        private set

    constructor() {}

    constructor(
        name: String,
        countStars: Int,
        date: String,
        content: String,
        userId: String,
        photos: List<String>?
    ) {
        this.name = name
        this.countStars = countStars
        this.date = date
        this.content = content
        this.userID = userId
        this.photos = photos
    }
}
