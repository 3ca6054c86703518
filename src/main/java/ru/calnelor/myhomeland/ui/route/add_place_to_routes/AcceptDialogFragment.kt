package ru.calnelor.myhomeland.ui.route.add_place_to_routes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.Navigation
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.databinding.DialogFragmentAcceptRouteBinding
import ru.calnelor.myhomeland.ui.route.RouteItem

/**
 * Tells that the place was added to the route, and offers to edit that route.
 */
class AcceptDialogFragment : DialogFragment() {
    private lateinit var binding: DialogFragmentAcceptRouteBinding

    private val route by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getSerializable("route") as RouteItem }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFragmentAcceptRouteBinding.inflate(inflater)
        binding.extra.text = route.name
        binding.editRoute.setOnClickListener {
            // Shown outside the navigation host, so the activity's host is asked directly.
            Navigation.findNavController(requireActivity(), R.id.content)
                .navigate(R.id.navigation_edit_route, bundleOf("id" to route.id))
            dismiss()
        }
        binding.close.setOnClickListener { dismiss() }
        return binding.root
    }

    companion object {
        /**
         * The dialog shows no picture, so image is not kept.
         */
        fun newInstance(route: RouteItem, image: String): AcceptDialogFragment =
            AcceptDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("route", route)
                }
            }
    }
}
