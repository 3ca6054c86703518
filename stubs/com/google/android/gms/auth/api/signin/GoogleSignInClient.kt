// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient (Google Sign-In), with no
// Google service behind it. The account is local: its name and email come from the system
// properties "stubs.account.name" and "stubs.account.email" (defaults "Local User" and
// "local.user@example.com"), its id is derived from the email.
//
// How the host answers the sign-in: signInIntent names no real activity and already carries the
// account. The host (a test, or whatever stands for the account picker) answers the
// startActivityForResult call with RESULT_OK and that same intent as the result data, e.g. under
// Robolectric: shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, intent). Answering
// with no data (a cancelled picker) makes GoogleSignIn.getSignedInAccountFromIntent fail with
// ApiException.
package com.google.android.gms.auth.api.signin

import android.content.Intent
import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.UUID
import org.json.JSONObject

class GoogleSignInClient internal constructor(private val options: GoogleSignInOptions) {

    val signInIntent: Intent
        get() = Intent(ACTION_SIGN_IN)
            .putExtra(EXTRA_ACCOUNT, true)
            .putExtra(EXTRA_ID_TOKEN, options.serverClientId?.let { idToken(it) })

    /**
     * Forgets the last signed-in account.
     */
    fun signOut(): Task<Void> {
        GoogleSignIn.lastAccount = null
        val source = TaskCompletionSource<Void>()
        source.setResult(null)
        return source.task
    }

    /**
     * Base64 (URL-safe) of a JSON object: sub (account id), name, email when requested, aud (the
     * server client id). FirebaseAuth reads it back.
     */
    private fun idToken(audience: String): String {
        val name = System.getProperty("stubs.account.name") ?: "Local User"
        val email = System.getProperty("stubs.account.email") ?: "local.user@example.com"
        val claims = JSONObject()
            .put("sub", UUID.nameUUIDFromBytes(email.toByteArray()).toString())
            .put("name", name)
            .put("aud", audience)
        if (options.requestsEmail) claims.put("email", email)
        return Base64.encodeToString(
            claims.toString().toByteArray(),
            Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
        )
    }

    internal companion object {
        const val ACTION_SIGN_IN = "com.google.android.gms.auth.api.signin.LOCAL_SIGN_IN"
        const val EXTRA_ACCOUNT = "local_account"
        const val EXTRA_ID_TOKEN = "local_account_id_token"
    }
}
