/*
 * Shows one event's details in a bottom sheet that opens at full height, keyed by the "id" string
 * that either newInstance stores in the arguments. Once the view exists, a realtime listener on
 * eventsDescrip/<id> hands each snapshot to the view model, and the binding, image, place click
 * and margin are then rebuilt from the held item. Injection happens in onCreateView, so it
 * precedes initData. onDestroyView removes the listener by rebuilding the same path, so the id
 * argument must stay unchanged while the view lives.
 */
package ru.calnelor.myhomeland.ui.event.description

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.squareup.picasso.Picasso
import javax.inject.Inject
import ru.calnelor.myhomeland.App
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.RoundedTransformation
import ru.calnelor.myhomeland.databinding.FragmentEventDescriptionBinding
import ru.calnelor.myhomeland.di.UserManager
import ru.calnelor.myhomeland.model.EventDescripItem
import ru.calnelor.myhomeland.model.EventItem
import ru.calnelor.myhomeland.utils.InternetCheck
import ru.calnelor.myhomeland.utils.ScrollWindowUtils

class EventDescriptionFragment : BottomSheetDialogFragment() {
    private lateinit var eventDescriptionViewModel: EventDescriptionViewModel
    private lateinit var binding: FragmentEventDescriptionBinding

    @Inject
    lateinit var database: DatabaseReference

    @Inject
    lateinit var userManager: UserManager

    /**
     * Kept so onDestroyView can detach exactly this listener; null while none is attached.
     */
    private var eventListener: ValueEventListener? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Only warns: the consumer shows a toast on false, nothing on true or null, and the view
        // is built and the listener attached either way.
        InternetCheck(object : InternetCheck.Consumer {
            override fun accept(internet: Boolean?) {
                if (internet == false)
                    Toast.makeText(
                        context,
                        "Не удалось установить соединение",
                        Toast.LENGTH_LONG
                    ).show()
            }
        })

        // The view model must exist before the second inject call, which fills the userManager
        // that loadData writes to on every snapshot.
        eventDescriptionViewModel =
            ViewModelProvider(this).get(EventDescriptionViewModel::class.java)
        (context?.applicationContext as App).appComponent.userManager().userComponent.inject(this)
        (context?.applicationContext as App).appComponent.userManager().userComponent.inject(
            eventDescriptionViewModel
        )

        binding = FragmentEventDescriptionBinding.inflate(inflater)
        binding.close.setOnClickListener {
            dialog?.dismiss()
        }
        return binding.root
    }

    private fun initData() {
        // A missing id argument becomes the text "null" through toString, and that text is then
        // used as the child key.
        eventListener = database.child("eventsDescrip").child(arguments?.getString("id").toString())
            .addValueEventListener(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    val db = dataSnapshot.getValue(EventDescripItem::class.java)
                    if (db != null) {
                        eventDescriptionViewModel.loadData(db)
                        initView()
                        // These defaults are written after initView has run, so its margin check
                        // still sees the original nulls; they change the held object in place
                        // without posting a new LiveData value.
                        if (eventDescriptionViewModel.itemEvent.value?.timeEnd == null) eventDescriptionViewModel.itemEvent.value?.timeEnd =
                            "23:59"
                        if (eventDescriptionViewModel.itemEvent.value?.timeStart == null) eventDescriptionViewModel.itemEvent.value?.timeStart =
                            "00:01"
                    } else {
                        // A null value means nothing is stored at this path, which also covers
                        // removal while the sheet is open, since the listener keeps firing.
                        Toast.makeText(context, "Событие удалено", Toast.LENGTH_LONG).show()
                    }
                }

                override fun onCancelled(databaseError: DatabaseError) {
                    Toast.makeText(context, "Не удалось загрузить событие", Toast.LENGTH_LONG).show()
                }
            })
    }

    private fun initView() {
        // Runs on every data change, so the model, image and place click listener are all replaced
        // each time.
        binding.model = eventDescriptionViewModel.itemEvent.value
        binding.invalidateAll()
        val img = Picasso.get()
            .load(eventDescriptionViewModel.itemEvent.value?.image)
            .transform(RoundedTransformation(20, 0)).fit()
            .centerInside()
        img.into(binding.image)

        binding.place.setOnClickListener {
            InternetCheck(object : InternetCheck.Consumer {
                override fun accept(internet: Boolean?) {
                    // Navigates only on a confirmed connection; false or null shows the toast
                    // instead.
                    if (internet == true) findNavController().navigate(R.id.placeDetailFragment)
                    else Toast.makeText(
                        context,
                        "Не удалось установить соединение",
                        Toast.LENGTH_LONG
                    ).show()
                }
            })
        }
        // Less space above the info block when the event has no end date/time
        val params = binding.info.layoutParams as ViewGroup.MarginLayoutParams
        // For example, at a display density of 2, 36dp gives 72 px and 4dp gives 8 px; toInt drops
        // any fraction.
        params.topMargin =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                if (eventDescriptionViewModel.itemEvent.value?.dateEnd == null && eventDescriptionViewModel.itemEvent.value?.timeEnd == null)
                    4f
                else 36f,
                resources.displayMetrics
            ).toInt()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    override fun onDestroyView() {
        // Removal has to use the same reference path as initData; clearing the field afterwards
        // lets a re-created view attach a fresh listener.
        eventListener?.let {
            database.child("eventsDescrip").child(arguments?.getString("id").toString())
                .removeEventListener(it)
        }
        eventListener = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Both factories store only the id under "id", the key that initData and onDestroyView
         * read.
         */
        fun newInstance(eventItem: EventItem): EventDescriptionFragment {
            val eventDescriptionFragment = EventDescriptionFragment()
            val arg = Bundle()
            arg.putString("id", eventItem.id)
            eventDescriptionFragment.arguments = arg
            return eventDescriptionFragment
        }

        fun newInstance(id: String): EventDescriptionFragment {
            val eventDescriptionFragment = EventDescriptionFragment()
            val arg = Bundle()
            arg.putString("id", id)
            eventDescriptionFragment.arguments = arg
            return eventDescriptionFragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Full height is applied on show, once the sheet's views exist; the cast holds because the
        // superclass builds a BottomSheetDialog.
        dialog.setOnShowListener { dialog1: DialogInterface ->
            val bottomSheetDialog =
                dialog1 as BottomSheetDialog
            ScrollWindowUtils.setupFullHeight(
                requireContext(),
                bottomSheetDialog
            )
        }
        return dialog
    }
}
