/*
 * Hosts a widget-type picker dialog for the location named in the arguments and fills it from
 * stored widget types. A confirmed type is forwarded to listener, and it is dropped when listener
 * is null.
 */
package com.garroro.android.ui.pickers

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.garroro.android.MainApp
import com.garroro.android.repo.WidgetTypesRepository
import com.garroro.android.ui.base.StoriesObserver
import com.garroro.datalayer.db.dto.WidgetType
import com.garroro.datalayer.enums.WidgetLocations

class WidgetPicker : DialogFragment(), WidgetTypePickerDialog.WidgetTypeDialogListener {
    override fun onWidgetTypeConfirmed(widgetType: WidgetType) {
        listener?.onWidgetTypeConfirmed(widgetType)
    }

    var listener: WidgetTypePickerDialog.WidgetTypeDialogListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = WidgetTypePickerDialog(context!!, this)

        // The "TYPE" argument must hold the name of a WidgetLocations constant. A missing value
        // fails on !!, and an unknown name makes valueOf throw.
        val type = arguments!!.getString("TYPE")!!

        val widgetLocation = WidgetLocations.valueOf(type)

        WidgetTypesRepository.loadFromNet(widgetLocation)
        // The location name is wrapped in % wildcards, and observing with this fragment as owner
        // stops updates once the fragment is destroyed.
        MainApp.requireInstance().database.widgetTypesDao()
            .observeWidgetTypesLike("%${widgetLocation.name}%")
            .observe(this, StoriesObserver(dialog, 11))

        return dialog
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
