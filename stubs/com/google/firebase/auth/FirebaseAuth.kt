// Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase Authentication), with no server:
// signInWithCredential reads the local Google account from the ID token made by the Google
// Sign-In stand-in (Base64 of JSON with sub, name, email) and signs in a user whose uid is
// derived from the account id. The user is kept in memory until signOut().
package com.google.firebase.auth

import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseException
import java.util.UUID
import org.json.JSONObject

class FirebaseAuth private constructor() {

    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    /**
     * Fails with FirebaseException when the credential holds no readable ID token.
     */
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val source = TaskCompletionSource<AuthResult>()
        val claims = try {
            JSONObject(String(Base64.decode(credential.idToken!!, Base64.URL_SAFE)))
        } catch (e: Exception) {
            source.setException(FirebaseException("The credential holds no valid ID token", e))
            return source.task
        }
        val user = FirebaseUser(
            uid = UUID.nameUUIDFromBytes(("uid:" + claims.optString("sub")).toByteArray()).toString(),
            displayName = claims.optString("name").ifEmpty { null },
            email = claims.optString("email").ifEmpty { null },
            photoUrl = null
        )
        currentUser = user
        source.setResult(AuthResult())
        return source.task
    }

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
