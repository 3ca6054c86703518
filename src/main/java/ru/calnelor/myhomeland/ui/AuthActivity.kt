/*
 * Signs the user in with a Google account, signs in to Firebase with the resulting ID token,
 * records the device's messaging token under the user's id in the database, and then opens
 * MainActivity with the user's details. onCreate injects dependencies, initialises Hawk, reads the
 * signOut flag and signs the Google client out when that flag is set. signIn checks connectivity
 * and starts the Google sign-in screen. Its result comes back through onActivityResult to
 * firebaseAuthWithGoogle, which on success calls setToken and then loadApp. UserManager is the
 * shared state: onCreate resets its place id, and it receives the messaging token and the
 * signed-in user's fields.
 */
package ru.calnelor.myhomeland.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseError
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.iid.FirebaseInstanceId
import com.orhanobut.hawk.Hawk
import java.time.LocalDate
import javax.inject.Inject
import ru.calnelor.myhomeland.App
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.databinding.LogoBinding
import ru.calnelor.myhomeland.di.UserManager
import ru.calnelor.myhomeland.di.modules.DatabaseModule
import ru.calnelor.myhomeland.utils.InternetCheck
import ru.calnelor.myhomeland.utils.cancelToast
import ru.calnelor.myhomeland.utils.longToast

class AuthActivity : AppCompatActivity() {
    private lateinit var binding: LogoBinding

    @Inject
    lateinit var mGoogleSignInClient: GoogleSignInClient
    private var placeId: String? = null
    private var singout = false

    @Inject
    lateinit var mAuth: FirebaseAuth

    @Inject
    lateinit var userManager: UserManager

    lateinit var viewModel: AuthViewModel

    /**
     * onActivityResult matches this request code to recognise the Google sign-in result.
     */
    private var RC_SIGN_IN = 242

    override fun onStart() {
        super.onStart()
        binding.toolbar.title.setText("Авторизация")
        binding.toolbar.close.setOnClickListener { onBackPressed() }
    }

    override fun onStop() {
        super.onStop()
        cancelToast()
    }

    /**
     * Clears the task so Back does not return here. A null photo URL, display name or email
     * becomes "".
     */
    private fun loadApp(user: FirebaseUser) {
        val intent = Intent(this@AuthActivity, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra("id", user.uid);
        intent.putExtra("photo", user.photoUrl?.toString() ?: "")
        intent.putExtra("name", user.displayName ?: "")
        userManager.userJustLoggedIn()
        userManager.apply {
            userId = user.uid
            logined = true
            photoUrl = user.photoUrl?.toString() ?: ""
            username = user.displayName ?: ""
            email = user.email ?: ""
        }
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(AuthViewModel::class.java)
        super.onCreate(savedInstanceState)
        (application as App).appComponent.loginComponent().create().inject(this)
        Hawk.init(this).build()
        val b = intent
        val extras = b.extras
        // Clears any place id that UserManager kept from earlier use.
        userManager.placeId = ""
        if (extras != null) {
            // getBoolean returns false when the extra is missing, so a plain launch keeps the
            // Google session.
            singout = extras.getBoolean("signOut")
        }

        binding =
            DataBindingUtil.setContentView(this, R.layout.logo)
        // Must run after injection and after singout is read, because it depends on both.
        createRequest()
    }

    fun signIn(view: View) {
        // A null result counts as online: only an explicit false shows the error toast.
        InternetCheck(object : InternetCheck.Consumer {
            override fun accept(internet: Boolean?) {
                if (internet == false) {
                    this@AuthActivity.longToast("Не удалось установить соединение")
                } else {
                    val signInIntent = mGoogleSignInClient.signInIntent
                    startActivityForResult(signInIntent, RC_SIGN_IN)
                }
            }
        })
    }

    private fun createRequest() {
        // Signing the client out makes the next signIn ask for an account instead of reusing the
        // last one.
        if (singout) {
            mGoogleSignInClient.signOut()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        // Results for other request codes are ignored here.
        if (requestCode == RC_SIGN_IN) {
            val task =
                GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException when Google sign-in failed or was cancelled. In
                // that case nothing further happens and the user stays on this screen.
                val account = task.getResult(ApiException::class.java)
                firebaseAuthWithGoogle(account)
            } catch (e: ApiException) {

            }
        }
    }

    private fun setToken(uid: String) {
        var currentToken: String? = null
        // The date is taken when setToken is called, not when the callbacks run. It is in ISO form
        // such as 2024-05-01 and is written only for a token new to this user.
        val date = LocalDate.now().toString()
        val instanceIdResult = FirebaseInstanceId.getInstance()
        instanceIdResult.instanceId.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w("", "getInstanceId failed", task.exception)
                return@OnCompleteListener
            }
            // A null token leaves currentToken null in UserManager and skips the database step.
            val token = task.result?.token
            currentToken = token
            userManager.currentToken = currentToken
            // Store the token with the current date only if it is not registered yet
            token?.let {
                // Looks under token/<uid> for a child whose key equals the token. Keys are tokens
                // and values are dates, so one user can hold several tokens, each with the date it
                // was first stored.
                FirebaseDatabase.getInstance()
                    .getReference(DatabaseModule.CURRENT_DATABASE)
                    .child("token").child(uid)
                    .orderByKey().equalTo(token)
                    .addListenerForSingleValueEvent(object : ValueEventListener {
                        override fun onDataChange(dataSnapshot: DataSnapshot) {
                            if (!dataSnapshot.exists()) {
                                FirebaseDatabase.getInstance()
                                    .getReference(DatabaseModule.CURRENT_DATABASE)
                                    .child("token").child(uid).child(token).setValue(date)
                            }
                        }

                        override fun onCancelled(databaseError: DatabaseError) {}

                        fun onCancelled(firebaseError: FirebaseError?) {}
                    })
            }

        })
    }

    private fun firebaseAuthWithGoogle(acct: GoogleSignInAccount?) {
        // A null account does nothing.
        acct?.let {
            // Only the ID token is passed; the access token argument is null.
            val credential = GoogleAuthProvider.getCredential(acct.idToken, null)
            mAuth.signInWithCredential(credential)
                .addOnCompleteListener(object : OnCompleteListener<AuthResult> { override fun onComplete (p0: Task<AuthResult>) { if (p0.isSuccessful) {
                    val user = mAuth.currentUser

                    user?.let {
                        // setToken only starts asynchronous work, so loadApp opens MainActivity
                        // without waiting for the token to be stored.
                        setToken(user.uid)
                        loadApp(user = user)
                    }
                }

            }
                } )
        }
    }
}
