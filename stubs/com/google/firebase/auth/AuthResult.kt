// Stand-in for com.google.firebase.auth.AuthResult (Firebase Authentication): the result type of a
// sign-in; callers read the signed-in user from FirebaseAuth.currentUser.
package com.google.firebase.auth

class AuthResult internal constructor()
