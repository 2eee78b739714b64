/*
 * Builds an alert dialog that lets the user search for and pick one US state. The adapter starts
 * with the empty states list. While the dialog is started, a coroutine collects the stored states
 * and, on the main thread, replaces both states and the adapter contents. The text watcher filters
 * states on each keystroke, the adapter's callback records selectedState, and OK hands that state
 * to the listener.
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
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.SearchListBindingBase
import app.model.USState
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.repo.StatesRefresher
import com.garroro.android.setDialogImmersive
import com.garroro.android.ui.fragment.dashboard.ActionClickDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StatePickerDialog(
    context: Context,
    filterText: String?,
    val listener: OnStateSelectedListener?
) : AlertDialog(context), DialogInterface.OnClickListener {

    val adapter: StatePickerAdapter

    var states: List<USState> = listOf()

    var selectedState: USState? = null

    private var statesJob: Job? = null

    /**
     * Filters against dialog.states, the full list, rather than what the adapter currently shows,
     * so deleting characters widens the results again.
     */
    class StateFilterWatcher(
        private val binding: SearchListBindingBase,
        private val dialog: StatePickerDialog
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
            val countries = dialog.states
            val text = s.toString()

            // Matching is a case-insensitive substring test on either name, so "new" keeps a state
            // whose longName is "New York". Empty text keeps every state.
            val filtered = countries.filter {
                it.shortName.contains(text, true) or it.longName.contains(text, true)
            }

            adapter.setStates(filtered)
        }
    }

    init {
        val inflater = LayoutInflater.from(context)

        val binding = DataBindingUtil.inflate<SearchListBindingBase>(
            inflater,
            R.layout.widget_picker_dialog_country,
            null,
            false,
            null
        )
        binding.titleText.text = context.getString(R.string.select_state)

        val manager = LinearLayoutManager(context)
        binding.itemsList.layoutManager = manager

        // The adapter starts empty and is filled by the database flow while the dialog is shown.
        adapter = StatePickerAdapter(states, filterText) {
            // selectedState is only ever set here, so OK reports nothing until a row has been
            // chosen.
            selectedState = it
        }

        StatesRefresher.refreshIfStale()

        binding.itemsList.adapter = adapter

        val filterWatcher = StateFilterWatcher(binding, this)
        binding.searchInput.addTextChangedListener(filterWatcher)
        binding.clearButton.setOnClickListener(ActionClickDispatcher(binding, 10))

        setView(binding.root)

        setButton(DialogInterface.BUTTON_POSITIVE, getContext().getString(android.R.string.ok), this)
        setButton(DialogInterface.BUTTON_NEGATIVE, getContext().getString(android.R.string.cancel), this)
    }

    /**
     * OK reports the selection only when one exists and then lets the dialog close through the
     * default button handling. Cancel calls cancel().
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> {
                selectedState?.let {
                    listener?.onStateSelected(it)
                }
            }
            DialogInterface.BUTTON_NEGATIVE -> cancel()
        }
    }

    override fun onStart() {
        super.onStart()
        // Collect the stored states off the main thread and show each update on the main thread
        statesJob?.cancel()
        // GlobalScope ties the job to no lifecycle, so the cancel in onStop is what ends the
        // collection.
        statesJob = GlobalScope.launch(Dispatchers.IO) {
            MainApp.requireInstance().database.statesDao()
                .observeStates()
                .collect(object : FlowCollector<List<USState>> {
                    override suspend fun emit(value: List<USState>) {
                        withContext(Dispatchers.Main) {
                            // Each emission replaces the adapter contents with the unfiltered
                            // list, whatever is typed in the search field.
                            states = value
                            adapter.setStates(states)
                        }
                    }
                })
        }
    }

    /**
     * Cancelling before super.onStop stops adapter updates while the dialog is not visible, and
     * the reference is dropped so the cancelled job is not kept.
     */
    override fun onStop() {
        statesJob?.cancel()
        statesJob = null
        super.onStop()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // setDialogImmersive is reapplied every time the window regains focus, not when it loses
        // focus.
        if (hasFocus) {
            setDialogImmersive()
        }
    }

    interface OnStateSelectedListener {
        fun onStateSelected(state: USState)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
