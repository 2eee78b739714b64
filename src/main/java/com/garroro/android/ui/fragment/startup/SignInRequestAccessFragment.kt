/*
 * Sends an access request for an event to the server, with the e-mail and names from this
 * fragment's arguments and the typed message. onCreateView reads the arguments and hands the
 * keyboard action to SignInRequestAccessEditorActionListener. onEventLoaded supplies the event id
 * and slug the request needs; until it runs they stay 0 and "". requestAccess runs the call on the
 * main thread, opens the access-requested screen when the server accepts, and otherwise writes an
 * error into messageView.
 */
package com.garroro.android.ui.fragment.startup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import app.databinding.SignInRequestBaseBinding
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.hideKeyboard
import com.garroro.android.ui.base.BaseStartFragment
import com.garroro.datalayer.db.dto.MainEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Asks the event's hosts for access. The e-mail and names come as arguments from the name stage of
 * SignInEmailFragment; the typed text goes with them as the message of /guest/register. A sent
 * request opens SignInAccessRequestedFragment.
 */
class SignInRequestAccessFragment : BaseStartFragment() {

    lateinit var binding: SignInRequestBaseBinding
    private var email = ""
    private var firstName = ""
    private var lastName = ""
    private var eventId = 0
    private var eventSlug = ""
    /**
     * True while a request is in flight, so a second tap or keyboard action starts no second one.
     */
    private var isRequesting = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_in_request, container, false)
        binding.setFragment(this)
        // A missing bundle or key leaves the empty defaults.
        arguments?.let {
            email = it.getString("email") ?: ""
            firstName = it.getString("firstName") ?: ""
            lastName = it.getString("lastName") ?: ""
        }
        binding.inputField.setOnEditorActionListener(SignInRequestAccessEditorActionListener(this))
        return binding.root
    }

    override fun onEventLoaded(event: MainEvent) {
        eventId = event.id
        eventSlug = event.slug
        binding.titleView.setTxt(event.title)
    }

    fun requestAccess() {
        if (isRequesting) return
        isRequesting = true
        startScreenActivity()?.hideKeyboard()
        val message = binding.inputField.text.toString().trim()
        // Taken before the launch, so the string lookups inside the coroutine go through the
        // application context rather than the fragment's.
        val appContext = binding.inputField.context.applicationContext
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = MainApp.requireInstance().network
                    .guestRegisterAsync(eventId, email, eventSlug, firstName, lastName, message)
                // Only status 1 counts as sent; any other status shows one fixed message, not the
                // server's errors.
                if (response.status == 1) {
                    findNavController().navigate(R.id.signInAccessRequestedFragment)
                } else {
                    binding.messageView.text = appContext.getString(R.string.request_access_error)
                }
            } catch (e: Exception) {
                binding.messageView.text = appContext.getString(R.string.network_error)
            } finally {
                // Cleared on success, rejection and exception alike, so the user can send again.
                isRequesting = false
            }
        }
    }
}
