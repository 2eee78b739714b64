/*
 * Lets the user pick a font for the event, either as a plain selection handed back to the caller
 * or as a change saved to the server. onCreateView inflates the binding and reads the isOnlySelect
 * argument. onBaseActivityReady uses that binding, so it must run after the view exists. It builds
 * the list as "Theme Default" followed by the registry names and preselects the event's current
 * title font. A tap either publishes the choice through the activity-scoped MessageViewModel and
 * calls finishWithProgressHidden, or stores it in selectedFont and shows the save action that
 * saveFonts later carries out.
 */
package com.garroro.android.ui.fragment.dashboard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ListTitleBaseBinding
import com.garroro.android.FontRegistry
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.applyCutoutTopMargin
import com.garroro.android.repo.UsersRepository
import com.garroro.android.ui.activity.LiveDataObserverDispatcher
import com.garroro.android.ui.adapter.dashboard.FontsAdapter
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.viewmodels.MessageViewModel
import com.garroro.datalayer.db.dto.MainEvent
import com.garroro.datalayer.enums.FontTypes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

class FontsFragment : BaseFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private lateinit var binding : ListTitleBaseBinding
    lateinit var adapter: FontsAdapter
    lateinit var event: MainEvent
    private var isOnlySelect: Boolean = false
    private lateinit var importFontViewModel: MessageViewModel
    /**
     * Empty for Theme Default, otherwise the chosen registry id as text; saveFontsAndEvent sends
     * this value as fontId.
     */
    private var selectedFont = ""

    override fun isPlusOneFragment(): Boolean = true
    override fun onBaseActivityReady(activity: BaseActivity, index: Int) {
        importFontViewModel = ViewModelProvider(activity).get(MessageViewModel::class.java)
        event = activity.mainEvent

        // first throws if no guest has the TITLE1 type, so the activity must supply at least one.
        val fontGuest = activity.guests.first { it.type == FontTypes.TITLE1.type }
        var fontName = fontGuest.fontName
        // Traced: a stored "Raleway Semibold" is looked up below as "RALEWAY", and "Barlow Medium"
        // as "Barlow Condensed"; any other name passes through unchanged.
        if (fontName == "Barlow Medium") {
            fontName = "Barlow Condensed"
        } else if (fontName == "Raleway Semibold") {
            fontName = "RALEWAY"
        }

        val layoutManager = LinearLayoutManager(baseActivity)
        binding.recyclerView.layoutManager = layoutManager

        val fontsList = ArrayList<String>()
        // Entry 0 is not a registry font, so each registry font sits one position after its
        // registry index.
        fontsList.add("Theme Default")
        fontsList.addAll(FontRegistry.fontNames)

        adapter = FontsAdapter(fontsList, object : FontsAdapter.FontSelectionListener {
            override fun onFontSelected(position: Int) {
                // The name is lowercased with the default locale before the lookup, and !! throws
                // if that key is absent; position 0 yields a null id.
                val fontId = if (position == 0) null else FontRegistry.fontsByName[fontsList[position].lowercase(Locale.getDefault())]!!.id
                selectedFont = if (position == 0) "" else fontId.toString()
                if (isOnlySelect) {
                    importFontViewModel.message.value = fontId to fontsList[position]
                    baseActivity?.finishWithProgressHidden()
                } else {
                    showSaveAction()
                }
            }
        })
        binding.recyclerView.adapter = adapter

        // With no font package the default entry is selected; otherwise the registry index is
        // shifted by one, so index 2 becomes position 3.
        if (activity.mainEvent.fontPackageId == null) {
            adapter.selectedPosition = 0
            adapter.notifyDataSetChanged()
        } else {
            val fontIndex = FontRegistry.FontLookup.indexOfFont(fontName)
            adapter.selectedPosition = fontIndex + 1
            adapter.notifyDataSetChanged()
        }

        if (isOnlySelect) {
            // Only select-only mode observes the result it publishes on tap.
            importFontViewModel.message.observe(this, LiveDataObserverDispatcher(this, 3))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard_fonts, container, false)

        arguments?.let {
            it.classLoader = FontsFragmentArgs::class.java.classLoader
            // A missing argument leaves the fragment in save mode.
            isOnlySelect = if (it.containsKey("isOnlySelect")) it.getBoolean("isOnlySelect") else false
        }

        super.onCreateView(inflater, container, savedInstanceState)
        binding.titleView.applyCutoutTopMargin()

        MainApp.requireInstance().logSelectContent(
            R.string.event_type_open_screen_dashboard,
            "dashboard-fonts",
            "User opens fonts screen!"
        )

        return binding.root
    }

    // The toolbar's save goes through the dashboard action, which refuses a read-only event first.
    override fun getActionClickListener(): View.OnClickListener? = ClickRouter(this, 0)

    /**
     * Sends the font change, then rereads the event and its theme before writing both to the
     * database, and calls finishWithProgressHidden only after all three writes. A status other
     * than 1, a missing event, a missing theme or any thrown exception each end in the network
     * error toast without finishing.
     */
    private suspend fun saveFontsAndEvent(appContext: Context) {
        try {
            val response = MainApp.requireInstance().network.eventModifyAsync2(authV = UsersRepository.email, eventId = event.id, fontId = selectedFont)
            if (response.status == 1) {
                val eventResponse = MainApp.requireInstance().network.eventInfoAsync(event.id, 1)
                val updatedEvent = eventResponse.result?.event
                if (updatedEvent != null) {
                    // A null theme_id is sent as 0.
                    val theme = MainApp.requireInstance().network.themeInfoAsync(updatedEvent.theme_id ?: 0, updatedEvent.theme_font_package).result
                    if (theme != null) {
                        // The database writes run on the IO dispatcher, and the finish call after
                        // the block resumes on the caller's dispatcher.
                        withContext(Dispatchers.IO) {
                            MainApp.requireInstance().database.eventsDao().setCurrentEvent(updatedEvent.toMainEvent())
                            MainApp.requireInstance().database.currentThemeDao().updateTheme(theme.toCurrentTheme())
                            MainApp.requireInstance().database.currentThemeDao().updateFonts(event.id, theme.extractFonts(event.id))
                        }
                        baseActivity?.finishWithProgressHidden()
                    } else {
                        Toast.makeText(appContext, R.string.network_error, Toast.LENGTH_LONG).show()
                    }
                } else {
                    Toast.makeText(appContext, R.string.network_error, Toast.LENGTH_LONG).show()
                }
            } else {
                Toast.makeText(appContext, R.string.network_error, Toast.LENGTH_LONG).show()
            }
        } catch (ex: Exception) {
            Toast.makeText(appContext, R.string.network_error, Toast.LENGTH_LONG).show()
        }
    }


    // The save started from the shared ClickRouter; the context is the base activity's
    // application context read at the click.
    suspend fun saveFonts(appContext: Context?) {
        saveFontsAndEvent(appContext!!)
    }
}
