/*
 * Fills in the shared travel settings screen for hotels by supplying the hotels menu type, the
 * widgets observed from the travel DAO for the current count, a network reload of hotels, and
 * navigation to the widget editor. An existing widget opens the editor with its own id and widget
 * type 0. A new widget first gets a type from a picker limited to the hotels location, then opens
 * the editor with id 0 and that type's id.
 */
package com.garroro.android.ui.fragment.editor.section

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.lifecycle.LiveData
import com.garroro.android.MainApp
import com.garroro.android.repo.HotelsRepository
import com.garroro.android.ui.pickers.WidgetPicker
import com.garroro.android.ui.pickers.WidgetTypePickerDialog
import com.garroro.datalayer.db.dto.WidgetType
import com.garroro.datalayer.db.dto.WidgetsWithGallery
import com.garroro.datalayer.enums.MenuTypes
import com.garroro.datalayer.enums.WidgetLocations

class HotelsSettingsFragment : TravelSettingsFragment() {
    override fun getMenuType(): MenuTypes =
        MenuTypes.HOTELS

    override fun openWidgetEditor(widgetId: Int) {
        val action = ActionHotelsSettingsFragmentToEditWidgetFragment(widgetId, 0, menuSection.sectionId, true)
        NavHostFragment.findNavController(this).navigate(action)
    }

    override fun refreshRepository() {
        HotelsRepository.loadFromNet()
    }

    override fun onWidgetAddClick() {
        val type = WidgetLocations.HOTELS
        val bundle = Bundle().apply {
            putString("TYPE", type.name)
        }
        val instance = WidgetPicker()
        instance.arguments = bundle
        // The listener reads menuSection only when a type is confirmed, so the editor receives the
        // section id that is current at that moment.
        instance.listener = object : WidgetTypePickerDialog.WidgetTypeDialogListener {
            override fun onWidgetTypeConfirmed(selectedWidgetType: WidgetType) {
                val controller = NavHostFragment.findNavController(this@HotelsSettingsFragment)
                val action = ActionHotelsSettingsFragmentToEditWidgetFragment(0, selectedWidgetType.id, menuSection.sectionId, true)
                controller.navigate(action)
            }
        }
        instance.show(childFragmentManager, "")
    }

    override fun getWidgetsLiveData(): LiveData<List<WidgetsWithGallery>> {
        return MainApp.requireInstance().database.travelDao().observeHotels(
            MainApp.requireInstance().count
        )
    }
}
