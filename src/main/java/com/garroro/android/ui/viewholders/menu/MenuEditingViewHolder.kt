/*
 * Binds the menu row that holds the shortcuts and the editing-mode switch, coloured from the
 * activity's secondary colour. It reads the stored editing flag from SessionPrefs to set the
 * switch and its ON/OFF label. It then hands the switch to EditingModeCheckListener, which writes
 * changes back and relabels this same row. The shortcut views report fixed menu types to the
 * listener, while the container reports the section's own type.
 */
package com.garroro.android.ui.viewholders.menu

import android.content.res.ColorStateList
import app.databinding.MenuShortcutsBinding
import app.model.Section
import com.garroro.android.R
import com.garroro.android.contrastingTextColor
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.withAlpha
import com.garroro.datalayer.enums.FontTypes
import com.garroro.datalayer.enums.MenuTypes
import java.util.Locale
import com.garroro.android.control.session.SessionPrefs

class MenuEditingViewHolder(
    val binding: MenuShortcutsBinding,
    val listener: (MenuTypes) -> Unit
) :
    MenuViewHolder(binding) {

    companion object {
        const val VIEW_TYPE = 0
    }

    override fun bind(section: Section) {
        val baseActivity = binding.sectionText.context as BaseActivity
        val stateList = ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_pressed),
                intArrayOf(android.R.attr.state_pressed)
            ), intArrayOf(
                baseActivity.guestStats.secondaryColor.withAlpha(0.7f),
                baseActivity.guestStats.secondaryColor
            )
        )
        binding.container.backgroundTintList = stateList

        val currentFont = baseActivity.guests.firstOrNull { it.type == FontTypes.NAV.type }
        if (currentFont != null) {
            binding.sectionText.setFont(currentFont)
        }
        binding.sectionText.setSectionText(section)

        // Contrast is judged against the full secondary colour, not the 70% alpha one shown while
        // the row is not pressed.
        val textColor = baseActivity.guestStats.secondaryColor.contrastingTextColor()

        binding.sectionText.setTextColor(textColor)
        binding.editingText.setTextColor(textColor)
        binding.editIcon.setColorFilter(textColor)
        binding.textView1.setTextColor(textColor)
        binding.textView2.setTextColor(textColor)
        binding.imageView2.setColorFilter(textColor)

        binding.container.setOnClickListener {
           listener(section.menuType)
        }

        // The edit icon and textView1 both report RSVP_MANAGER, and textView2 and imageView2 both
        // report ALL_SECTIONS.
        binding.editIcon.setOnClickListener {
             listener(MenuTypes.RSVP_MANAGER)
        }

        binding.textView2.setOnClickListener {
             listener(MenuTypes.ALL_SECTIONS)
        }

        binding.textView1.setOnClickListener {
             listener(MenuTypes.RSVP_MANAGER)
        }

        binding.imageView2.setOnClickListener {
            listener(MenuTypes.ALL_SECTIONS)
        }

        if (SessionPrefs.instance == null) {
            SessionPrefs.instance = SessionPrefs()
        }
        val editing = SessionPrefs.isEditing()
        // The switch is set before the new listener is attached, so on a first bind restoring the
        // stored state does not write it back.
        binding.editingSwitch.isChecked = editing
        binding.editingText.text =
            baseActivity.getString(R.string.editing_mode, baseActivity.getString(if (editing) R.string.on else R.string.off).uppercase(Locale.getDefault()))

        binding.editingSwitch.setOnCheckedChangeListener(EditingModeCheckListener(this, baseActivity))
    }
}
