package com.garroro.android.ui.fragment.editor.section

import androidx.navigation.fragment.findNavController

import com.garroro.android.ui.pickers.WidgetTypePickerDialog
import com.garroro.datalayer.db.dto.WidgetType

class RegistrySettingsWidgetTypeListener(private val frag: RegistrySettingsFragment) : WidgetTypePickerDialog.WidgetTypeDialogListener {
    override fun onWidgetTypeConfirmed(type: WidgetType) {
        val navController = frag.findNavController()
        val sectionId = frag.menuSection.sectionId
        // Only the picked widget type and the section vary; the first and last arguments are fixed
        // at 0 and true for every pick.
        val direction = ActionRegistrySettingsToEditWidget(0, type.id, sectionId, true)
        navController.navigate(direction)
    }
}
