/*
 * Shows or hides four editor views together when a switch flips, animating the change within
 * formLayout, and shows the fragment's save action.
 */
package com.garroro.android.ui.fragment.editor

import android.view.View
import android.widget.CompoundButton
import androidx.transition.TransitionManager
import app.databinding.EventEditorBinding

internal class SectionToggleListener(binding: EventEditorBinding, fragment: EditSubEventFragment) : CompoundButton.OnCheckedChangeListener
{
    val binding: EventEditorBinding
    val fragment: EditSubEventFragment


    init
    {
        this.binding = binding
        this.fragment = fragment
    }


    override fun onCheckedChanged(button: CompoundButton?, checked: Boolean)
    {
        TransitionManager.beginDelayedTransition(binding.formLayout, null)
        // GONE rather than INVISIBLE, so hidden views also give up their layout space.
        binding.priceText.visibility = if (checked) View.VISIBLE else View.GONE
        binding.coverImage.visibility = if (checked) View.VISIBLE else View.GONE
        binding.locationLabel.visibility = if (checked) View.VISIBLE else View.GONE
        binding.dateText.visibility = if (checked) View.VISIBLE else View.GONE
        // The save action is shown on both checking and unchecking.
        fragment.showSaveAction()
    }
}
