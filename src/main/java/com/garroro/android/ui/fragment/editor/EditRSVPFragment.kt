/*
 * Edits an existing RSVP widget or creates a new one, then sends the result to the server.
 * onCreateView reads the navigation arguments to choose a mode. Edit mode observes the stored
 * widget and passes each emission through subscribeWidget, while add mode builds a fresh
 * RsvpWidget on the IO dispatcher. Both paths end in fillData on the main thread, which fills the
 * bound views and creates choicesAdapter. The action listener later reads those views and the
 * adapter to add or modify the widget and its choices, so widgetRsvp, widgetInfo and
 * choicesAdapter must be set by fillData before a save runs.
 */
package com.garroro.android.ui.fragment.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapters.RsvpChoiceAdapter
import app.databinding.ChoiceBindingBase
import app.model.RsvpWidget
import com.garroro.android.util.ErrorFormatter
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.applyCutoutTopMargin
import com.garroro.android.htmlToPlainText
import com.garroro.android.repo.SubEventsRepository
import com.garroro.android.repo.UsersRepository
import com.garroro.android.repo.WidgetTypesRepository
import com.garroro.android.ui.base.BaseFragment
import com.garroro.datalayer.db.dto.RSVPWidgetFlag
import com.garroro.datalayer.db.dto.RSVPWidgetOnly
import com.garroro.datalayer.db.dto.WidgetType
import com.garroro.datalayer.enums.WidgetLocations
import com.garroro.datalayer.enums.WidgetTypes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

class EditRSVPFragment : BaseFragment() {

    lateinit var binding: ChoiceBindingBase
    /**
     * A value above DEFAULT_VALUE means an existing widget is being edited. It is also replaced by
     * the server id after a successful add.
     */
    var widgetId: Int = DEFAULT_VALUE
    /**
     * Set only in add mode, where the navigation id names the parent of the widget to create.
     */
    var parentId: Int = DEFAULT_VALUE
    var typeId: Int = DEFAULT_VALUE

    lateinit var widgetRsvp: RsvpWidget
    lateinit var widgetInfo: WidgetType
    lateinit var choicesAdapter: RsvpChoiceAdapter
    /**
     * Only the modify branch of the save listener sends deletes for these ids; the add branch
     * ignores them.
     */
    val deletedChoiceIds = arrayListOf<Int>()

    override fun getToolbarBackground(): Int? {
        return ContextCompat.getColor(context!!, R.color.rsvp_background)
    }

    override fun isPlusOneFragment(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated before the arguments are read, so every later step can use it.
        binding = DataBindingUtil.inflate(inflater,  R.layout.fragment_edit_rsvp, container, false)

        // With no arguments all three ids stay 0, which leads to add mode with typeId 0.
        arguments?.let {
            it.setClassLoader(EditRSVPFragmentArgs::class.java.classLoader)
            if (!it.containsKey("widgetId")) {
                throw IllegalArgumentException("Required argument \"widgetId\" is missing and does not have an android:defaultValue")
            }
            val argWidgetId = it.getInt("widgetId")
            if (!it.containsKey("typeId")) {
                throw IllegalArgumentException("Required argument \"typeId\" is missing and does not have an android:defaultValue")
            }
            typeId = it.getInt("typeId")
            // A typeId of 0 means the navigation id is an existing widget; otherwise it is the
            // parent of a new widget of that type. For example, widgetId=12 and typeId=0 edits
            // widget 12, while widgetId=12 and typeId=5 creates a type 5 widget under parent 12.
            if (typeId == DEFAULT_VALUE) {
                widgetId = argWidgetId
            } else {
                parentId = argWidgetId
            }
        }

        // Called after the arguments are parsed; its returned view is not used, because
        // binding.root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)

        if (widgetId > DEFAULT_VALUE) { // editing widget
            // The observer is tied to viewLifecycleOwner, so it stops with the view. Each emission
            // runs subscribeWidget and then fillData again, which rebuilds the choices adapter.
            MainApp.requireInstance().database.subEventsDao().observeRsvpFlagByWidget(widgetId).observe(
                viewLifecycleOwner,
                Observer<RsvpWidget?> {
                    subscribeWidget(this, it)
                }
            )
        } else {    // add widget
            GlobalScope.launch(Dispatchers.IO) {
                widgetInfo = MainApp.requireInstance().database.widgetTypesDao().observeWidgetTypeById(typeId)!!
                widgetRsvp = RsvpWidget()
                // The new widget has id 0 and carries parentId from the arguments.
                widgetRsvp.widget = RSVPWidgetOnly(
                    0,
                    widgetInfo.type.name,
                    typeId,
                    widgetInfo.name,
                    null,
                    null,
                    true,
                    -1,
                    parentId,
                    0
                )
                // A new widget starts with a single RSVP_YES flag, so fillData selects button 0.
                widgetRsvp.flags = mutableListOf(
                    RSVPWidgetFlag( 0, "RSVP_YES", 0, 0)
                )

                // fillData touches views, so it has to run on the main thread.
                withContext(Dispatchers.Main) {
                    fillData(this@EditRSVPFragment)
                }
            }
        }

        binding.flagCaption.applyCutoutTopMargin()

        binding.choices.layoutManager = LinearLayoutManager(context)

        // Tapping the add-choices button here only reveals the save action.
        binding.choicesAdd.setOnClickListener {
            showSaveAction()
        }

        MainApp.requireInstance().logSelectContent(
            R.string.event_type_open_screen_content_edit, "editor-item-rsvp",
            "User opens rsvp item editor screen!"
        )

        return binding.root
    }

