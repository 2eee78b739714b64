/*
 * Keeps the email field's hint in step with its text and, on every edit, hides again the name,
 * password and footer views that SignInEmailCoroutine reveals after an email check. The hiding is
 * animated within the form. Only onTextChanged does any work.
 */
package com.garroro.android.ui.fragment.startup

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.databinding.SignInEmailBinding
import com.garroro.android.R

class EmailFieldWatcher : TextWatcher {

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
            // A null or empty text counts as empty and brings the email prompt back.
            binding.emailInput.hint = fragment.getString(R.string.enter_your_email)
        } else {
            binding.emailInput.hint = ""
        }
        // editing the email hides the name and password fields again
        val transition = AutoTransition()
        // The transition targets only emailInput, so only that view's move is animated while the
        // other views collapse.
        transition.addTarget(fragment.binding.emailInput)
        // This has to run before the visibility changes so that it captures the layout before they
        // happen.
        TransitionManager.beginDelayedTransition(fragment.binding.form, transition)
        // GONE frees the views' space, so the form shrinks back to the email row.
        fragment.binding.confirmInput.visibility = View.GONE
        fragment.binding.passwordUnderline.visibility = View.GONE
        fragment.binding.passwordInput.visibility = View.GONE
        fragment.binding.passwordDivider.visibility = View.GONE
        fragment.binding.footerDivider.visibility = View.GONE
        fragment.binding.repeatInput.visibility = View.GONE
        fragment.binding.togglePassword.visibility = View.GONE
        fragment.binding.footer.visibility = View.GONE
    }
}
