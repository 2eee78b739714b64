/*
 * Shows a sub-event's RSVP widgets so the user can open one for editing, drag them into a new
 * order or remove them, and then saves those changes to the server. onCreateView reads the
 * required subEventId argument, connects a StorySettingsAdapter to an ItemTouchHelper for
 * dragging, and observes the sub-event from the local database. Adapter callbacks store the
 * reordered list in widgets and collect removed items in removedWidgets. onSaveClick sends those
 * changes as parallel requests, waits for all of them, and then either finishes or shows a network
 * error depending on the shared saveSucceeded flag.
 */
package com.garroro.android.ui.fragment.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.TwoTextListBinding
import app.model.RsvpWidget
import app.ui.AlertBuilder
import app.ui.adapter.ItemTouchCallback
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.applyCutoutTopMargin
import com.garroro.android.repo.SubEventsRepository
import com.garroro.android.repo.UsersRepository
import com.garroro.android.ui.adapter.editor.StorySettingsAdapter
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.fragment.dashboard.ActionClickDispatcher
import com.garroro.android.ui.fragment.dashboard.ClickRouter
import com.garroro.android.ui.fragment.dashboard.FragmentObserver
import com.garroro.android.ui.pickers.WidgetTypePickerDialog
import com.garroro.android.ui.viewholders.EditorItemViewHolder2
import com.garroro.android.ui.viewmodels.GuestViewModel
import com.garroro.datalayer.db.dto.WidgetType
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EditSubEventRSVPFragments : BaseFragment() {

    companion object {
        /**
         * Sent as typeId when an existing widget is opened from the list, whereas the type picker
         * sends the id of the type the user chose.
         */
        const val DEFAULT_STATE = 0
    }

    override fun getToolbarBackground(): Int? {
        return ContextCompat.getColor(context!!, R.color.rsvp_background)
    }

    override fun isPlusOneFragment(): Boolean {
        return true
    }

    lateinit var binding: TwoTextListBinding
    private var subEventId: Int = 0
    private lateinit var touchHelper: ItemTouchHelper

    /**
     * Navigates to the same editor destination as a list click, but it passes the fragment's
     * subEventId under the widgetId key and the confirmed type's id as typeId.
     */
    class WidgetTypeListener internal constructor(private val fragment: EditSubEventRSVPFragments) :
        WidgetTypePickerDialog.WidgetTypeDialogListener {
        override fun onWidgetTypeConfirmed(type: WidgetType) {
            fragment.findNavController().navigate(
                R.id.action_editSubEventRSVPFragments_to_editRSVPFragment,
                bundleOf("widgetId" to fragment.subEventId, "typeId" to type.id)
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_event_rsvp, container, false)
        arguments?.let {
            // The class loader is set before any value is read. A missing subEventId throws, but a
            // null arguments bundle leaves subEventId at 0.
            it.classLoader = EditSubEventRSVPFragmentsArgs::class.java.classLoader
            if (!it.containsKey("subEventId")) {
                throw IllegalArgumentException("Required argument \"subEventId\" is missing and does not have an android:defaultValue")
            }
            subEventId = it.getInt("subEventId")
        }
        super.onCreateView(inflater, container, savedInstanceState)

        binding.secondText.applyCutoutTopMargin()
        val lm = LinearLayoutManager(context)
        binding.list.layoutManager = lm
        // The adapter starts with an empty list, and its callbacks are the only place that fill
        // widgets and removedWidgets.
        val adapter = StorySettingsAdapter((ArrayList<RsvpWidget>()), object :
            StorySettingsAdapter.WidgetAdapterListener {
            override fun onWidgetClick(widget: RsvpWidget) {
                findNavController().navigate(
                    R.id.action_editSubEventRSVPFragments_to_editRSVPFragment,
                    bundleOf(
                        "widgetId" to widget.widget!!.id,
                        "typeId" to DEFAULT_STATE
                    )
                )
            }

            // Stores the whole list in its new order, not only the moved item, so a save sends a
            // position for every widget.
            override fun onWidgetsReordered(widgets: List<RsvpWidget>) {
                this@EditSubEventRSVPFragments.widgets = widgets
                showSaveAction()
            }

            // Only the widget is kept; position is not needed because deletes are sent by widget
            // id.
            override fun onWidgetRemoved(widget: RsvpWidget, position: Int) {
                removedWidgets.add(widget)
            }

            override fun onHolderClick(holder: EditorItemViewHolder2) {
                // touchHelper is lateinit and is assigned a few lines below, so this callback
                // depends on the helper being created before any holder click.
                touchHelper.startDrag(holder)
            }

        })
        binding.list.adapter = adapter
        // The callback wraps the adapter, which is why the helper can only be built after the
        // adapter exists.
        touchHelper = ItemTouchHelper(ItemTouchCallback(adapter))
        touchHelper.attachToRecyclerView(binding.list)

        val model = ViewModelProvider(this).get(GuestViewModel::class.java)

        // The observer is tied to viewLifecycleOwner, so it stops receiving updates once this
        // fragment's view is destroyed.
        MainApp.requireInstance().database.subEventsDao().getSubEvent(subEventId).observe(viewLifecycleOwner, FragmentObserver(this, 4))
        binding.firstText.setOnClickListener(ActionClickDispatcher(this, 6))

        MainApp.requireInstance().logSelectContent(
            R.string.event_type_open_screen_content_edit, "editor-item-rsvp-widget",
            "User opens rsvp widget editor screen!"
        )
        return binding.root
    }

    override fun getActionClickListener(): View.OnClickListener? {
        return ClickRouter(this, 7)
    }

    fun onSaveClick() {
        val mainEvent = baseActivity?.mainEvent
        if (mainEvent != null && !mainEvent.isReadOnly) {
            // The flag is reset on every attempt so that a failure from an earlier save does not
            // carry over. The requests can only clear it.
            saveSucceeded = true
            baseActivity?.showProgress()
            // Runs on the main dispatcher so the progress and dialog calls touch the UI on the
            // main thread, while the requests themselves run on IO.
            GlobalScope.launch(Dispatchers.Main) {

                val deferred = mutableListOf<Deferred<Unit>>()
                // Each modify request starts as soon as it is created, and the 50 ms delay
                // staggers the starts. With three widgets, sending begins at 0, 50 and 100 ms,
                // followed by a final 50 ms wait. If nothing was reordered, widgets is empty and
                // only deletes are sent.
                for ((position, widget) in widgets.withIndex()) {
                    deferred.add(sendModifyAsync(widget, position))
                    // Stagger the reorder requests
                    delay(50)
                }
                for (widget in removedWidgets) {
                    deferred.add(sendRemoveAsync(widget))
                }
                // Both helpers catch exceptions inside their async block, so await returns
                // normally here and failures are reported only through saveSucceeded.
                for (def in deferred) {
                    def.await()
                }
                SubEventsRepository.loadFromNet()
                baseActivity?.hideProgress()
                // saveSucceeded is still true only if every request returned status 1 and none
                // threw.
                if (saveSucceeded) {
                    baseActivity?.finishWithProgressHidden()
                } else {
                    baseActivity?.let {
                        val builder = AlertBuilder(it)
                        builder.negativeText = it.getString(android.R.string.ok)
                        builder.title = it.getString(R.string.network_error)
                        builder.create().show()
                    }
                }
            }
        } else {
            baseActivity?.showReadOnlyMessage()
        }
    }

    private var widgets: List<RsvpWidget> = emptyList()
    val removedWidgets = ArrayList<RsvpWidget>()
    private var saveSucceeded = true

    /**
     * Sends the widget's index in the list as its position and null for every other field. Any
     * status other than 1, or any exception, clears saveSucceeded.
     */
    private suspend fun sendModifyAsync(widget: RsvpWidget, position: Int): Deferred<Unit> =
        GlobalScope.async(Dispatchers.IO) {
            try {
                val result = MainApp.requireInstance().network.widgetModifyAsync2(
                    UsersRepository.email,
                    baseActivity!!.mainEvent!!.id,
                    widget.widget!!.id,
                    position,
                    null, null, null, null, null, null, null, null, null,
                    emptyMap()
                )
                if (result.status != 1) {
                    saveSucceeded = false
                }
            } catch (ex: java.lang.Exception) {
                saveSucceeded = false
            }
        }

    /**
     * Deletes the widget by id for the main event. A non-1 status or an exception clears
     * saveSucceeded, which makes onSaveClick show the network error dialog.
     */
    private suspend fun sendRemoveAsync(widget: RsvpWidget): Deferred<Unit> =
        GlobalScope.async(Dispatchers.IO) {
            try {
                val result = MainApp.requireInstance().network
                    .widgetDeleteAsync(
                        UsersRepository.email,
                        baseActivity!!.mainEvent!!.id,
                        widget.widget!!.id
                    )
                if (result.status != 1) {
                    saveSucceeded = false
                }
            } catch (ex: java.lang.Exception) {
                saveSucceeded = false
            }
        }
}
