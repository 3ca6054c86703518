/*
 * Collects a star rating, text and up to ten photos for a place comment, which is either new or
 * passed in as an argument for editing, and submits them through RatingViewModel. The view model's
 * editList holds the chosen photos and drives NewPhotoCommentAdapter, and gallery and camera
 * results are added to it. On submit, after an internet check, the comment is added or put. Then
 * each photo in editList is either reused as an existing Firebase Storage link or uploaded to
 * sRef, and each link is appended to photoForDatabase. When countUploadPhoto reaches the list
 * size, commentPhotos is collected for the comment's uuid, the progress bar is hidden and the
 * screen is popped.
 */
package ru.calnelor.myhomeland.ui.placedetail

import android.Manifest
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
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.tasks.Task
import com.google.firebase.storage.StorageReference
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.calnelor.myhomeland.App
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.databinding.FragmentRatingBinding
import ru.calnelor.myhomeland.di.UserManager
import ru.calnelor.myhomeland.model.CommentItem
import ru.calnelor.myhomeland.ui.placedetail.adapter.NewPhotoCommentAdapter
import ru.calnelor.myhomeland.utils.FileUtils
import ru.calnelor.myhomeland.utils.GridSpacingItemDecoration
import ru.calnelor.myhomeland.utils.InternetCheck
import ru.calnelor.myhomeland.utils.PermissionUtils
import ru.calnelor.myhomeland.utils.getPxFromDp
import ru.calnelor.myhomeland.utils.longToast
import ru.calnelor.myhomeland.utils.modifyOrientation

class RatingFragment : Fragment() {

    private lateinit var binding: FragmentRatingBinding

    private lateinit var viewModel: RatingViewModel

    @Inject
    lateinit var userManager: UserManager

