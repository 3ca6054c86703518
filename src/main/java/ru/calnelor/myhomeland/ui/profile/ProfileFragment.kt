/*
 * Shows the user's profile screen in one of two modes chosen by the login flag: a signed-in view
 * with name, email, avatar, counters and actions, or a sign-in prompt. Dependencies are injected
 * in onCreate, before onViewCreated reads them to fill the view. Avatar changes run through a
 * chain: tapping the avatar checks permissions, showPictureDialog offers view or change,
 * showChangePictureDialog starts the gallery or camera for a result, and onActivityResult passes
 * the chosen URI to the view model and redraws the avatar. The camera file URI is kept in filePath
 * and survives recreation through the saved instance state.
 */
package ru.calnelor.myhomeland.ui.profile

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.firebase.auth.FirebaseAuth
import com.orhanobut.hawk.Hawk
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import java.io.File

import javax.inject.Inject

import org.imaginativeworld.whynotimagecarousel.utils.Utils

import ru.calnelor.myhomeland.App
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.RoundedTransformation
import ru.calnelor.myhomeland.custom_view.LetterOvalDrawable
import ru.calnelor.myhomeland.databinding.FragmentProfileBinding
import ru.calnelor.myhomeland.di.UserManager
import ru.calnelor.myhomeland.ui.AuthActivity
import ru.calnelor.myhomeland.ui.MainViewModel
import ru.calnelor.myhomeland.utils.FileUtils
import ru.calnelor.myhomeland.utils.InternetCheck
import ru.calnelor.myhomeland.utils.PermissionUtils
import ru.calnelor.myhomeland.utils.longToast
import ru.calnelor.myhomeland.model.PhotoItem
import ru.calnelor.myhomeland.ui.ZoomImageActivity

class ProfileFragment : Fragment() {

    /**
     * Request code for the gallery picker, and also the index of the gallery entry in the
     * change-picture dialog, whose item click is matched against it; changing the value breaks
     * that match.
     */
    var GALLERY_REQUEST = 0

