/*
 * Shows a place's reviews in a list, with the average rating and a button that leads to writing or
 * editing the current user's review. onCreate injects dependencies through the app's user
 * component, onCreateView builds the binding, list and observers, and onViewCreated then asks the
 * view model to load comments. Each update of the view model's comments LiveData refreshes the
 * list, the rating bar, the empty-state message and the button label. The submit button checks
 * connectivity and login first, then sends logged-in users to the rating screen with their
 * existing comment, if any.
 */
package ru.calnelor.myhomeland.ui.placedetail

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.calnelor.myhomeland.App
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.databinding.FragmentPlaceDetailCommentBinding
import ru.calnelor.myhomeland.ui.auth.AuthDialogFragment
import ru.calnelor.myhomeland.ui.placedetail.adapter.CommentAdapter
import ru.calnelor.myhomeland.ui.placedetail.adapter.NewPhotoCommentAdapter
import ru.calnelor.myhomeland.utils.FileUtils
import ru.calnelor.myhomeland.utils.InternetCheck
import ru.calnelor.myhomeland.utils.longToast
import kotlin.math.roundToInt

class PlaceDetailCommentFragment : Fragment() {

    lateinit var viewModel: PlaceDetailCommentViewModel
    lateinit var binding: FragmentPlaceDetailCommentBinding
    lateinit var adapterComment: CommentAdapter
    private var adapter: NewPhotoCommentAdapter? = null
    private var countUploadPhoto = 0
    private var filePath: Uri? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        // The connectivity check only shows a toast on failure, and the rest of the setup below
        // does not wait for its result.
        InternetCheck {
            if (it == false) {
                context?.longToast("Не удалось установить соединение")
            }
        }

        // The view model is scoped to this fragment, so it survives configuration changes of the
        // fragment.
        viewModel = ViewModelProvider(this).get(PlaceDetailCommentViewModel::class.java)
        binding = FragmentPlaceDetailCommentBinding.inflate(inflater)
        binding.recyclerComment.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapterComment = CommentAdapter()
            this.adapter =  adapterComment
        }

        viewModel.getUuid()

        binding.submit.setOnClickListener {
            InternetCheck {
                if (it == true) {
                    // Users who are not logged in get the auth dialog instead of any navigation.
                    val isUserAuth = viewModel.userManager.logined
                    if (!isUserAuth) {
                        AuthDialogFragment.newInstance().show(requireActivity().supportFragmentManager,
                                "AuthFragment")
                    } else {
                        //Тупо беру первый коммент пользователя
                        val userComment =
                                viewModel.comments.value?.find { it.userID == viewModel.getUserId() }
                        // userComment is null when the list holds no comment with the user's ID,
                        // so "commentItem" is then stored as null.
                        val bundle = bundleOf()
                        bundle.putSerializable("commentItem", userComment)
                        findNavController().navigate(R.id.ratingFragment,
                                bundle)
                    }
                } else {
                    context?.longToast("Не удалось установить соединение")
                }
            }
        }

        viewModel.comments.observe(viewLifecycleOwner, { comment ->
            val userHasRating = viewModel.checkStars()
            // The list is shown reversed, so the last element of the LiveData list appears first,
            // and a mutable copy is handed to the adapter.
            adapterComment.refresh(comment.reversed().toMutableList())
            //Отображение рейтинга
            binding.ratingBar.rating = userHasRating
            // Rounds the rating to one decimal: 4.26 becomes 42.6, rounds to 43, then becomes 4.3
            // and is shown as "4.3 / 5".
            binding.textView2.text = "${(userHasRating * 10).roundToInt() / 10f} / 5"
            //Выключить кружок загрузки
            binding.progressBar.visibility = View.GONE
            //Показать сообщение "Нет отзывов"
            if (comment.isEmpty()) {
                // With no comments the numeric rating text is hidden and the empty message shown,
                // while the rating bar is still set above.
                binding.empty.visibility = View.VISIBLE
                binding.textView2.visibility = View.GONE
            } else {
                binding.empty.visibility = View.GONE
                binding.textView2.visibility = View.VISIBLE
            }

            // Runs after every update, so the button label follows whether the user's comment is
            // in the new list.
            checkUserCommentExist(viewModel)
        })

        return binding.root

    }

    /**
     * Picks the edit or write label by the same userID match used in the click handler, against
     * the comments currently held in the LiveData.
     */
    fun checkUserCommentExist(viewModel: PlaceDetailCommentViewModel) {
        val userHasComment = viewModel.comments.value?.find {
            it.userID == viewModel.getUserId()
        }
        if (userHasComment != null) {
            binding.submit.text = "Изменить отзыв"
        } else {
            binding.submit.text = "Написать отзыв"
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts after onCreateView has registered the comments observer, so results reach
        // an observer already in place.
        viewModel.initDataComment()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast needs the application context to be App, and injection runs here in onCreate,
        // before any view is built.
        val prefMngDagger =
                (context?.applicationContext as App).appComponent.userManager().userComponent
        prefMngDagger.inject(this)
    }


    private fun createFile(): Uri {
        return FileProvider.getUriForFile(
                requireContext(),
                "ru.calnelor.myhomeland.fileprovider",
                FileUtils.createFile(requireActivity())
        )
    }

    companion object {
        fun newInstance(): PlaceDetailCommentFragment {
            // The arguments bundle stays empty and the fragment reads no arguments.
            val args = Bundle()
            val fragment = PlaceDetailCommentFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
