/*
 * Shows a bottom sheet for one map marker. The MarkerItem passed through newInstance arguments
 * goes to MapMarkerDescriptionViewModel, and once onStart starts the load, the view model's
 * LiveData fills the data-bound layout. Taps on the picture, name or category open place details
 * or an event dialog, depending on the marker type. The route button hands the coordinates to
 * Google Maps navigation, and the distance label is computed from the user's last position in the
 * injected UserManager. Injection in onAttach has to happen before onCreateView, which reads
 * userManager.lastPos.
 */
package ru.calnelor.myhomeland.ui.map

import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import javax.inject.Inject

import ru.calnelor.myhomeland.App
import ru.calnelor.myhomeland.CustomBottomDialogFragment
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.databinding.FragmentMapMarkerBinding
import ru.calnelor.myhomeland.di.UserManager
import ru.calnelor.myhomeland.model.MarkerItem
import ru.calnelor.myhomeland.model.MarkerType
import ru.calnelor.myhomeland.ui.event.description.EventDescriptionFragment
import ru.calnelor.myhomeland.utils.InternetCheck
import ru.calnelor.myhomeland.utils.PermissionUtils
import ru.calnelor.myhomeland.utils.format
import ru.calnelor.myhomeland.utils.getPxFromDp
import ru.calnelor.myhomeland.utils.longToast

/**
 * goNav is called just before navigating to place details and does nothing by default.
 */
class MapMarkerDescriptionFragment(val goNav : () -> Unit = {}) : CustomBottomDialogFragment() {

    private lateinit var binding: FragmentMapMarkerBinding
    @Inject
    lateinit var userManager: UserManager
    // These literals exceed the Int range, so they are stored as Long; toInt later keeps the low
    // 32 bits, which is the ARGB value the gradient takes.
    val gray = (0xffc7c7c7).toLong()
    val lightGray = (0xffeff0f5).toLong()
    private lateinit var viewModel : MapMarkerDescriptionViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        InternetCheck { internet ->
            if (internet == false) {
                context?.longToast("Не удалось установить соединение")
            }
        }
        viewModel =
            ViewModelProvider(this).get(MapMarkerDescriptionViewModel::class.java)
        // The "id" key holds the whole serialized MarkerItem, not just an id, and it must be set
        // before onStart, because initMarker reads the lateinit item.
        viewModel.item = requireArguments().getSerializable("id") as MarkerItem
        viewModel.items.observe(viewLifecycleOwner) { item  ->
            binding.viewModel = item
        }
        binding = FragmentMapMarkerBinding.inflate(inflater)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)

        // Opens the place or event details, but only when there is a connection
        val listener = View.OnClickListener {
            InternetCheck { internet ->
                if (internet == true) {
                    // Places go through the navigation graph after the sheet closes, events open
                    // as another dialog on the activity's fragment manager, and any other type
                    // does nothing.
                    if (viewModel.item.type == MarkerType.PLACE) {
                        dismiss()
                        goNav()
                        this.findNavController().navigate(R.id.placeDetailFragment)
                    }
                    else if (viewModel.item.type == MarkerType.EVENT) {
                        val dialog = EventDescriptionFragment.newInstance(viewModel.item.id)
                        dialog.show(requireActivity().supportFragmentManager, dialog.tag)
                    }
                }
                else {
                    context?.longToast("Не удалось установить соединение")
                }
            }

        }
        val radius = getPxFromDp(requireContext(), 10).toFloat()
        binding.animation.setGradientColors(
            intArrayOf(gray.toInt(),
            lightGray.toInt()), radius, radius)
        binding.image.setOnClickListener(listener)
        binding.name.setOnClickListener(listener)
        binding.category.setOnClickListener(listener)
        val results = FloatArray(1)
        // distanceBetween writes meters into results[0], so 2500 m becomes 2.5 before format and
        // is shown in kilometres.
        Location.distanceBetween(viewModel.item.latitude, viewModel.item.longitude,
            userManager.lastPos.latitude,
            userManager.lastPos.longitude,
        results)
        binding.route.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val uri = Uri.parse("google.navigation:q=" + viewModel.item.latitude + ", " + viewModel.item.longitude)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.setPackage("com.google.android.apps.maps")
                startActivity(intent)
            }
        })
        // Without location permission, the computed value is not shown and a dash placeholder is
        // used instead.
        val distance : String = if (PermissionUtils.checkLocationPermissions(requireActivity())) {
            "${format(results[0] / 1000)} км"
        } else {
            "- км"
        }
        binding.distance.text = distance
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Loading starts each time the sheet becomes visible; because the listener removes itself
        // after one result, each start issues a fresh single read.
        viewModel.initMarker()
        binding.close.setOnClickListener { dismiss() }
    }

    companion object {
        /**
         * The item is stored in the arguments Bundle, while goNav is passed only through the
         * constructor.
         */
        fun newInstance(item: MarkerItem?, goNav: () -> Unit): MapMarkerDescriptionFragment {
            val fragment = MapMarkerDescriptionFragment(goNav)
            val args = Bundle().also {
                it.putSerializable("id", item)
            }
            fragment.arguments = args
            return fragment
        }

        const val tag = "myBottomSheet"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as App).appComponent.userManager().userComponent.inject(this)
    }


}
