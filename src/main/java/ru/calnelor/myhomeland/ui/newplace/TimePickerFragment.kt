/*
 * Shows a dialog with a 24-hour time picker preset to the given hour and minute, and passes the
 * chosen time to onSuccess when OK is pressed. The picker is filled in onCreateView, while the
 * buttons, width and background are set in onStart, once the dialog window exists. The API level
 * decides whether the hour/minute accessors or the deprecated currentHour/currentMinute accessors
 * are used.
 */
package ru.calnelor.myhomeland.ui.newplace

import android.graphics.drawable.InsetDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import org.threeten.bp.LocalTime

import ru.calnelor.myhomeland.databinding.TimePickerDialogBinding
import ru.calnelor.myhomeland.R

/**
 * Таймпикер
 */
class TimePickerFragment(
    val hour: Int = LocalTime.now().hour,
    val minutes: Int = LocalTime.now().minute,
    val onSuccess: (Int, Int) -> Unit = { _, _ -> }
) : DialogFragment() {

    // Inflated on first access, which happens in onCreateView, and the same instance is reused in
    // onStart.
    val binding: TimePickerDialogBinding by lazy {
        TimePickerDialogBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        initTimePicker()
        return binding.root
    }

    private fun initTimePicker() {
        binding.timePicker.setIs24HourView(true)
        // The hour and minute properties exist only from API 23 (M), so older devices use the
        // deprecated accessors.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.timePicker.hour = hour
            binding.timePicker.minute = minutes
        } else {
            @Suppress("DEPRECATION")
            binding.timePicker.currentHour = hour
            @Suppress("DEPRECATION")
            binding.timePicker.currentMinute = minutes
        }
    }

    override fun onStart() {
        super.onStart()
        // A fixed width of 300 dp in pixels, so at density 2.0 this is 600 px. The height wraps
        // the content.
        val screenWidthDp = (300 * resources.displayMetrics.density)
        dialog?.window?.setLayout(screenWidthDp.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)

        binding.close.setOnClickListener {
            dismiss()
        }

        // The close button dismisses without calling onSuccess. Only OK reports the picker's
        // current values, then closes the dialog.
        binding.ok.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                onSuccess(binding.timePicker.hour, binding.timePicker.minute)
            } else {
                @Suppress("DEPRECATION")
                onSuccess(binding.timePicker.currentHour, binding.timePicker.currentMinute)
            }
            dismiss()
        }

        // Draws background_dialog with a 16 dp inset on every side, so the dialog's background is
        // drawn with a margin around it.
        val drawable = InsetDrawable(
            ContextCompat.getDrawable(binding.root.context, R.drawable.background_dialog),
            (16 * resources.displayMetrics.density).toInt()
        )
        dialog?.window?.setBackgroundDrawable(drawable)
    }
}
