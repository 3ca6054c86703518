// Stand-in for com.google.firebase.database.DatabaseError (Firebase Realtime Database). The
// in-memory tree has no permissions or network, so nothing it does is ever cancelled; the class
// exists for the listeners' onCancelled signature.
package com.google.firebase.database

class DatabaseError(val message: String)
