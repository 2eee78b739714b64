/*
 * Shows the password prompt as the hint of repeatInput while the watched text is null or empty,
 * and clears it otherwise. repeatInput is the password field that SignInEmailCoroutine reveals for
 * a registered admin.
 */
package com.garroro.android.ui.fragment.startup

import android.text.Editable
import android.text.TextWatcher
import app.databinding.SignInEmailBinding
import com.garroro.android.R

class PasswordHintWatcher : TextWatcher {

    private val binding: SignInEmailBinding
    private val fragment: SignInEmailFragment

    constructor(binding: SignInEmailBinding, fragment: SignInEmailFragment) {
        this.binding = binding
        this.fragment = fragment
    }

    override fun afterTextChanged(p0: Editable?) {
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        if (p0 == null || p0.isEmpty()) {
            // The prompt string is read from the fragment, so the fragment must be attached when
            // this runs.
            binding.repeatInput.hint = fragment.getString(R.string.enter_your_password)
        } else {
            binding.repeatInput.hint = ""
        }
    }
}