    companion object {
        /**
         * Permissions passed to PermissionUtils.checkPermissions before the avatar dialog may
         * open.
         */
        private val permissions: Array<String> = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.INTERNET
        )
        /**
         * Gives the fragment an empty arguments bundle.
         */
        fun newInstance() = ProfileFragment().apply { arguments = Bundle() }
    }

    @Inject
    lateinit var mAuth: FirebaseAuth

    @Inject
    lateinit var mGoogleSignInClient: GoogleSignInClient

    @Inject
    lateinit var userManager: UserManager

    private lateinit var viewModel: ProfileViewModel
    /**
     * Shared with the host activity through activityViewModels, so logout and graph changes reach
     * state outside this fragment.
     */
    val mainViewModel: MainViewModel by activityViewModels()
    private lateinit var binding: FragmentProfileBinding
    private val OPEN_IMAGE = 246
    private lateinit var filePath: Uri
    /**
     * Request code for the camera, and also the index of the camera entry in the change-picture
     * dialog.
     */
    val CAMERA_REQUEST = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only warns when the callback reports no connection; the screen is built either way.
        val internetCheck = InternetCheck { internet ->
            if (internet == false) {
                context?.longToast("Не удалось установить соединение")
            }
        }
        // Scoped to this fragment, unlike mainViewModel, which is scoped to the activity.
        viewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
        binding = FragmentProfileBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar()

        // Exactly one of the two content blocks is visible, chosen by the same flag that picks the
        // setup branch below.
        binding.authorizedContent.isVisible = viewModel.userManager.logined
        binding.unauthorizedContent.isVisible = !viewModel.userManager.logined

        binding.version.text = "Версия 1.0.1"

        if (viewModel.userManager.logined) {
            authorizedProfile()
        } else {
            unauthorizedProfile()
        }
    }

    /**
     * Wires the signed-in view: feedback email, navigation to favorites and suggestions, logout,
     * counter observers and the avatar tap.
     */
    private fun authorizedProfile() {
        binding.support.setOnClickListener {
            // The email client is opened only when the callback reports a connection; otherwise a
            // toast is shown.
            val internetCheck = InternetCheck { internet ->
                if (internet == true) {
                    try {
                        // The ACTION_SENDTO mailto: selector limits the chooser to email apps,
                        // while the outer ACTION_SEND carries the recipient and subject. If no app
                        // matches, startActivity throws and the catch shows a toast.
                        val emailSelectorIntent = Intent(Intent.ACTION_SENDTO)
                        emailSelectorIntent.data = Uri.parse("mailto:")
                        val intent = Intent(Intent.ACTION_SEND).apply {
                            putExtra(
                                Intent.EXTRA_EMAIL,
                                arrayOf(getString(R.string.email))
                            )
                            putExtra(Intent.EXTRA_SUBJECT, "Мой Край. Обратная связь")
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                            selector = emailSelectorIntent
                        }
                        startActivity(intent)
                    } catch (e: Exception) {
                        context?.longToast("Не удалось найти Email-Клиент")
                    }
                } else {
                    context?.longToast("Не удалось установить соединение")
                }
            }
        }

        binding.favorite.setOnClickListener {
            findNavController().navigate(R.id.favoriteFragment)
        }

        binding.offer.setOnClickListener {
            findNavController().navigate(R.id.suggestionFragment)
        }


        // Logout steps in order: drop the "first" Hawk key, remove the token through the view
        // model, clear UserManager, sign out of Google and Firebase, and only then ask
        // mainViewModel for a new graph.
        binding.logout.setOnClickListener {
            if (Hawk.contains("first")) {
                Hawk.delete("first")
            }
            removeToken()
            userManager.logout()
            mGoogleSignInClient.signOut()
            mAuth.signOut()
            mainViewModel.newGraph()
        }

        binding.email.text = userManager.email
        binding.name.text = userManager.username

        updateAvatar(userManager.photoUrl)

        // Observed with viewLifecycleOwner, so the observer is removed with the view. A count of 0
        // disables both the counter and its row, so the row can't be opened; a count of 3 shows
        // "3" and enables both. The same rule applies to the two observers below.
        viewModel.favoriteCount.observe(viewLifecycleOwner, Observer{
            binding.favoriteCount.text = it.toString()
            binding.favoriteCount.isEnabled = it > 0
            binding.favorite.isEnabled = it > 0
        })

        viewModel.offerCount.observe(viewLifecycleOwner, Observer{
            binding.offerCount.text = it.toString()
            binding.offerCount.isEnabled = it > 0
            binding.offer.isEnabled = it > 0
        })

        viewModel.notificationCount.observe(viewLifecycleOwner, Observer{
            binding.notificationsCount.text = it.toString()
            binding.notificationsCount.isEnabled = it > 0
            binding.notifications.isEnabled = it > 0
        })

        // The dialog opens only if checkPermissions returns true; otherwise nothing happens on
        // this tap, and showPictureDialog can later be reached through onRequestPermissionsResult.
        binding.avatar.setOnClickListener {
            val currentActivity = requireActivity()

            if (PermissionUtils.checkPermissions(currentActivity, permissions))
                showPictureDialog()
        }
    }

    private fun unauthorizedProfile() {
        // Clears state through the shared view model and then opens AuthActivity with the
        // "signOut" flag set.
        binding.authorization.setOnClickListener {
            val intent = Intent(requireActivity(), AuthActivity::class.java)
            intent.putExtra("signOut", true)
            mainViewModel.logout()
            startActivity(intent)
        }
    }

    /**
     * An empty photo string becomes null, so Picasso makes no request and shows only the
     * placeholder: an oval drawable with the username's first character, for example "A" for
     * "Anna", or an empty string when the username is empty.
     */
    private fun updateAvatar(photo: String) {
            Picasso.get()
                .load(photo.takeIf { it.isNotEmpty() })
                .centerCrop().placeholder(
                LetterOvalDrawable(
                    Utils.spToPx(18, requireContext()),
                    userManager.username.firstOrNull()?.toString() ?: ""
                )
            )
                .transform(RoundedTransformation(150, 0))
                .fit()
                .into(binding.avatar, object : Callback {
                    override fun onSuccess() {

                    }

                    override fun onError(e: Exception?) {

                    }

                })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the camera file URI when the fragment is recreated while the camera app was in
        // front, so the CAMERA_REQUEST result can still find the photo.
        savedInstanceState?.getParcelable<Uri>("filePath")?.let { filePath = it }

        (context?.applicationContext as App).appComponent
            .loginComponent()
            .create()
            .inject(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved only once the camera flow has set it, because reading an unset lateinit throws.
        if (::filePath.isInitialized) outState.putParcelable("filePath", filePath)
    }

    private fun removeToken() {
        viewModel.removeToken()
    }

    private fun showPictureDialog() {
        val builderSingle =
            AlertDialog.Builder(requireContext())
        builderSingle.setTitle("Выберите действие:")
        // Item 0 opens the current photo in ZoomImageActivity when there is a connection; item 1
        // opens the change-picture dialog.
        builderSingle.setItems(
            arrayOf("Открыть", "Изменить")
        ) { dialog, which -> // The 'which' argument contains the index position
            // of the selected item
            when (which) {
                0 //Просмотр
                -> {
                    val internetCheck = InternetCheck { internet ->
                        if (internet == true) {
                            val intent = Intent(context, ZoomImageActivity::class.java)
                            // ZoomImageActivity receives a one-item list under "url" that wraps
                            // userManager.photoUrl.
                            intent.putParcelableArrayListExtra(
                                "url",
                                arrayListOf(PhotoItem(userManager.photoUrl))
                            )
                            startActivity(intent)
                        } else {
                            context?.longToast("Не удалось установить соединение")
                        }
                    }
                }
                1 // Изменение
                -> {
                    showChangePictureDialog()
                }
            }
        }

        val dialog = builderSingle.create()
        dialog.show()
    }

    @SuppressLint("IntentReset")
    internal fun showChangePictureDialog() {
        val pictureDialog = AlertDialog.Builder(requireContext())
        // Keeps only the first two entries of the resource array, so the item indices are 0 and 1,
        // matching GALLERY_REQUEST and CAMERA_REQUEST.
        val pictureDialogItems =
            requireContext().resources.getStringArray(R.array.attachment_variants).take(2)
                .toTypedArray()

        pictureDialog.setTitle("Выбрать изображение")
            .setIcon(R.drawable.eye_black)
            .setItems(pictureDialogItems) { _, which ->
                when (which) {
                    GALLERY_REQUEST -> {
                        val internetCheck = InternetCheck { internet ->
                            if (internet == true) {
                                pickImageFromGallery()
                            } else {
                                context?.longToast("Не удалось установить соединение")
                            }
                        }
                    }
                    CAMERA_REQUEST -> {
                        val internetCheck = InternetCheck { internet ->
                            if (internet == true) {
                                dispatchTakePictureIntent()
                            } else {
                                context?.longToast("Не удалось установить соединение")
                            }
                        }
                    }
                }
            }

        val mAlertDialog = pictureDialog.create()
        // The dialog is skipped when the activity is finishing, so it is never attached to an
        // activity that is going away.
        if (!requireActivity().isFinishing)
            mAlertDialog.show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // Only request code 701 is handled, and only the first grant result is checked before
            // the avatar dialog reopens.
            701 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    showPictureDialog()
            }
        }
    }

    internal fun dispatchTakePictureIntent() {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // FileUtils.createFile must return a file, or the !! below throws.
        val photoFile: File? = FileUtils.createFile(requireActivity())
        filePath = Uri.fromFile(photoFile)
        val photoURI: Uri = FileProvider.getUriForFile(
            requireContext(),
            "ru.calnelor.myhomeland.fileprovider",
            photoFile!!)
        // With EXTRA_OUTPUT set, the camera writes the image to that URI, so onActivityResult
        // reads filePath rather than the returned intent.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
        cameraIntent.putExtra("return-data", true)

        startActivityForResult(cameraIntent, CAMERA_REQUEST);
    }

    /**
     * Asks any app that handles ACTION_PICK for an image; the chosen content URI comes back in
     * data.data under GALLERY_REQUEST.
     */
    internal fun pickImageFromGallery() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        startActivityForResult(intent, GALLERY_REQUEST)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            val bitmap: Bitmap?

            if (requestCode == OPEN_IMAGE) {
                val mSelectedImage = data?.data
                // A load failure is only logged.
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(requireActivity().contentResolver,
                        mSelectedImage
                    )
                } catch (e: Exception) {
                    Log.i("GalleryPhoto", "Can not load image. $e")
                }
            } else if (requestCode == GALLERY_REQUEST) {
                val selectedImage = data?.data

                // A result with no URI stops here, so nothing is uploaded.
                if (selectedImage == null)
                    return

                val internetCheck = InternetCheck { internet ->
                    if (internet == true) {
                        // The chosen image URI is handed to the view model and the avatar is
                        // redrawn from the same URI, so the new picture appears without waiting
                        // for a stored URL.
                        viewModel.savePlaceFromFirebase(selectedImage)
                        updateAvatar(selectedImage.toString())
                    } else {
                        context?.longToast("Не удалось установить соединение")
                    }
                }
            } else if (requestCode == CAMERA_REQUEST) {
                val internetCheck = InternetCheck { internet ->
                    if (internet == true) {
                        // Relies on filePath having been set by dispatchTakePictureIntent or
                        // restored in onCreate.
                        viewModel.savePlaceFromFirebase(filePath)
                        updateAvatar(filePath.toString())
                    } else {
                        context?.longToast("Не удалось установить соединение")
                    }
                }
            }
        }
    }

    /**
     * Inflates the shared toolbar menu and hides its add, search and logout items on this screen.
     */
    private fun initToolBar() {
        binding.toolbar.inflateMenu(R.menu.toolbar_main_menu)
        binding.toolbar.title = "Профиль"
        val menu = binding.toolbar.menu
        val addMenu = menu.findItem(R.id.action_add)
        val searchMenu = menu.findItem(R.id.action_search)
        val logoutMenu = menu.findItem(R.id.action_logout)
        searchMenu.isVisible = false
        addMenu.isVisible = false
        logoutMenu.isVisible = false

        // Only action_logout has a branch, which does the same as the sign-in button. The listener
        // returns true for every item, so each click counts as handled.
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_logout -> {
                    val intent = Intent(requireActivity(), AuthActivity::class.java)
                    intent.putExtra("signOut", true)
                    mainViewModel.logout()
                    startActivity(intent)
                    true
                }
            }

            true
        }
    }
}
