// Stand-in for com.google.firebase.storage.OnProgressListener (Firebase Cloud Storage): told how
// far an upload has got.
package com.google.firebase.storage

fun interface OnProgressListener<ProgressT> {
    fun onProgress(snapshot: ProgressT)
}
