/*
 * Shows a place's photos in a two-column grid and lets the user add one from the gallery or the
 * camera. Photos come from the view model's itemsFile stream, which refreshes the adapter and
 * swaps in a new Glide scroll preloader on each emission. A picked or captured image is added to
 * the view model's list, rotated, compressed to JPEG and uploaded to storage. Its download URL is
 * then saved as an unconfirmed image with the uploader's id. Injection in onCreate must run before
 * any upload, since the upload uses the injected storage reference.
 */
package ru.calnelor.myhomeland.ui.placedetail

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader
import com.bumptech.glide.util.ViewPreloadSizeProvider
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.firebase.storage.StorageReference

import java.io.ByteArrayOutputStream
import java.util.UUID

import javax.inject.Inject

import ru.calnelor.myhomeland.App
import com.bumptech.glide.Glide
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.databinding.FragmentPlaceDetailPhotoBinding
import ru.calnelor.myhomeland.di.UserManager
import ru.calnelor.myhomeland.model.PlaceDetailItem
import ru.calnelor.myhomeland.ui.placedetail.adapter.PhotoAdapter
import ru.calnelor.myhomeland.utils.FileUtils
import ru.calnelor.myhomeland.utils.InternetCheck
import ru.calnelor.myhomeland.utils.MyPreloadModelProvider
import ru.calnelor.myhomeland.utils.PermissionUtils
import ru.calnelor.myhomeland.utils.longToast
import ru.calnelor.myhomeland.utils.modifyOrientation

class PlaceDetailPhotoFragment : Fragment() {

