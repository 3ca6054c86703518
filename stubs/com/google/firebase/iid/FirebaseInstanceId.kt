// Stand-in for com.google.firebase.iid.FirebaseInstanceId (Firebase Instance ID), with no server:
// the token is a random UUID made once per process, or the system property
// "stubs.instanceid.token" when set.
package com.google.firebase.iid

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.UUID

class FirebaseInstanceId private constructor() {
    private val token: String = System.getProperty("stubs.instanceid.token") ?: UUID.randomUUID().toString()

    val instanceId: Task<InstanceIdResult>
        get() {
            val source = TaskCompletionSource<InstanceIdResult>()
            source.setResult(InstanceIdResult(token))
            return source.task
        }

    companion object {
        private val instance = FirebaseInstanceId()

        @JvmStatic
        fun getInstance(): FirebaseInstanceId = instance
    }
}
