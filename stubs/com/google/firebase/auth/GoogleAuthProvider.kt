// Stand-in for com.google.firebase.auth.GoogleAuthProvider (Firebase Authentication): makes a
// credential from a Google Sign-In ID token; the access token is not used.
package com.google.firebase.auth

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = AuthCredential(idToken)
}
