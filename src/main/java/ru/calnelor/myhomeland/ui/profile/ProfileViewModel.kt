/*
 * Backs the profile screen. After dependency injection it streams the favorite and offer counts
 * into LiveData. It also uploads a chosen picture as the user's photo: the picture is decoded from
 * a content Uri, resized into a file and stored in Firebase Storage under a random name. Once its
 * download URL resolves, that URL is saved through the repository and on the user manager.
 * Injection in init has to run before the lazy count repository is first touched, because that
 * repository reads the user id.
 */
package ru.calnelor.myhomeland.ui.profile

import android.app.Application
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.storage.StorageReference
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.calnelor.myhomeland.App
import ru.calnelor.myhomeland.di.UserManager
import ru.calnelor.myhomeland.repository.interfaces.UserRepository
import ru.calnelor.myhomeland.utils.FileUtils

class ProfileViewModel(val app: Application) : AndroidViewModel(app) {
    @Inject lateinit var userRepository: UserRepository

    @Inject lateinit var userManager: UserManager

    @Inject lateinit var storageReference: StorageReference
    val favoriteCount: MutableLiveData<Int> = MutableLiveData(0)
    val offerCount: MutableLiveData<Int> = MutableLiveData(0)
    val notificationCount: MutableLiveData<Int> = MutableLiveData(0)
    /**
     * Lazy so that userManager is injected before its userId is read. Both count flows are
     * collected in viewModelScope and stop when the view model is cleared.
     */
    private val countRepository: CountRepository by lazy {
        CountRepository(userManager.userId)
    }

    init {
        getApplication<App>().appComponent.userManager()
            .userComponent.inject(this)
        countRepository.favoriteCount()
            .onEach {
                favoriteCount.postValue(it)
            }
            .launchIn(viewModelScope)
        countRepository.offerCount()
            .onEach {
                offerCount.postValue(it)
            }
            .launchIn(viewModelScope)
    }

    @Suppress("UselessCallOnNotNull")
    fun savePlaceFromFirebase(path: Uri) {
        val bitmap =
            app.contentResolver.openInputStream(path).use { BitmapFactory.decodeStream(it) }
        val file = FileUtils.saveBitmapResize(bitmap, app)
        val ref: StorageReference =
            storageReference.child("images/" + UUID.randomUUID().toString())
        val uploadTask = ref.putFile(Uri.fromFile(file))
        // A failed upload becomes a failed task by rethrowing its exception. Otherwise the chain
        // moves on to the download-URL request, so one listener sees the outcome of both steps.
        uploadTask.continueWithTask { task ->
            if (!task.isSuccessful) {
                task.exception?.let {
                    throw it
                }
            }
            ref.downloadUrl
        }.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val downloadUri = task.result
                savePic(downloadUri)
                val toString = downloadUri.toString()
                userManager.photoUrl = toString
            } else {
                Log.d("NewPlaceFragment", "Firebase can't create user UUID")
            }
        }
    }

    fun removeToken() {
        userRepository.removeToken()
    }

    fun savePic(downloadUri: Uri?) {
        if (downloadUri != null) {
            userRepository.savePicture(downloadUri)
        }
    }
}
