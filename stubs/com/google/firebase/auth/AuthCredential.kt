// Stand-in for com.google.firebase.auth.AuthCredential (Firebase Authentication): the Google ID
// token that FirebaseAuth.signInWithCredential reads the account from.
package com.google.firebase.auth

class AuthCredential internal constructor(internal val idToken: String?)
