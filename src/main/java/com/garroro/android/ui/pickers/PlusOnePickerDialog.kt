/*
 * Shows an alert dialog listing the integers 0 to 12, reusing the country picker layout with its
 * search box hidden. Tapping a row only stores it in selected. OK passes that value to
 * onPlusOneSelected, and Cancel cancels the dialog.
 */
package com.garroro.android.ui.pickers

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.garroro.android.R
import com.garroro.android.setDialogImmersive
import app.databinding.SearchListBindingBase

class PlusOnePickerDialog(
    context: Context,
    current: Int?,
    private val onPlusOneSelected: (Int) -> Unit,
) : AlertDialog(context), DialogInterface.OnClickListener {

    private var selected: Int? = null

    init {
        val binding = DataBindingUtil.inflate<SearchListBindingBase>(
            LayoutInflater.from(context),
            R.layout.widget_picker_dialog_country,
            null,
            false
        )
        binding.titleText.text = context.getString(R.string.select_plus_one)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.itemsList.apply {
            this.layoutManager = layoutManager
            adapter = IntegerPickerAdapter(
                (0..12).toList(),
                current,
                { selected = it }
            )
        }
        // The search box is hidden because this fixed list of numbers has no text watcher to
        // filter it.
        binding.searchInput.visibility = View.GONE
        setView(binding.root)
        setButton(DialogInterface.BUTTON_POSITIVE, this.context.getString(android.R.string.ok), this)
        setButton(DialogInterface.BUTTON_NEGATIVE, this.context.getString(android.R.string.cancel), this)
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (which) {
            DialogInterface.BUTTON_NEGATIVE -> cancel()
            // If no row was tapped, OK reports nothing even when current was set, because selected
            // starts as null.
            DialogInterface.BUTTON_POSITIVE -> selected?.let(onPlusOneSelected)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) setDialogImmersive()
    }
}
