/*
 * Observes LiveData for EditSubEventFragment in one of two modes. Mode 0 takes a Section and loads
 * it into the reminder switch and notes editor. Any other mode takes a list and stores its size as
 * the fragment's visibleGuests.
 */
package com.garroro.android.ui.fragment.editor

import androidx.lifecycle.Observer
import app.databinding.EventEditorBinding
import app.model.Section

internal class LiveDataObserver(fragment: EditSubEventFragment, mode: Int) : Observer<Any?>
{
    val mode: Int
    val fragment: EditSubEventFragment


    init
    {
        this.mode = mode
        this.fragment = fragment
    }

    override fun onChanged(payload: Any?)
    {
        when (this.mode)
        {
            0 ->
            {
                val section: Section? = payload as Section?
                if (section != null)
                {
                    // A null payload is skipped entirely. The switch is checked only when enabled
                    // equals exactly 1. Its listener is attached after isChecked is set, so this
                    // initial value does not reach the new SectionCheckListener.
                    this.fragment.menuSection = section
                    val binding: EventEditorBinding = this.fragment.binding
                    binding.reminderSwitch.isChecked = section.enabled == 1
                    binding.reminderSwitch.setOnCheckedChangeListener(SectionCheckListener(this.fragment))
                    if (section.title.isNullOrEmpty())
                        // An empty or null title shows the editor's hint as real text.
                        binding.notesEditor.setText(binding.notesEditor.hint)
                    else
                        binding.notesEditor.setText(section.title)
                    binding.notesEditor.setTextChangedListener(SubEventTextWatcher(this.fragment))
                }
            }
            else ->
            {
                val list: List<*>? = payload as List<*>?
                this.fragment.visibleGuests = list?.size ?: 0
                this.fragment.updateVisibilityText()
            }
        }
    }
}
