// Stand-in for com.google.firebase.storage.UploadTask (Firebase Cloud Storage): the Task of an
// upload into the local bucket directory, which is done by the time the task is returned. It
// forwards the Task members its callers use to the completed task; listeners run on the main
// thread.
package com.google.firebase.storage

import android.app.Activity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.Executor

class UploadTask internal constructor(private val upload: Task<TaskSnapshot>) : Task<UploadTask.TaskSnapshot>() {

    class TaskSnapshot internal constructor(val bytesTransferred: Long, val totalByteCount: Long)

    /**
     * Called once, when all bytes are stored.
     */
    fun addOnProgressListener(listener: OnProgressListener<in TaskSnapshot>): UploadTask {
        upload.addOnSuccessListener { listener.onProgress(it) }
        return this
    }

    override fun <R> continueWithTask(continuation: Continuation<TaskSnapshot, Task<R>>): Task<R> =
        upload.continueWithTask(continuation)

    override fun isComplete(): Boolean = upload.isComplete

    override fun isSuccessful(): Boolean = upload.isSuccessful

    override fun isCanceled(): Boolean = upload.isCanceled

    override fun getResult(): TaskSnapshot = upload.result

    override fun <X : Throwable?> getResult(exceptionType: Class<X>): TaskSnapshot = upload.getResult(exceptionType)

    override fun getException(): Exception? = upload.exception

    override fun addOnSuccessListener(listener: OnSuccessListener<in TaskSnapshot>): Task<TaskSnapshot> {
        upload.addOnSuccessListener(listener)
        return this
    }

    override fun addOnSuccessListener(activity: Activity, listener: OnSuccessListener<in TaskSnapshot>): Task<TaskSnapshot> {
        upload.addOnSuccessListener(activity, listener)
        return this
    }

    override fun addOnSuccessListener(executor: Executor, listener: OnSuccessListener<in TaskSnapshot>): Task<TaskSnapshot> {
        upload.addOnSuccessListener(executor, listener)
        return this
    }

    override fun addOnFailureListener(listener: OnFailureListener): Task<TaskSnapshot> {
        upload.addOnFailureListener(listener)
        return this
    }

    override fun addOnFailureListener(activity: Activity, listener: OnFailureListener): Task<TaskSnapshot> {
        upload.addOnFailureListener(activity, listener)
        return this
    }

    override fun addOnFailureListener(executor: Executor, listener: OnFailureListener): Task<TaskSnapshot> {
        upload.addOnFailureListener(executor, listener)
        return this
    }
}
