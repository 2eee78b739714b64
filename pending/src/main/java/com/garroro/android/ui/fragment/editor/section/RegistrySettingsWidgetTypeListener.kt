package com.garroro.android.ui.fragment.editor.section

import androidx.navigation.fragment.findNavController

import com.garroro.android.ui.pickers.WidgetTypePickerDialog
import com.garroro.datalayer.db.dto.WidgetType

class RegistrySettingsWidgetTypeListener(private val frag: RegistrySettingsFragment) : WidgetTypePickerDialog.WidgetTypeDialogListener {
    override fun onWidgetTypeConfirmed(type: WidgetType) {
        val navController = frag.findNavController()
        val sectionId = frag.menuSection.sectionId
        // Only the picked widget type and the section vary; the first and last arguments are fixed
        // at 0 and 2 for every pick.
        val direction = RegistrySettingsFragmentDirections.actionRegistrySettingsFragmentToEditWidgetFragment(0, type.id, sectionId, 2)
        navController.navigate(direction)
    }
}
