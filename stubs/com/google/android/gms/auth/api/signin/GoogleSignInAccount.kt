// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount (Google Sign-In): the
// local account. Its ID token carries the account id, name and email (see GoogleSignInClient) and
// is null unless the options asked for it with requestIdToken.
package com.google.android.gms.auth.api.signin

class GoogleSignInAccount internal constructor(val idToken: String?)
