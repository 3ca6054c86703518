/*
 * Bridges a Firebase Task that reads a DataSnapshot into a suspended coroutine waiting for a
 * Boolean answer.
 */
package ru.calnelor.myhomeland.repository

import com.google.android.gms.tasks.Task
import com.google.firebase.database.DataSnapshot
import kotlin.coroutines.resume
import kotlin.coroutines.Continuation as CoroutineContinuation

class AddedTaskContinuation(private val cont: CoroutineContinuation<Boolean>) :
    com.google.android.gms.tasks.Continuation<DataSnapshot, Unit> {

    override fun then(task: Task<DataSnapshot>) {
        handleResult(task)
    }

    fun handleResult(it: Task<DataSnapshot>) {
        if (!it.isSuccessful) {
            cont.resume(false)
            return
        }
        // A successful read of an absent node gives a null value, so it also resumes with false.
        cont.resume(it.result.value != null)
    }

}
