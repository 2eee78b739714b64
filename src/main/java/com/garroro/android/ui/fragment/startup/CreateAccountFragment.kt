package com.garroro.android.ui.fragment.startup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import app.databinding.CreateAccountFragmentBinding
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.hideKeyboard
import com.garroro.android.ui.activity.StartScreenActivity
import com.garroro.android.ui.base.BaseStartFragment
import com.garroro.android.util.ErrorFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Account creation screen (fragment_create_account). Its binding swaps to the login constraints of
 * fragment_create_account_login and back, flipping isLoginMode. In create mode the submit text
 * registers a new account with its first event; in login mode, and after a registration, it
 * opens the sign-in screen with the email filled in.
 */
class CreateAccountFragment : BaseStartFragment() {

    lateinit var binding: CreateAccountFragmentBinding

    /** True while the login constraints are shown; the binding's login label flips it. */
    var isLoginMode = false

    /** True while a registration request runs, so repeated taps start no second one. */
    private var registering = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_account, container, false)
        binding.setFragment(this)

        return binding.root
    }

    fun signIn() {
        val email = binding.email.text.toString().trim()

        startScreenActivity()?.hideKeyboard()

        if (isLoginMode) {
            openSignIn(email)
            return
        }

        if (registering) return

        val password = binding.password.text.toString().trim()
        val firstName = binding.firstName.text.toString().trim()
        val lastName = binding.lastName.text.toString().trim()
        val eventName = binding.eventName.text.toString().trim()

        // Every field must be non-empty after trimming.
        if (email.isEmpty() || password.isEmpty() || firstName.isEmpty() || lastName.isEmpty() || eventName.isEmpty()) {
            startScreenActivity()?.showMessageDialog(getString(R.string.please_enter_account_data))
            return
        }

        registering = true
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = MainApp.requireInstance().network.userRegisterAsync2(
                    firstName, lastName, email, password, eventName, null, null, null
                )
                if (response.isSucceed()) {
                    openSignIn(email)
                } else {
                    startScreenActivity()?.showMessageDialog(ErrorFormatter.format(response.errors))
                }
            } catch (e: Exception) {
                startScreenActivity()?.let { StartScreenActivity.showNetworkError(it) }
            } finally {
                registering = false
            }
        }
    }

    private fun openSignIn(email: String) {
        findNavController().navigate(
            R.id.action_createAccountFragment_to_signInAccountFragment,
            Bundle().apply { putString("email", email) }
        )
    }

    // The base binding's field names do not follow the layout; these name each input by the id of
    // the view in its slot (email 12, event_name 6, first_name 8, last_name 10, password 14).
    private val CreateAccountFragmentBinding.email: EditText
        get() = emailInput
    private val CreateAccountFragmentBinding.eventName: EditText
        get() = passwordInput
    private val CreateAccountFragmentBinding.firstName: EditText
        get() = nameInput
    private val CreateAccountFragmentBinding.lastName: EditText
        get() = confirmInput
    private val CreateAccountFragmentBinding.password: EditText
        get() = usernameInput
}
