/*
 * Shows a bottom-sheet dialog for one map marker. The marker comes in through the arguments bundle
 * and is handed to the view model, whose observed data is bound to the layout. Tapping the image,
 * name or category opens the place or event details after a connectivity check. The route button
 * returns the marker id to the target fragment. The distance to the user's last known position
 * uses the injected UserManager, which onAttach fills before onCreateView reads it.
 */
package ru.calnelor.myhomeland.ui.route.edit_route.map.description

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.google.android.gms.maps.model.LatLng

import javax.inject.Inject

import ru.calnelor.myhomeland.App
import ru.calnelor.myhomeland.CustomBottomDialogFragment
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.databinding.FragmentMapMarkerRoutesBinding
import ru.calnelor.myhomeland.di.UserManager
import ru.calnelor.myhomeland.model.MarkerItem
import ru.calnelor.myhomeland.model.MarkerType
import ru.calnelor.myhomeland.ui.event.description.EventDescriptionFragment
import ru.calnelor.myhomeland.utils.InternetCheck
import ru.calnelor.myhomeland.utils.longToast

class MapMarkerDescriptionFragment : CustomBottomDialogFragment() {

    private lateinit var viewModel: MapMarkerDescriptionViewModel
    private lateinit var binding: FragmentMapMarkerRoutesBinding
    private lateinit var listener: (LatLng) -> Unit

    @Inject
    lateinit var userManager: UserManager

    var dialogTheme = R.style.MyDialog

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only warns with a toast when there is no connection; the dialog is still built.
        InternetCheck(object : InternetCheck.Consumer {
            override fun accept(internet: Boolean?) {
                if (internet == false) {
                    context?.longToast("Не удалось установить соединение")
                }
            }
        })
        viewModel = ViewModelProvider(this).get(MapMarkerDescriptionViewModel::class.java)
        // newInstance stores the marker under this key, and the cast needs it to be non-null.
        val id = requireArguments().getSerializable(
            "id"
        ) as MarkerItem
        viewModel.item = id
        viewModel.items.observe(viewLifecycleOwner, Observer {
            binding.viewModel = it
        })
        binding = FragmentMapMarkerRoutesBinding.inflate(inflater)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // Shared by the image, name and category. With a connection, places close this dialog and
        // navigate to the place detail screen, events open their own description dialog on top,
        // and other marker types do nothing.
        val clickListener = View.OnClickListener {
            InternetCheck(object : InternetCheck.Consumer {
                override fun accept(internet: Boolean?) {
                    if (internet == true) {
                        if (viewModel.item.type == MarkerType.PLACE) {
                            dismiss()
                            findNavController().navigate(R.id.placeDetailFragment)
                        } else if (viewModel.item.type == MarkerType.EVENT) {
                            val dialog = EventDescriptionFragment.newInstance(viewModel.item.id)
                            dialog.show(requireActivity().supportFragmentManager, dialog.tag)
                        }
                    } else {
                        context?.longToast("Не удалось установить соединение")
                    }
                }
            })
        }
        binding.route.text = "Добавить в маршрут"
        binding.image.setOnClickListener(clickListener)
        binding.name.setOnClickListener(clickListener)
        binding.category.setOnClickListener(clickListener)
        val arr = floatArrayOf(0F)
        // Straight-line distance in metres from the marker to the user's last known position,
        // written into arr[0].
        Location.distanceBetween(
            viewModel.item.latitude,
            viewModel.item.longitude,
            userManager.lastPos.latitude,
            userManager.lastPos.longitude,
            arr
        )
        binding.route.setOnClickListener {
            val bundle = bundleOf()
            bundle.putString("id", viewModel.item.id)
            val intent = Intent().putExtras(bundle)
            // The id travels back as an Intent extra with RESULT_OK, so the caller must set a
            // target fragment before showing this dialog.
            targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)

            dialog?.dismiss()
        }
        // The distance is truncated to whole kilometres, so 850 m shows "0 км" and 2700 m shows "2
        // км".
        binding.distance.text = "${(arr[0] / 1000).toInt()} км"
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so initMarker is called again whenever the dialog becomes visible.
        viewModel.initMarker()
        binding.close.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Injection from the user component happens here because onAttach runs before onCreateView,
     * where userManager.lastPos is read.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ((context.applicationContext) as App).appComponent.userManager().userComponent.inject(this)
    }

    companion object {
        fun newInstance(
            item: MarkerItem?,
            listener: (LatLng) -> Unit
        ): MapMarkerDescriptionFragment {
            val f = MapMarkerDescriptionFragment()
            val args = Bundle()
            args.putSerializable(
                "id",
                item
            )
            f.arguments = args
            f.listener = listener
            return f
        }

        const val tag = "myBottomSheet"
    }
}
