/*
 * Shows a dialog for editing one schedule entry: working hours, an optional break, and a set of
 * days numbered 0 to 6. onViewCreated fills the time fields from data, hooks each field to a time
 * picker, and builds a grid of days whose selection lives in a SelectionTracker. Save runs
 * check(). If it passes, the chosen day numbers and a ScheduleItem go to onSuccess and the dialog
 * closes; otherwise an error dialog appears.
 */
package ru.calnelor.myhomeland.ui.newplace

import android.content.Context
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StableIdKeyProvider
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.Calendar

import javax.inject.Inject

import org.threeten.bp.LocalTime

import ru.calnelor.myhomeland.App
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.custom_view.dialog.DialogMessage
import ru.calnelor.myhomeland.databinding.FragmentAddScheduleBinding
import ru.calnelor.myhomeland.di.UserManager
import ru.calnelor.myhomeland.ui.newplace.adapter.DaysAdapter
import ru.calnelor.myhomeland.ui.place.ScheduleItem
import ru.calnelor.myhomeland.utils.getWeekDay
import ru.calnelor.myhomeland.utils.sdfTime

/**
 * onSuccess receives the chosen days and the built item, data pre-fills the form, and each day in
 * disabledDays is paired with false in the adapter's list.
 */
class AddScheduleFragment(
    val onSuccess: (Pair<List<Int>, ScheduleItem>) -> Unit = {},
    val data: Pair<List<Int>, ScheduleItem>?=null,
    val disabledDays: List<Int> = listOf()
): DialogFragment() {
    // Assigned in onCreateView, so every listener and onStart rely on the view already existing.
    private lateinit var binding: FragmentAddScheduleBinding

    @Inject
    lateinit var userManager: UserManager

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (context?.applicationContext as App).appComponent.userManager().userComponent.inject(this)
        binding = FragmentAddScheduleBinding.inflate(inflater)
        return binding.root
    }

    // Each picker starts from its field's current text and writes the chosen time back into that
    // same field.
    private fun setTimeClickListeners() {
        binding.start.setOnClickListener {
            setTimePicker(binding.start, binding.start.text?.toString())
        }
        binding.end.setOnClickListener {
            setTimePicker(binding.end, binding.end.text?.toString())
        }
        binding.startBreak.setOnClickListener {
            setTimePicker(binding.startBreak, binding.startBreak.text?.toString())
        }
        binding.endBreak.setOnClickListener {
            setTimePicker(binding.endBreak, binding.endBreak.text?.toString())
        }
    }

    // Working hours are required; the break is optional but must be filled in completely and in order.
    fun check(): Boolean{
        val start = binding.start.text.toString()
        val end = binding.end.text.toString()
        val sbr = binding.startBreak.text.toString()
        val ebr = binding.endBreak.text.toString()
        var isError = false

        // after() is strict, so equal start and end pass: 09:00–09:00 is accepted, 18:00–09:00 is
        // rejected.
        if (start.isEmpty() || end.isEmpty() || getWeekDay(start).after(getWeekDay(end))) {
            isError = true;
        }

        // Filling in exactly one break field is an error; both empty means no break.
        if ((sbr.isEmpty() && ebr.isNotEmpty()) || (ebr.isEmpty() && sbr.isNotEmpty())) {
            isError = true;
        }

        if (sbr.isNotEmpty() && ebr.isNotEmpty() && getWeekDay(sbr).after(getWeekDay(ebr))) {
            isError = true;
        }

        return !isError
    }

    fun setTimePicker(field: TextView, oldValue: String? = null) {
        var hour = LocalTime.now().hour
        var minute = LocalTime.now().minute
        // oldValue is split on ":" and both parts are parsed as integers, so "09:30" gives hour 9
        // and minute 30; any other format throws.
        if (oldValue.isNullOrEmpty().not()) {
            val times = oldValue?.split(":")

            hour = times!![0].toInt()
            minute = times[1].toInt()
        }

        // The Calendar only carries the hour and minute so that sdfTime can format them into the
        // same text form that check() and setTimePicker read back.
        val newTimeFragment = TimePickerFragment(hour, minute) { hourOfDay, minute ->
            val cal = Calendar.getInstance()
            cal.set(Calendar.HOUR_OF_DAY, hourOfDay)
            cal.set(Calendar.MINUTE, minute)
            val time = sdfTime.format(cal.time)
            field.text = time
        }

        newTimeFragment.show(requireActivity().supportFragmentManager, "")
    }

    override fun onStart() {
        super.onStart()
        // The dialog takes the full width and wraps its height.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        binding.close.setOnClickListener {
            this.dismiss()
        }

        // InsetDrawable with a single value insets all four sides, here by 16dp; at density 2.0
        // that is 32 px.
        val insetLeftRight = resources.displayMetrics.density*16
        val inset = InsetDrawable(ContextCompat.getDrawable(binding.root.context,R.drawable.background_dialog),insetLeftRight.toInt())
        dialog?.window?.setBackgroundDrawable(inset)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as App).appComponent.userManager().userComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null break becomes "", which check() treats as no break and save turns back into null.
        data?.let {
            binding.start.text = it.second.start
            binding.end.text = it.second.end
            binding.startBreak.text = it.second.breakStart?:""
            binding.endBreak.text = it.second.breakEnd?:""
        }
        setTimeClickListeners()

        // The layout manager is set before setupTracker attaches the adapter and tracker.
        val numberOfColumns = calculateNoOfColumns()
        val layoutManager = GridLayoutManager(requireContext(), numberOfColumns)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.days.layoutManager = layoutManager

        setupTracker(binding.days, data?.first)

        binding.saveBtn.setOnClickListener {
            if (this.check()){
                (binding.days.adapter as? DaysAdapter)?.tracker?.selection?.map { it.toInt() }
                    ?.let { days ->
                        onSuccess(
                            Pair(
                            days,
                            ScheduleItem(
                                binding.start.text.toString(),
                                binding.end.text.toString(),
                                binding.startBreak.text.toString().ifEmpty { null },
                                binding.endBreak.text.toString().ifEmpty { null }
                            )))
                    }
                this.dismiss()
            } else {
                DialogMessage.newInstance(
                    "Неправильно заполнены поля", "Error"
                ).show(requireActivity().supportFragmentManager, "DialogTopMessage")
            }
        }
    }

    // Allows one column per 80dp of screen width, with a minimum of two. For example, 1080 px at
    // density 2.625 is about 411dp, which gives 5 columns.
    private fun calculateNoOfColumns(): Int {
        val displayMetrics = requireContext().resources.displayMetrics
        val dpWidth = displayMetrics.widthPixels / displayMetrics.density
        val noOfColumns = (dpWidth / 80).toInt()
        return if (noOfColumns < 2) 2 else noOfColumns
    }

    // Builds seven entries, one per day 0 to 6, then attaches a tracker keyed by stable ids. Both
    // pre-selection here and the save handler treat a key as equal to its day number.
    fun setupTracker(recyclerView: RecyclerView, days: List<Int>?=null) {
        val dayAdapter = DaysAdapter()
        val list = mutableListOf<Pair<Int, Boolean>>()

        recyclerView.adapter = dayAdapter

        for (i in 0..6) {
            list.add(Pair(i, disabledDays.contains(i).not()))
        }

        dayAdapter.submitList(list)

        // The adapter's SelectionPredicate decides which days can be selected.
        val tracker = SelectionTracker.Builder<Long>(
            "mySelection",
            recyclerView,
            StableIdKeyProvider(recyclerView),
            DaysAdapter.MyItemDetailsLookup(recyclerView),
            StorageStrategy.createLongStorage()
        ).withSelectionPredicate(dayAdapter.SelectionPredicate()).build()

        days?.forEach {
            tracker.select(it.toLong())
        }

        // The tracker is handed over only after pre-selection, and the save handler reads it back
        // from the adapter.
        dayAdapter.tracker = tracker
    }
}
