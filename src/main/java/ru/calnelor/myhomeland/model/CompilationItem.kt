/*
 * Holds a Serializable compilation with a name, text sections, image, content, a list of place
 * strings, a hidden flag and an expiration date for Firebase Realtime Database. The empty
 * constructor lets the database mapper create instances and then fill properties. The full
 * constructor assigns each property from its arguments.
 */
package ru.calnelor.myhomeland.model

import com.google.firebase.database.PropertyName

import java.io.Serializable

class CompilationItem : Serializable {

    var name: String? = null
    var info: String? = "информация"
    var history: String? = "историческое отступление"
    var extra: String? = "дополнительно"
    var image: String? = null
    var content: String? = null
    var listPlace: List<String> = emptyList()
    /**
     * Pins the database key to isHidden for both getter and setter, since Firebase would otherwise
     * strip the "is" prefix and use "hidden".
     */
    @get:PropertyName("isHidden")
    @set:PropertyName("isHidden")
    var isHidden: Boolean = false
    @get:PropertyName("expirationDate")
    @set:PropertyName("expirationDate")
    var expirationDate: String = "12-12-2121"

    constructor() {}

    constructor(
        name: String?,
        info: String?,
        descrip: String?,
        history: String?,
        extra: String?,
        image: String?,
        content: String?,
        listPlace: List<String>,
        expirationDate : String = "12-12-2121",
        isHidden : Boolean = false
    ) {
        this.name = name
        this.info = info
        this.history = history
        this.extra = extra
        this.image = image
        this.content = content
        this.listPlace = listPlace
        this.isHidden = isHidden
        this.expirationDate = expirationDate
    }
}
