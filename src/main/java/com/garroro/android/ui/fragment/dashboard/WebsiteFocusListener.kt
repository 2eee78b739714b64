/*
 * Switches the website field between its text before the first dot, while editing, and the text
 * formatted with R.string.slug, when focus leaves.
 */
package com.garroro.android.ui.fragment.dashboard

import android.view.View
import com.garroro.android.R
import app.databinding.WebsiteSettingsBindingBase

class WebsiteFocusListener(
    private val binding: WebsiteSettingsBindingBase,
    private val fragment: AccessFragment
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // Removing websiteWatcher before setText and adding it back afterwards keeps these
        // programmatic edits from reaching the watcher.
        binding.website.removeTextChangedListener(fragment.websiteWatcher)
        // On focus, "name.example" becomes "name".
        if (hasFocus) binding.website.setText(
            binding.website.text.subSequence(
                0,
                binding.website.text.indexOf(".")
            ).toString()
        ) else binding.website.setText(
            fragment.getString(
                R.string.slug,
                binding.website.text
            )
        )
        binding.website.addTextChangedListener(fragment.websiteWatcher)
    }
}
