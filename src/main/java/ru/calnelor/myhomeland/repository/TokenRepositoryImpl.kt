/*
 * Registers this device's Firebase instance ID token for a user in the Realtime Database. setToken
 * asks FirebaseInstanceId for the token in the background and stores it on the shared UserManager.
 * It then checks token/<uid> in the database named by DatabaseModule.CURRENT_DATABASE for a child
 * keyed by that token, and writes the date only when no such child exists. Both steps run in
 * callbacks, so setToken returns before anything is stored.
 */
package ru.calnelor.myhomeland.repository

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseError
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import java.time.LocalDate
import ru.calnelor.myhomeland.di.UserManager
import ru.calnelor.myhomeland.di.modules.DatabaseModule

class TokenRepositoryImpl(private val userManager: UserManager) {

    fun setToken(uid: String) {
        // The date is captured when setToken is called, not when the write happens, as an ISO
        // yyyy-MM-dd string from LocalDate.toString.
        val currentDate = LocalDate.now().toString()
        val token = FirebaseInstanceId.getInstance()
        token.instanceId.addOnCompleteListener(object : OnCompleteListener<InstanceIdResult> {
            override fun onComplete(task: Task<InstanceIdResult>) {
                if (!task.isSuccessful) {
                    // On failure the error is only logged with an empty tag, and neither
                    // userManager nor the database is touched.
                    Log.w("", "getInstanceId failed", task.exception)
                    return
                }
                // Get new Instance ID token
                val currentToken = task.result?.token
                // Assigned even when the result or token is null, so a previous token on
                // userManager is overwritten with null.
                userManager.currentToken = currentToken

                // Store the token with the current date only if it is not saved yet
                currentToken?.let {
                    val databaseReference = FirebaseDatabase.getInstance()
                        .getReference(DatabaseModule.CURRENT_DATABASE)
                    // orderByKey().equalTo(token) matches only a child whose key is the token
                    // itself, and the single-value listener fires once and then detaches.
                    databaseReference.child("token").child(uid).orderByKey().equalTo(it)
                        .addListenerForSingleValueEvent(object : ValueEventListener {
                            override fun onDataChange(dataSnapshot: DataSnapshot) {
                                // An existing token keeps its original date, while a new token
                                // adds a new entry beside any older tokens under the same uid.
                                if (!dataSnapshot.exists()) {
                                    val database = FirebaseDatabase.getInstance()
                                        .getReference(DatabaseModule.CURRENT_DATABASE)
                                    database.child("token").child(uid).child(it)
                                        .setValue(currentDate)
                                }
                            }

                            fun onCancelled(firebaseError: FirebaseError) {}
                            // Cancellation is ignored, so nothing is written and no error reaches
                            // the caller.
                            override fun onCancelled(databaseError: DatabaseError) {}
                        })
                }
            }
        })
    }
}