    private lateinit var binding: FragmentPlaceDetailPhotoBinding
    private lateinit var adapterPh: PhotoAdapter
    private lateinit var viewModel: PlaceDetailPhotoViewModel
    /**
     * Dialog item index that selects the gallery; the item at index 1 selects the camera.
     */
    private var IMAGE_GALLERY_REQUEST = 0
    private var permissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA,
        Manifest.permission.INTERNET
    )
    private val IMAGE_CAMERA_REQUEST = 1
    private var scrollPreloader: RecyclerViewPreloader<*>? = null

    @Inject
    lateinit var sRef: StorageReference

    @Inject
    lateinit var userManager: UserManager

    /**
     * Both result launchers are registered as property initializers, so registration happens while
     * the fragment is being constructed, before it starts. A cancelled pick gives a null URI and
     * adds nothing.
     */
    private val imagePicker =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            uri?.let { addImageItem(it) }
        }

    /**
     * Set just before the camera is launched, and read back in the capture callback.
     */
    private lateinit var filePath: Uri
    private val takePicture =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isSaved ->
            if (isSaved) {
                addImageItem(filePath)
            }
        }

    interface GetDataListener {
        fun getUserId(): String
        fun getUserName(): String
        fun getPlaceId(): String
        fun getPosition(): LatLng
        fun getPlaceDetail(): PlaceDetailItem?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only warns when the check reports no connection; the photo screen is still built either
        // way.
        InternetCheck { internet -> if (internet == false) context?.longToast("Не удалось установить соединение") }
        binding = FragmentPlaceDetailPhotoBinding.inflate(inflater)

        val gridLayoutManager = GridLayoutManager(requireContext(), 2)

        with(binding) {
            recycler.layoutManager = gridLayoutManager
            adapterPh = PhotoAdapter(this@PlaceDetailPhotoFragment)
            recycler.adapter = adapterPh
        }
        viewModel = ViewModelProvider(this).get(PlaceDetailPhotoViewModel::class.java)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (context?.applicationContext as App).appComponent.userManager().userComponent.inject(this)
    }

    fun attachImage() {
        // Opens the chooser only when checkPermissions reports true. Otherwise the dialog can
        // still appear later through onRequestPermissionsResult.
        if (PermissionUtils.checkPermissions(requireActivity(), permissions))
            takePic()
    }

    private fun takePic() {
        val items = resources.getStringArray(R.array.attachment_variants)
        // Only the first two strings of the array are offered, so dialog index 0 means gallery and
        // index 1 means camera.
        val takeImageFileVariants = items.take(2)

        AlertDialog.Builder(requireContext())
            .setTitle("Выбрать файл")
            .setIcon(R.drawable.eye_black)
            .setItems(takeImageFileVariants.toTypedArray()) { _, i ->
                when (i) {
                    IMAGE_GALLERY_REQUEST -> imagePicker.launch("image/*")
                    IMAGE_CAMERA_REQUEST -> {
                        filePath = FileUtils.getUriForFile(requireActivity())
                        takePicture.launch(filePath)
                    }
                }
            }
            .create()
            .apply { if (!requireActivity().isFinishing) show() }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // request code used when asking for the attachment permissions
            701 -> {
                if (grantResults.isNotEmpty()) {
                    // Only the first result is checked, so the chooser opens when the first
                    // requested permission is granted, whatever the others return.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        takePic()
                    }
                }
            }
        }
    }

    private fun addImageItem(item: Uri) {
        // The URI joins the view model's list before the upload starts. It is added whether or not
        // the upload later succeeds.
        viewModel.addItem(item)
        val placeId = viewModel.placeId
        val idUser = viewModel.idUser
        loadImageTask(item, placeId, idUser)
    }

    // Uploads the image to storage and records it as unconfirmed for the place
    private fun loadImageTask(path: Uri, placeId: String, userId: String): Task<Uri> {
        val imBitmap =
            requireActivity().contentResolver.openInputStream(path).use { BitmapFactory.decodeStream(it) }
        val resizeIMG = FileUtils.saveBitmapResize(imBitmap, requireContext())
        // Each upload gets a fresh random name under images/, so two uploads of the same photo
        // never overwrite each other.
        val imRef = sRef.child("images/" + UUID.randomUUID().toString())

        val baos = ByteArrayOutputStream()
        // The full-size decoded bitmap is rotated and compressed at quality 100. The resized copy
        // is not uploaded; it is only deleted when the task completes.
        modifyOrientation(imBitmap, requireContext(), path)
            .compress(Bitmap.CompressFormat.JPEG, 100, baos)

        val urlTask = imRef.putBytes(baos.toByteArray())
            .continueWithTask { task ->
                if (!task.isSuccessful) {
                    // Rethrowing here skips the download-URL step, so a failed upload reaches the
                    // completion listener as an unsuccessful task.
                    task.exception?.let { throw it }
                }
                imRef.downloadUrl
            }
            .addOnCompleteListener { task ->
                resizeIMG.delete()
                if (task.isSuccessful) {
                    // A second random UUID keys the unconfirmed records. It is unrelated to the
                    // storage file name chosen above.
                    val uuid = UUID.randomUUID().toString()
                    viewModel.saveUnconfirmedImage(placeId, uuid, task.result.toString())
                    // The URL and the user id are written under the same place and UUID, which
                    // links each unconfirmed image to its uploader.
                    viewModel.saveUnconfirmedImageUserId(placeId, uuid, userId)
                    Toast.makeText(context, "Добавлено на рассмотрение", Toast.LENGTH_LONG).show()
                } else {
                    Toast.makeText(context, "Не удалось загрузить фото", Toast.LENGTH_LONG).show()
                }
            }
        return urlTask
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts loading before observing, so the first emission fills the grid and then hides the
        // progress bar.
        viewModel.initDataPhotos()

        viewModel.itemsFile.observe(viewLifecycleOwner, Observer { items ->
            val sizeProvider = ViewPreloadSizeProvider<String>()
            val placeMarker = items.map { fileItem -> fileItem.preview }
            val modelProvider = MyPreloadModelProvider(placeMarker, requireContext())
            val preloader =
                RecyclerViewPreloader(Glide.with(this), modelProvider, sizeProvider, 6)
            adapterPh.refresh(items)
            // Removes the previous emission's preloader so only one scroll listener stays
            // attached. Without this, each refresh would add another listener.
            scrollPreloader?.let { binding.recycler.removeOnScrollListener(it) }
            binding.recycler.addOnScrollListener(preloader)
            scrollPreloader = preloader
            binding.progressBar.visibility = View.GONE
        })
    }

    override fun onStart() {
        super.onStart()
    }

    companion object {
        fun newInstance(): PlaceDetailPhotoFragment {
            val fragment = PlaceDetailPhotoFragment()
            val args = Bundle()
            // The arguments bundle is empty, so the fragment reads no setup data from it.
            fragment.arguments = args
            return fragment
        }
    }
}
