/*
 * Builds an alert dialog that lists system time zone IDs with a search field. The filtered ID list
 * is built once in init and kept as the full list. Each keystroke filters that list and pushes
 * only the differences into the adapter. The adapter's callback records selectedTimezone, and OK
 * passes it to onSelected.
 */
package com.garroro.android.ui.pickers

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.SearchListBindingBase
import app.diff.StringListDiffCallback
import com.garroro.android.R
import com.garroro.android.setDialogImmersive
import com.garroro.android.ui.fragment.dashboard.DashboardClickListener3
import java.util.TimeZone

class TimezonePickerDialog(
    context: Context,
    val initialTimezone: String?,
    val onSelected: (String) -> Unit
) : AlertDialog(context), DialogInterface.OnClickListener {

    val adapter: TimezonePickerAdapter

    val timezones: ArrayList<String>

    var selectedTimezone: String? = null

    class TimezoneFilterWatcher(
        private val binding: SearchListBindingBase,
        private val dialog: TimezonePickerDialog
    ) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s.isNullOrEmpty()) {
                binding.clearButton.visibility = View.GONE
            } else {
                binding.clearButton.visibility = View.VISIBLE
            }

            val adapter = dialog.adapter
            // Despite its name, this is the full timezone list, so each filter starts again from
            // all IDs.
            val countries = dialog.timezones
            val text = s.toString()

            // This is a case-insensitive substring match: "york" keeps "America/New_York", and
            // empty text keeps every ID.
            val filtered = countries.filter { it.contains(text, true) }

            // The diff runs from what the adapter shows now, the previous filter result, to the
            // new one. The field is replaced before dispatch so that rebinding reads the new list.
            val diff = DiffUtil.calculateDiff(
                StringListDiffCallback(adapter.timezones, filtered)
            )

            adapter.timezones = filtered
            diff.dispatchUpdatesTo(adapter)
        }
    }

    /**
     * Under the filter below, "America/New_York" is kept, while "UTC" (no slash), "Etc/GMT+5" and
     * "US/Eastern" are dropped.
     */
    init {
        // Region-based IDs only, without the Etc and US aliases
        timezones = ArrayList(
            TimeZone.getAvailableIDs()
                .filter { it.contains("/") and !it.startsWith("Etc", true) and !it.startsWith("US/", true) })

        val inflater = LayoutInflater.from(context)
        val binding = DataBindingUtil.inflate<SearchListBindingBase>(
            inflater,
            R.layout.widget_picker_dialog_country,
            null,
            false,
            null
        )
        binding.titleText.text = context.getString(R.string.select_timezone)

        val manager = LinearLayoutManager(context)
        binding.itemsList.layoutManager = manager

        // selectedTimezone starts null and is set only through this callback, so OK reports
        // nothing unless the callback has run, even when initialTimezone was given.
        adapter = TimezonePickerAdapter(timezones, initialTimezone) {
            selectedTimezone = it
        }
        binding.itemsList.adapter = adapter

        val filterWatcher = TimezoneFilterWatcher(binding, this)
        binding.searchInput.addTextChangedListener(filterWatcher)
        binding.clearButton.setOnClickListener(DashboardClickListener3(binding, 7))

        setView(binding.root)

        setButton(DialogInterface.BUTTON_POSITIVE, getContext().getString(android.R.string.ok), this)
        setButton(DialogInterface.BUTTON_NEGATIVE, getContext().getString(android.R.string.cancel), this)
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (which) {
            // onSelected runs only with a non-null selection, and the dialog then closes through
            // AlertDialog's default button handling.
            DialogInterface.BUTTON_POSITIVE -> selectedTimezone?.let { onSelected(it) }
            DialogInterface.BUTTON_NEGATIVE -> cancel()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Immersive mode is reapplied each time the window regains focus.
        if (hasFocus) {
            setDialogImmersive()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
