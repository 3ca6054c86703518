// Stand-in for com.google.firebase.database.DatabaseException (Firebase Realtime Database): thrown
// when a value can't be stored or can't be read as the asked type.
package com.google.firebase.database

class DatabaseException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)
