/*
 * Shows a dialog where the user names a new route that will start with one place, and saves it.
 * The place and the list of existing route names come from the arguments bundle filled by
 * newInstance, and the view model is built from that place. Typing in the name field turns the
 * save button on or off. A save click hands createNewRoute to checkInternet. createNewRoute checks
 * the name and then has the view model store the route and add the place, calls the addPlace
 * callback and dismisses.
 */
package ru.calnelor.myhomeland.ui.route.add_place_to_routes

import android.app.Activity
import android.content.Context
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.custom_view.dialog.DialogMessage
import ru.calnelor.myhomeland.databinding.DialogFragmentNewRouteBinding
import ru.calnelor.myhomeland.model.PlaceItem
import ru.calnelor.myhomeland.ui.route.RouteItem
import ru.calnelor.myhomeland.utils.InternetCheck
import ru.calnelor.myhomeland.utils.checkInternet
import ru.calnelor.myhomeland.utils.longToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

class NewRouteDialogFragment(private val addPlace: () -> Unit) : DialogFragment() {
    /**
     * Android recreates fragments through this no-argument constructor, so after recreation
     * addPlace is an empty lambda and does nothing.
     */
    constructor() : this({})

    private lateinit var binding: DialogFragmentNewRouteBinding

    /**
     * Read on first access from the "place" key, so arguments must be set before this is touched;
     * requireArguments throws when there is no bundle.
     */
    internal val placeItem by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getSerializable("place") as PlaceItem }
    /**
     * May be null if newInstance received null or the key is absent.
     */
    private val routesName by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getStringArrayList("routesName") }

    /**
     * Ignores modelClass and always builds AddPlaceToRouteViewModel with the application and the
     * place, using an unchecked cast to T.
     */
    private val viewModelFactory: () -> ViewModelProvider.Factory = {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                AddPlaceToRouteViewModel(requireActivity().application, placeItem) as T
        }
    }

    private val viewModel: AddPlaceToRouteViewModel by viewModels(factoryProducer = viewModelFactory)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The toast appears only when the callback gives false; a null result shows nothing.
        InternetCheck { isConnected ->
            if (isConnected == false) context?.longToast("Не удалось установить соединение")
        }
        binding = DialogFragmentNewRouteBinding.inflate(inflater)

        binding.name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Empty or null text disables save and greys it out, so a blank name cannot be
                // submitted.
                if (s.isNullOrEmpty()) {
                    binding.save.isEnabled = false
                    binding.save.setTextColor(ContextCompat.getColor(requireContext(), R.color.grayClear))
                    binding.save.setBackgroundResource(R.drawable.frame_background)
                } else {
                    binding.save.isEnabled = true
                    binding.save.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                    binding.save.setBackgroundResource(R.drawable.background_blue_radius_small)
                }
            }
        })

        binding.save.setOnClickListener { checkInternet(requireContext()) { createNewRoute() } }

        return binding.root
    }

    internal fun createNewRoute() {
        // The route is fully built before validation, so a rejected name simply discards it.
        val routeItem = RouteItem()
        routeItem.id = UUID.randomUUID().toString()
        routeItem.places = listOf(placeItem.id)
        routeItem.name = binding.name.text.toString()
        // Formats the current moment with the device's default time zone and locale, for example
        // 05/03/2024, 14:07.
        routeItem.creationDate = SimpleDateFormat("dd/MM/yyyy, HH:mm")
            .format(Date())
            .toString()

        // Names shorter than four characters are rejected first, so a three-letter name like "Дом"
        // never reaches the duplicate check.
        if (binding.name.text.toString().length < 4) {
            DialogMessage.newInstance("Короткое название", "Error")
                .show(requireFragmentManager(), "DialogTopMessage")
        } else if (routesName?.contains(binding.name.text.toString()) == false) {
            viewModel.saveNewRoute(routeItem)
            viewModel.addToRoutes(placeItem.id)
            addPlace()
            // The keyboard is hidden before dismiss, while the view still has a window token.
            view?.let { hideKeyboard(it) }
            dismiss()
            // Shown on the activity's fragment manager because this dialog has just been
            // dismissed.
            DialogMessage.newInstance(
                "Маршрут создан!", "Success",
                "Вы можете добавить в него новые места"
            )
                .show(requireActivity().supportFragmentManager, "DialogTopMessage")
        } else {
            DialogMessage.newInstance("Маршрут с таким названием уже есть", "Error")
                .show(requireFragmentManager(), "DialogTopMessage")
        }
    }

    private fun hideKeyboard(view: View) {
        val imm: InputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // Stretches the dialog to full screen width, while its height follows the content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Converts 16 dp to pixels for the inset; at density 2.0 this gives 32 px on each side.
        val backgroundDrawable = InsetDrawable(
            ContextCompat.getDrawable(binding.root.context, R.drawable.background_dialog),
            (16 * resources.displayMetrics.density).toInt()
        )
        dialog?.window?.setBackgroundDrawable(backgroundDrawable)
    }


    private fun getWindowHeight(context: Context): Int {
        val displayMetrics = DisplayMetrics()
        // The cast throws ClassCastException unless the context is an Activity.
        val windowManager = (context as Activity).windowManager

        windowManager.getDefaultDisplay().getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    companion object {
        /**
         * Puts the values under the same keys that the lazy properties read back.
         */
        fun newInstance(
            place: PlaceItem,
            routesName: ArrayList<String>?,
            addPlace: () -> Unit
        ): NewRouteDialogFragment =
            NewRouteDialogFragment(addPlace).apply {
                arguments = Bundle().apply {
                    putSerializable("place", place)
                    putStringArrayList("routesName", routesName)
                }
            }
    }
}