    private lateinit var adapter : NewPhotoCommentAdapter
    /**
     * These are checked together in attachImage, and the chooser dialog opens only when the check
     * passes.
     */
    private var permissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA,
        Manifest.permission.INTERNET
    )
    /**
     * A null result is ignored; otherwise the view model adds the images and is handed
     * toastItemLimit as its callback.
     */
    private val imagePicker = registerForActivityResult(
        ActivityResultContracts.GetMultipleContents()
    ) { images ->
        if (images != null){
            viewModel.addMultipleImageItem(
                images, ::toastItemLimit
            )
        }
    }

    /**
     * Used both by the add-photo button and as the callback given to addMultipleImageItem.
     */
    internal fun toastItemLimit() {
        Toast.makeText(
            requireContext(), "Можно добавить максимум 10 объектов",
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * The boolean is true only when the camera saved a picture, and then the file at filePath is
     * added.
     */
    private val takePicture =
        registerForActivityResult(
            ActivityResultContracts.TakePicture()
        ) {
            if (it) {
                viewModel.addImageItem(filePath)
            }
        }

    /**
     * Assigned in takePic right before the camera launches; reading it in the takePicture callback
     * before any assignment would throw, since it is lateinit.
     */
    private lateinit var filePath: Uri

    /**
     * Compared with the index of the tapped dialog item: item 1 opens the camera and item 0 the
     * gallery.
     */
    private val CAMERA_REQUEST = 1
    private var GALLERY_REQUEST = 0

    @Inject
    lateinit var sRef: StorageReference
    /**
     * Counts photos of the current submit that already have a Firebase link; reset in
     * saveCommentPhoto and raised there and in the upload listener.
     */
    var countUploadPhoto = 0

    /**
     * Injects userManager and sRef; this must happen before onCreateView reads placeId, username
     * and userId from userManager.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (context?.applicationContext as App).appComponent
            .userManager().userComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRatingBinding.inflate(inflater)
        viewModel = ViewModelProvider(this).get(RatingViewModel::class.java)
        // A missing argument leaves commentItem null, which setUpOldComment treats as a new
        // comment.
        viewModel.commentItem = arguments?.getSerializable(COMMENT_ITEM) as CommentItem?
        viewModel.placeId = userManager.placeId
        // Values are delivered only once viewLifecycleOwner is started, after this method has
        // assigned adapter below.
        viewModel.editList.observe(viewLifecycleOwner) {
            adapter.refresh(it)
        }
        viewModel.initDataComment()
        viewModel.getUuid()
        // Runs before the rating listener is attached, so the 0 stars of a new comment stay and
        // the submit check can spot an untouched bar.
        setUpOldComment()
        adapter = NewPhotoCommentAdapter(viewModel)
        binding.recyclerPic.layoutManager = GridLayoutManager(requireContext(), 5, RecyclerView.VERTICAL, false)
        binding.recyclerPic.adapter = adapter
        viewModel.setEditList()
        // Posted so the list is measured first. The spacing is the width left after five 50 dp
        // cells, split over four gaps, e.g. 1080 px with 150 px cells gives (1080 - 750) / 4,
        // about 82 px.
        binding.recyclerPic.post {
            val itemDecoration = GridSpacingItemDecoration(
                5, (binding.recyclerPic.measuredWidth - 5 * getPxFromDp(requireContext(), 50)) / 4, false
            )
            binding.recyclerPic.addItemDecoration(itemDecoration)
        }
        // Even a null listener makes the bar clickable, so while visible it takes taps meant for
        // the views beneath it.
        binding.progressBar.setOnClickListener(null)
        binding.addPhoto.setOnClickListener {
            // A null list counts as full (10), so the limit toast is shown instead of the chooser.
            if ((viewModel.editList.value?.size ?: 10) < 10) {
                attachImage()
            } else {
                toastItemLimit()
            }
        }

        // After this listener is attached, any drop to 0 stars is raised back to 1.
        binding.ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            if (rating==0f){
                binding.ratingBar.rating = 1f
            }
        }

        binding.submit.setOnClickListener {
            // Buttons stay disabled until a failed check or failed upload re-enables them; on
            // success the screen is popped instead.
            if (binding.ratingBar.rating !=0f){
                binding.submit.isEnabled = false
                binding.close.isEnabled = false
                binding.progressBar.visibility = View.VISIBLE
                InternetCheck(InternetCheck.Consumer {
                    // Anything other than true takes the no-connection branch.
                    if (it == true){
                        // The same list is handed to CommentItem as photos and filled later
                        // by saveCommentPhoto, so links from an earlier attempt are cleared first.
                        viewModel.photoForDatabase.clear()
                        val newUuid = UUID.randomUUID().toString()
                        val commentItem = CommentItem(
                            name = userManager.username,
                            countStars = binding.ratingBar.rating.roundToInt(),
                            date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date()),
                            content = binding.editComment.text.toString(),
                            userId = userManager.userId,
                            photos = viewModel.photoForDatabase
                        )
                        // A result of 0 from add is taken as a new comment; otherwise the existing
                        // one is updated with put, and its photos go under myUuid instead of
                        // newUuid.
                        val newComment = viewModel.add(commentItem, newUuid) == 0
                        if (!newComment) {
                            viewModel.put(commentItem)
                        }
                        // Starts right after add or put returns; collected links go into the same
                        // list that commentItem holds as photos.
                        saveCommentPhoto(newComment, newUuid, binding)
                        // Shown as soon as the uploads start, before any of them finishes.
                        context?.longToast("Отзыв отправлен на модерацию")

                    }else{
                        context?.longToast("Не удалось установить соединение")
                        binding.progressBar.visibility = View.GONE
                        binding.submit.isEnabled = true
                        binding.close.isEnabled = true
                    }
                })

            }else{
                Toast.makeText(context, "Добавьте оценку к отзыву", Toast.LENGTH_LONG).show()
            }
        }
        binding.close.setOnClickListener {
            requireActivity().onBackPressed()
        }
        return binding.root
    }

    /**
     * A new comment gets the hint and 0 stars; an existing one gets its text (or the hint if
     * empty) and its star count.
     */
    private fun setUpOldComment(){
        val oldComment = viewModel.commentItem
        if (oldComment == null){
            binding.editComment.hint="Добавить описание"
            binding.ratingBar.rating=0f
        }else{
            if (oldComment.content.isNotEmpty()){
                binding.editComment.setText(oldComment.content)
            }else{
                binding.editComment.hint = "Добавить описание"
            }
            binding.ratingBar.rating= oldComment.countStars.toFloat()
        }
    }

    /**
     * When checkPermissions returns false, the method returns without showing the chooser.
     */
    fun attachImage() {
        if (!PermissionUtils.checkPermissions(
                requireActivity(),
                permissions
            )
        ) return
        takePic()
    }

    /**
     * Only the first two entries of attachment_variants are offered, and the dialog is not shown
     * once the activity is finishing.
     */
    private fun takePic() {
        val slicedArray: Array<CharSequence> =
            requireContext().resources.getStringArray(R.array.attachment_variants)
                .take(2).toTypedArray()
        val result = AlertDialog.Builder(requireContext())
            .setTitle("Выбрать изображение")
            .setIcon(R.drawable.eye_black)
            .setItems(
                slicedArray
            ) { _, which: Int ->
                when (which) {
                    CAMERA_REQUEST -> {
                        // TakePicture writes into the URI it is given, so a new file is created
                        // first.
                        filePath = createFile()
                        takePicture.launch(filePath)
                    }
                    GALLERY_REQUEST -> imagePicker.launch("image/*")
                }
            }.create()
        if (!requireActivity().isFinishing) result.show()

    }
    /**
     * AUTHORITY must match a FileProvider declared for the app, or getUriForFile throws.
     */
    private fun createFile(): Uri {
        return FileProvider.getUriForFile(
            requireContext(), AUTHORITY, FileUtils.createFile(requireActivity())
        )
    }

    /**
     * Walks editList in order: items whose string form contains COMPARABLE_STRING are counted at
     * once, the others each start an upload. Completion runs from whichever step brings
     * countUploadPhoto to the list size: the check below when nothing needs uploading, including
     * an empty list where 0 == 0, or else the listener of the last finished upload.
     */
    internal fun saveCommentPhoto(newComment: Boolean, newUuid: String, binding: FragmentRatingBinding){
        val uploadPhotoSize = viewModel.editList.value?.size
        countUploadPhoto = 0
        viewModel.editList.value?.withIndex()?.forEach {
            // Photos already stored in Firebase are reused instead of being uploaded again
            if (it.toString().contains(COMPARABLE_STRING)){
                viewModel.photoForDatabase.add(it.value.toString())
                countUploadPhoto++
            }else{
                if (uploadPhotoSize != null) {
                    loadImageTask(
                        it.value,
                        newComment,
                        newUuid,
                        it.index,
                        uploadPhotoSize,
                        binding
                    )
                }
            }
        }

        // An edited comment keeps its photos under myUuid and a new one under newUuid, matching
        // the add or put choice made on submit.
        val targetUuid = if (newComment) newUuid else viewModel.myUuid.toString()
        if (uploadPhotoSize == countUploadPhoto){

            viewModel.commentPhotos(targetUuid)
                .onEach {

                    binding.progressBar.visibility = View.GONE
                    // popBackStack runs only while the fragment is at least started.
                    lifecycleScope.launch {
                        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                            findNavController().popBackStack()
                        }
                    }
                }
                .launchIn(lifecycleScope)
        }
    }

    /**
     * Uploads one photo and resolves to its download URL. The picture is decoded, a resized copy
     * is written by FileUtils and deleted when the upload ends, and the upload sends the
     * orientation-corrected bitmap as JPEG at quality 100 under images/ plus a random UUID, so
     * every photo gets a fresh name.
     */
    private fun loadImageTask(
        it: Uri,
        newComment: Boolean,
        newUuid: String,
        index: Int,
        uploadPhotoSize: Int,
        binding: FragmentRatingBinding
    ): Task<Uri> {
        val bitmap = requireActivity().contentResolver.openInputStream(it).use { stream ->
            BitmapFactory.decodeStream(stream)
        }

        val file = FileUtils.saveBitmapResize(bitmap, requireContext())
        val ref: StorageReference = sRef.child("images/" + UUID.randomUUID().toString())
        val baos = ByteArrayOutputStream()
        val newBitmap = modifyOrientation(bitmap, requireContext(), it)
        newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)

        val uploadTask = ref.putBytes(baos.toByteArray())
        // A failed upload rethrows its exception so the chained task fails and the listener takes
        // its failure branch; otherwise the download URL is requested.
        return uploadTask.continueWithTask { task ->
            if (!task.isSuccessful) {
                task.exception?.let { throw it }
            }
            ref.downloadUrl
        }.addOnCompleteListener { task ->
            file.delete()
            if (task.isSuccessful) {

                countUploadPhoto++
                val imgLink = task.result.toString()
                // Links are appended in completion order, which can differ from their order in
                // editList.
                viewModel.photoForDatabase.add(imgLink)
                val targetUuid = if (newComment) newUuid else viewModel.myUuid.toString()
                // E.g. three photos, one already in Firebase: the loop makes the count 1, uploads
                // raise it to 2 and 3, and only the listener reaching 3 collects commentPhotos.
                if (countUploadPhoto == uploadPhotoSize) {

                    viewModel.commentPhotos(targetUuid)
                        .onEach {

                            binding.progressBar.visibility = View.GONE
                            lifecycleScope.launch {
                                lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                                   findNavController().popBackStack()
                                }
                            }
                        }
                        .launchIn(lifecycleScope)

                }
            } else {
                // The form is re-enabled for another try; links already added stay in
                // photoForDatabase until the next submit clears it.
                context?.longToast("Не удалось загрузить фото")
                binding.progressBar.visibility = View.GONE
                binding.submit.isEnabled = true
                binding.close.isEnabled = true
            }
        }
    }

    companion object {
        private const val COMMENT_ITEM = "commentItem"
        private const val AUTHORITY = "ru.calnelor.myhomeland.fileprovider"
        /**
         * Prefix of Firebase Storage links; editList items containing it are treated as already
         * uploaded.
         */
        private const val COMPARABLE_STRING = "https://firebasestorage.googleapis.com"
    }
}
