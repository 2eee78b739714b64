package com.garroro.android.ui.fragment.dashboard

import android.widget.Toast
import androidx.lifecycle.coroutineScope
import app.ui.AlertBuilder
import com.garroro.android.R
import kotlinx.coroutines.launch

/**
 * A listener called when the user enters the current password and confirms adding a co-admin
 * @property fragment The [CoAdminsAddFragment] showing the dialog
 * @property action The value derived from the selected spinner position
 * @property firstText the text of the email input
 * @property secondText the text of the first name input
 * @property thirdText the text of the last name input
 */
internal class PasswordConfirmListener(private val fragment: CoAdminsAddFragment,
                              private val action: Int,
                              private val firstText: String,
                              private val secondText: String,
                              private val thirdText: String
) : AlertBuilder.DialogCallbacks() {

    /**
     * An empty password shows a toast and never reaches onAddConfirmed.
     */
    override fun onInput(input: String) {

        if (input.isEmpty()) {
            fragment.activity?.let {
                Toast.makeText(it, it.getString(R.string.password_is_empty_please_enter), Toast.LENGTH_LONG).show()
            }
        } else fragment.viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Passes the texts in constructor order: email, first name, last name.
            fragment.onAddConfirmed(action, input, firstText, secondText, thirdText)
        }
    }
}
