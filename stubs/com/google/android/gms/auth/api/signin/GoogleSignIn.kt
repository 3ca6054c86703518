// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn (Google Sign-In): makes the
// local client, reads the account from the sign-in result and keeps the last signed-in account in
// memory until GoogleSignInClient.signOut().
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

object GoogleSignIn {
    @Volatile
    internal var lastAccount: GoogleSignInAccount? = null

    @JvmStatic
    fun getClient(context: Context, options: GoogleSignInOptions): GoogleSignInClient = GoogleSignInClient(options)

    @JvmStatic
    fun getLastSignedInAccount(context: Context): GoogleSignInAccount? = lastAccount

    /**
     * Succeeds with the account carried by the sign-in intent handed back as result data; fails
     * with ApiException (SIGN_IN_REQUIRED) when the data holds no account.
     */
    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val source = TaskCompletionSource<GoogleSignInAccount>()
        if (data != null && data.getBooleanExtra(GoogleSignInClient.EXTRA_ACCOUNT, false)) {
            val account = GoogleSignInAccount(data.getStringExtra(GoogleSignInClient.EXTRA_ID_TOKEN))
            lastAccount = account
            source.setResult(account)
        } else {
            source.setException(ApiException(Status(CommonStatusCodes.SIGN_IN_REQUIRED, "No account in the sign-in result")))
        }
        return source.task
    }
}
