/*
 * Shows widget types in a list inside an AlertDialog with OK and Cancel buttons, and reports the
 * confirmed choice. A row tap reaches the adapter's selection listener, which only stores the type
 * in selectedWidgetType. OK passes that stored value to the dialog listener, and Cancel cancels.
 * The adapter starts with an empty list.
 */
package com.garroro.android.ui.pickers

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.SearchListBindingBase
import com.garroro.android.R
import com.garroro.android.setDialogImmersive
import com.garroro.datalayer.db.dto.WidgetType

class WidgetTypePickerDialog(
    context: Context,
    val listener: WidgetTypeDialogListener?
) : AlertDialog(context), DialogInterface.OnClickListener {

    interface WidgetTypeDialogListener {
        fun onWidgetTypeConfirmed(widgetType: WidgetType)
    }

    /**
     * The listener is created before selectedWidgetType is declared, but it only writes that field
     * on a later tap, so the declaration order does no harm.
     */
    val adapter = WidgetTypePickerAdapter(emptyList(), listener = object : WidgetTypePickerAdapter.WidgetTypeSelectionListener {
        override fun onWidgetTypeSelected(widgetType: WidgetType) {
            selectedWidgetType = widgetType
        }
    })
    var selectedWidgetType: WidgetType? = null

    init {
        val binding = DataBindingUtil.inflate<SearchListBindingBase>(
            LayoutInflater.from(context),
            R.layout.widget_picker_dialog_country,
            null,
            false
        )
        binding.titleText.text = context.getString(R.string.select_widget_type)
        // The search-list layout's clear button and search field are hidden because this picker
        // does no filtering.
        binding.clearButton.visibility = View.GONE
        binding.searchInput.visibility = View.GONE

        val layoutManager = LinearLayoutManager(context)
        binding.itemsList.layoutManager = layoutManager
        binding.itemsList.adapter = adapter

        setView(binding.root)
        // Both buttons route to this dialog's onClick, and AlertDialog dismisses itself after a
        // button's handler runs.
        setButton(DialogInterface.BUTTON_POSITIVE, this.context.getString(android.R.string.ok), this)
        setButton(DialogInterface.BUTTON_NEGATIVE, this.context.getString(android.R.string.cancel), this)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // setDialogImmersive is called again each time the window regains focus.
        if (hasFocus) setDialogImmersive()
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (which) {
            DialogInterface.BUTTON_NEGATIVE -> cancel()
            // If no row was tapped, selectedWidgetType is null and OK closes the dialog without
            // notifying anyone; a null listener is skipped the same way.
            DialogInterface.BUTTON_POSITIVE -> selectedWidgetType?.let { listener?.onWidgetTypeConfirmed(it) }
        }
    }
}
