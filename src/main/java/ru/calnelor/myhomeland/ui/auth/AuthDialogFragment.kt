/*
 * Shows a dialog whose button logs the user out and opens AuthActivity. Its view model is scoped
 * to the host activity, so the logout acts on state the activity and its other fragments share.
 * While the view is created, a connectivity check starts, and a toast appears if it reports false.
 * In onStart the window fills the screen width and gets a background inset by 16dp.
 */
package ru.calnelor.myhomeland.ui.auth

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.databinding.DialogFragmentAuthBinding
import ru.calnelor.myhomeland.ui.AuthActivity
import ru.calnelor.myhomeland.ui.MainViewModel
import ru.calnelor.myhomeland.utils.InternetCheck
import ru.calnelor.myhomeland.utils.longToast

class AuthDialogFragment : DialogFragment() {
    companion object {
        const val tag = "AuthFragment"

        fun newInstance(): AuthDialogFragment {
            val args = Bundle()
            val fragment = AuthDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: DialogFragmentAuthBinding
    /**
     * activityViewModels returns the host activity's MainViewModel instance, not one owned by this
     * fragment.
     */
    val mainViewModel: MainViewModel by activityViewModels()

    @SuppressLint("CheckResult")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The check's result is not stored. Only a false result shows the toast, and if the
        // fragment has lost its context by then, nothing appears.
        InternetCheck(InternetCheck.Consumer {
            if (it == false) {
                context?.longToast("Не удалось установить соединение")
            }
        })
        binding = DialogFragmentAuthBinding.inflate(inflater)
        binding.login.setOnClickListener {
            unauthorizedProfile()
            this.dismiss()
        }
        return binding.root
    }

    private fun unauthorizedProfile() {
        // The signOut extra is put on the intent, logout runs on the shared view model, and only
        // then does AuthActivity start.
        val intent = Intent(this.requireActivity(), AuthActivity::class.java).apply {
            putExtra("signOut", true)
        }
        mainViewModel.logout()
        startActivity(intent)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val backgroundDrawable = ContextCompat.getDrawable(binding.root.context, R.drawable.background_dialog)
        // 16dp is converted to pixels, so a density of 2.0 gives a 32px inset on every side of the
        // background.
        val dividerPaddingPx = (16 * resources.displayMetrics.density).toInt()
        val dividerInsetDrawable = InsetDrawable(backgroundDrawable, dividerPaddingPx)

        dialog?.window?.setBackgroundDrawable(dividerInsetDrawable)
    }
}
