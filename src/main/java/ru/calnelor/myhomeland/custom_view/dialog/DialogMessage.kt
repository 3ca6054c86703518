/*
 * Shows a brief message dialog near the bottom of the screen, with optional extra text and either
 * an icon picked by type or an image loaded with Glide. newInstance packs the values into
 * arguments, and setArguments copies them into fields that onCreateDialog reads to fill the
 * inflated binding. onStart styles the window, starts a Timer that moves the progress indicator
 * and schedules an automatic dismiss after duration milliseconds. Tapping the layout also
 * dismisses, and onDismiss cancels the timer.
 */
package ru.calnelor.myhomeland.custom_view.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.Window
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.bumptech.glide.Glide
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.databinding.DialogTopMessageBinding
import ru.calnelor.myhomeland.utils.getPxFromDp

class DialogMessage : DialogFragment() {
    lateinit var binding: DialogTopMessageBinding

    companion object {
        /**
         * Milliseconds before the dialog dismisses itself.
         */
        private const val duration = 4000L
        /**
         * Type values matched in onCreateDialog; Warning has no branch of its own, so it takes the
         * else branch and hides the image.
         */
        const val Success = "Success"
        const val Error = "Error"
        const val Warning = "Warning"

        fun newInstance(message: String,
                        type: String? = null,
                        extra: String? = null,
                        image: String? = null): DialogMessage {
            return DialogMessage().apply {
                arguments = Bundle().apply {
                    putString("message", message)
                    // Type is stored even when null, while extra and image are stored only when
                    // non-null; either way a missing key reads back as null in setArguments.
                    putString("type", type)

                    extra?.run { putString("extra", extra) }
                    image?.run { putString("image", image) }
                }
            }
        }
    }

    var message: String? = null
    var type: String? = null
    var extra: String? = null
    var image: String? = null

    /**
     * Keeps the bundle as the arguments, so a recreated dialog gets it back, and copies its values
     * into the fields; a null bundle leaves them unchanged.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        args?.run {
            message = getString("message")
            type = getString("type")
            extra = getString("extra")
            image = getString("image")
        }
    }

    /**
     * Adds and commits the transaction itself; if commit throws IllegalStateException, the error
     * is logged and the dialog is not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val transaction: FragmentTransaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commit()
        } catch (e: IllegalStateException) {
            Log.e(DialogMessage::class.simpleName, e.stackTraceToString())
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Binding is set here, so onStart and the helper methods depend on onCreateDialog having
        // run first.
        binding = DialogTopMessageBinding.inflate(LayoutInflater.from(context))
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
        val alert: AlertDialog = builder.setView(binding.root).create()
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding.message.text = message
        // Blank or null extra hides its view; the text is set only when extra is non-null.
        binding.extra.visibility = if (extra.isNullOrBlank()) View.GONE else View.VISIBLE
        extra?.run { binding.extra.text = extra }
        if (image == null) {
            binding.image.setImageResource(
                when (type) {
                    Success -> {
                        R.drawable.ic_success
                    }

                    Error -> {
                        R.drawable.ic_error
                    }

                    else -> {
                        // For Warning, null or any unknown type, the image view is hidden; the
                        // resource returned below is set but not seen.
                        binding.image.visibility = View.GONE
                        R.drawable.ic_error
                    }
                }
            )
        } else {
            Glide
                .with(requireContext())
                .load(image)
                .override(binding.image.width, binding.image.height)
                .centerCrop()
                .placeholder(R.color.placeholder)
                .into(binding.image)
            // Only with a loaded image: the progress indicator is attached to the image's end, and
            // both text views get a 14 dp start margin.
            changeProgressConstraints()
            changeMargin()
        }
        return alert
    }

    private fun changeMargin() {
        (binding.message.layoutParams as MarginLayoutParams).marginStart =
            getPxFromDp(requireContext(), 14)
        (binding.extra.layoutParams as MarginLayoutParams).marginStart =
            getPxFromDp(requireContext(), 14)
    }

    private fun changeProgressConstraints() {
        val set = ConstraintSet()
        set.clone(binding.layout)
        // Links the progress indicator's start to the image's end, using a margin converted from
        // -2 dp.
        set.connect(R.id.progressIndicator, ConstraintSet.START, R.id.image, ConstraintSet.END, getPxFromDp(requireContext(), -2))
        set.applyTo(binding.layout)
    }

    /**
     * Kept in a field so onDismiss can cancel it.
     */
    var timer: Timer? = null

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = getDialog()

        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        // Starts at 20 and rises by one every 40 ms tick, so after one second (25 ticks) it
        // reaches 45.
        var progress = 20

        // Advances the progress indicator while the message is shown
        timer = Timer().apply {
            this.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    binding.progressIndicator.setProgressCompat(progress, true)
                    progress++
                }
            }, 0, 40)
        }

        val wmlp: WindowManager.LayoutParams? = dialog?.window?.attributes
        wmlp?.run {
            // With bottom gravity, y lifts the window 74 dp above the bottom edge.
            y = getPxFromDp(requireContext(), 74)
        }
        dialog?.window?.attributes = wmlp

        // Dismisses after the fixed duration, even if the user never taps. The executor is shut
        // down at once: the scheduled dismiss still runs, then its thread ends.
        val dismissExecutor = Executors.newSingleThreadScheduledExecutor()
        dismissExecutor.schedule(object : Runnable {
            override fun run() {
                dismiss()
            }
        }, duration, TimeUnit.MILLISECONDS)
        dismissExecutor.shutdown()

        dialog?.run {
            // Touches outside the dialog pass to the windows behind it; together with the cleared
            // dim flag, the screen behind stays usable.
            window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        }
        binding.layout.setOnClickListener {
            dismiss()
        }

        view?.invalidate()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Stops the timer thread so progress updates end with the dialog; the null lets a later
        // onStart create a new timer.
        timer?.cancel()
        timer = null
    }
}
