// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Authentication): the user signed in
// from the local Google account; the local account has no photo.
package com.google.firebase.auth

import android.net.Uri

class FirebaseUser internal constructor(
    val uid: String,
    val displayName: String?,
    val email: String?,
    val photoUrl: Uri?
)