    override fun getActionClickListener(): View.OnClickListener = View.OnClickListener {
        val mainActivity = baseActivity
        val mainEvent = mainActivity?.mainEvent
        // If there is no activity or event, or the event is read-only, the listener shows a
        // message instead of saving.
        if (mainActivity != null && mainEvent != null && !mainEvent.isReadOnly) {
            // The application context is captured before launching, so the toasts can still be
            // shown after the fragment is gone.
            val appContext = context?.applicationContext

            GlobalScope.launch(Dispatchers.Main) {
                try {

                    val restApi = MainApp.requireInstance().network
                    val userEmail = UsersRepository.email
                    val eventId = baseActivity!!.mainEvent!!.id

                    // Button 0 maps to RSVP_YES and any other button to RSVP_NO, matching the
                    // mapping used in fillData.
                    val rsvpText = if (binding.flagSwitcher.getSelectedButton() == 0) {
                        "RSVP_YES"
                    } else {
                        "RSVP_NO"
                    }

                    // A widgetId of 0 means the widget does not exist on the server yet.
                    if (widgetId == DEFAULT_VALUE) {
                        val result = restApi.widgetAddAsync(
                            userEmail, eventId, null, widgetInfo.id, widgetRsvp.widget?.parentId, binding.title.text, null, null, null, null,
                            binding.text.text, null, null, null, mapOf<String, String>(),
                            WidgetLocations.RSVP, rsvpText, binding.text.text
                        )
                        if (result.status == 1) {
                            // The new server id is stored so the choices are attached to it; a
                            // missing result leaves it at 0.
                            widgetId = result.result?.widget_id ?: DEFAULT_VALUE
                            // In add mode every choice is new. Choices are keyed as indexed form
                            // fields, so choices "A" and "B" become choice[0]=A and choice[1]=B.
                            val createdChoices = choicesAdapter.choices.withIndex().map {
                                "choice[${it.index}]" to it.value.name
                            }.toMap()

                            // When there are no choices, no request is sent.
                            if (createdChoices.isNotEmpty()) {
                                val result = restApi.widgetChoiceAddAsync(userEmail, eventId, widgetId, createdChoices)
                                when (result.status) {
                                    1 -> {
                                        // do nothing, everything is ok!
                                    }
                                    else -> {
                                        Toast.makeText(appContext, ErrorFormatter.format(result.errors), Toast.LENGTH_SHORT).show()
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(appContext, ErrorFormatter.format(result.errors), Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        val result = restApi.widgetModifyAsync(
                            userEmail, eventId, widgetId, null, binding.title.text, null, null, null, null,
                            binding.text.text, null, null, null, mapOf<String, String>(),
                            rsvpText, binding.text.text
                        )
                        if (result.status == 1) {
                            // choices with id 0 are not on the server yet
                            val createdChoices = choicesAdapter.choices.filter { it.id == 0 }.withIndex().map {
                                "choice[${it.index}]" to it.value.name
                            }.toMap()

                            if (createdChoices.isNotEmpty()) {
                                val result = restApi.widgetChoiceAddAsync(userEmail, eventId, widgetId, createdChoices)
                                when (result.status) {
                                    1 -> {
                                        // do nothing, everything is ok!
                                    }
                                    else -> {
                                        Toast.makeText(appContext, ErrorFormatter.format(result.errors), Toast.LENGTH_SHORT).show()
                                    }
                                }
                            }

                            // Each deletion is a separate request. A failure shows a toast but
                            // does not stop the remaining deletions.
                            deletedChoiceIds.forEach {
                                val result = restApi.widgetChoiceDeleteAsync(userEmail, eventId, widgetId, it)
                                when (result.status) {
                                    1 -> {
                                        // do nothing, everything is ok!
                                    }
                                    else -> {
                                        Toast.makeText(appContext, ErrorFormatter.format(result.errors), Toast.LENGTH_SHORT).show()
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(appContext, ErrorFormatter.format(result.errors), Toast.LENGTH_SHORT).show()
                        }
                    }

                } catch (ex: Exception) {
                    // Any exception in the requests above, or in reading the views and lateinit
                    // fields, ends in the generic network error.
                    Toast.makeText(appContext, R.string.network_error, Toast.LENGTH_SHORT).show()
                } finally {
                    // Runs after success, error status or exception alike: it reloads sub-events
                    // and closes the screen.
                    SubEventsRepository.loadFromNet()
                    baseActivity?.finishWithProgressHidden()
                }
            }
        } else {
            baseActivity?.showReadOnlyMessage()
        }
    }

    companion object {
        /**
         * Also used as the marker for the "no widget" and "no type" argument values.
         */
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun subscribeWidget(fragment: EditRSVPFragment, widget: RsvpWidget?) {
            // A null emission means the widget is not stored locally. The widget types are
            // refreshed from the network and the screen is closed.
            if (widget == null) { // widget not found
                Toast.makeText(fragment.context?.applicationContext, R.string.widget_info_not_loaded, Toast.LENGTH_LONG).show()
                WidgetTypesRepository.loadFromNet(WidgetLocations.RSVP)
                fragment.baseActivity?.finishWithProgressHidden()
            } else {
                fragment.widgetRsvp = widget
                // The type row is looked up off the main thread using the widget's typeId, and
                // fillData runs only once it is set.
                GlobalScope.launch(Dispatchers.IO) {
                    fragment.widgetInfo = MainApp.requireInstance().database
                        .widgetTypesDao().observeWidgetTypeById(fragment.widgetRsvp.widget!!.typeId)!!
                    withContext(Dispatchers.Main) {
                        fillData(
                            fragment
                        )
                    }
                }
            }
        }
        @JvmStatic
        fun fillData(fragment: EditRSVPFragment) {
            val binding = fragment.binding
            val textEditor = binding.text

            // In add mode the text is first set to the type name. The setText further below runs
            // in both modes.
            if (fragment.widgetId == DEFAULT_VALUE) {
                textEditor.setText(fragment.widgetInfo.name)
            }

            val flags = fragment.widgetRsvp.flags
            // Only the first flag is read. With no flags at all, button 1 (RSVP_NO) is selected.
            if (flags != null && flags.isNotEmpty()) {
                val flag = flags[0]
                binding.flagSwitcher.setSelectedButton(if (flag.name == "RSVP_YES") {
                    0
                } else {
                    1
                })
            } else {
                binding.flagSwitcher.setSelectedButton(1)
            }

            val type = fragment.widgetInfo
            if (!type.title.isNullOrEmpty()) {
                // The literal string "null", in any letter case, is treated the same as a missing
                // value.
                if (!type.title.equals("null", true)) {
                    // The title is lowercased using the device locale.
                    binding.title.title = type.title!!.lowercase(Locale.getDefault())
                }
            }
            if (!type.desc.isNullOrEmpty()) {
                if (!type.desc.equals("null", true)) {
                    textEditor.hint = type.desc
                }
            }

            val widget = fragment.widgetRsvp.widget!!

            // The choices list, its add button and its caption are shown only for QUESTION_MC
            // widgets.
            if (widget.type != WidgetTypes.QUESTION_MC.name) {
                binding.choices.visibility = View.GONE
                binding.choicesAdd.visibility = View.GONE
                binding.choicesCaption.visibility = View.GONE
            }

            binding.title.setText(fragment.widgetRsvp.widget?.title)
            binding.title.setTextChangedListener(
                RsvpNameTextWatcher(
                    fragment
                )
            )
            // BASE widgets keep their body in text and other types keep it in title2. The HTML is
            // converted to plain text and trimmed before it is shown.
            val text = if (widget.type == WidgetTypes.BASE.name) widget.text else widget.title2
            textEditor.setText(text?.let { htmlToPlainText(textEditor.getContext(), it) }?.trim())
            textEditor.setTextChangedListener(
                RsvpTextWatcher(
                    fragment
                )
            )

            binding.flagSwitcher.setOnClickListener {
                fragment.showSaveAction()
            }

            // The adapter receives a new list built from the widget's choices. The save listener
            // reads choicesAdapter.choices rather than widgetRsvp.choices.
            fragment.choicesAdapter = RsvpChoiceAdapter(
                fragment.widgetRsvp.choices?.toMutableList() ?: mutableListOf(),
                RsvpSelectionCallback(
                    fragment
                )
            )
            binding.choices.adapter = fragment.choicesAdapter
        }
    }
}
