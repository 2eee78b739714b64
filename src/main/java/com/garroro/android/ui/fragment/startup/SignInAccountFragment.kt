/*
 * Sign-in screen that binds its layout to itself, fills in the email from navigation arguments,
 * and hands the typed credentials to signInRequest in a main-thread coroutine. The signingIn flag
 * stops attempts from overlapping: signIn sets it, and signInRequest clears it in its finally
 * block, so it stays set for the whole network round trip. signInRequest also writes eventCount
 * with the number of events on the account. Navigation to the account screen comes from observing
 * the stored account, not from the sign-in call.
 */
package com.garroro.android.ui.fragment.startup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.garroro.android.AppConstants
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.applyCutoutTopMargin
import com.garroro.android.hideKeyboard
import com.garroro.android.ui.base.BaseStartFragment
import app.databinding.SignInAccountBaseBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import transition.SharedElementTransition as TransitionBuilder

class SignInAccountFragment : BaseStartFragment() {

    companion object {
        /**
         * Starting value of eventCount before any sign-in has counted events.
         */
        const val DEFAULT_EVENT_FLAG = 0
    }

    lateinit var binding: SignInAccountBaseBinding
    var eventCount = DEFAULT_EVENT_FLAG
    var signingIn = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_account_sign_in_only, container, false)

        binding.signInAccountFragment = this

        when (AppConstants.APP_MODE) {
            1 -> binding.imageView.visibility = View.VISIBLE
            else -> binding.imageView.visibility = View.GONE
        }

        (arguments?.let { SignInAccountFragmentArgs.fromBundle(it).email })?.also {
            binding.emailInput.setText(it)
        }

        when (AppConstants.APP_MODE) {
            2 -> binding.iconView.applyCutoutTopMargin()
        }

        val editorActionListener = SignInAccountEditorActionListener(fragment = this)

        binding.passwordInput.setOnEditorActionListener(editorActionListener)

        when (AppConstants.APP_MODE) {
            1 -> binding.dividerView.visibility = View.INVISIBLE
        }

        sharedElementEnterTransition = TransitionBuilder(requireContext()).build()
        sharedElementReturnTransition = TransitionBuilder(requireContext()).build()

        MainApp.requireInstance().database.accountsDao().observeAccount().observe(viewLifecycleOwner, {
            // Navigates once the observed account has an id above zero. A null account or an id of
            // 0 keeps this screen.
            if ((it?.id ?: 0) > 0)
                findNavController().navigate(SignInAccountFragmentDirections.actionSignInAccountFragmentToFragmentAccount())
        })

        MainApp.requireInstance().logSelectContent(R.string.event_type_open_screen_login, "sign-in-account", "User opens sign-in to account screen!")

        return binding.root
    }

    fun signIn() {
        // Repeat taps while a request is running are ignored.
        if (signingIn) return

        signingIn = true

        val password = binding.passwordInput.text.toString().trim()
        val email = binding.emailInput.text.toString().trim()

        startScreenActivity()?.also { it.hideKeyboard() }

        // Both trimmed fields must be non-empty. Otherwise a prompt is shown and the flag is
        // cleared here, because no request will run to clear it.
        if (email.isNotEmpty() && password.isNotEmpty()) {
            GlobalScope.launch(Dispatchers.Main) {
                signInRequest(email = email, password = password, fragment = this@SignInAccountFragment)
            }
        } else {
            startScreenActivity()?.also {
                it.showMessageDialog(message = getString(R.string.please_enter_account_data))
            }
            signingIn = false
        }
    }
}
