/*
 * Edits the toasts section through a switch and a text editor and sends both to the server from
 * the toolbar action. onBaseActivityReady stores the main event id that onSaveClick later sends. A
 * save runs the request on the IO dispatcher, awaits it on the main thread, reloads sections, then
 * finishes the activity or shows a network error toast.
 */
package com.garroro.android.ui.fragment.editor.section

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.applyCutoutTopMargin
import com.garroro.android.repo.SectionsRepository
import com.garroro.android.repo.UsersRepository
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.base.StoriesObserver
import com.garroro.datalayer.enums.MenuTypes

import app.model.Section

import app.databinding.AbstractEditorSwitchBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ToastsSettingsFragment : BaseFragment() {
    var mainEventId: Int = 0
    lateinit var binding: AbstractEditorSwitchBinding
    lateinit var menuSection: Section
    /**
     * Reset to true at the start of each save and set false by a status other than 1 or by any
     * exception; read after the await to choose between finishing and the error toast.
     */
    var saveSucceeded = true

    companion object {
        fun onSaveClick(frag: ToastsSettingsFragment) {
            val activity = frag.baseActivity
            val mainEvent = activity?.mainEvent
            // Saving only proceeds with an activity whose main event exists and is not read-only;
            // otherwise the activity, if there is one, shows its read-only message.
            if (activity != null && mainEvent != null && !mainEvent.isReadOnly) {
                // The error toast later uses this captured context rather than reading
                // baseActivity again.
                val applicationContext = frag.baseActivity?.applicationContext
                frag.saveSucceeded = true
                frag.baseActivity?.showProgress()
                GlobalScope.launch(Dispatchers.Main) {
                    GlobalScope.async(Dispatchers.IO) {
                        try {
                            val service = MainApp.requireInstance().network
                            // The switch state is sent as 1 when checked and 0 otherwise, together
                            // with the editor text.
                            val response = service.sectionModifyAsync2(
                                UsersRepository.email,
                                frag.mainEventId,
                                frag.menuSection.sectionId,
                                if (frag.binding.switchButton.isChecked) 1 else 0,
                                frag.binding.editor.text
                            )
                            // Only a status of exactly 1 counts as success.
                            if (response.status != 1) frag.saveSucceeded = false
                        } catch (e: Exception) {
                            frag.saveSucceeded = false
                        }
                    }.await()
                    // Sections are reloaded after every attempt, whether it succeeded or not,
                    // before the progress indicator is hidden.
                    SectionsRepository.loadFromNet()
                    frag.baseActivity?.hideProgress()
                    if (frag.saveSucceeded) {
                        frag.baseActivity?.finishWithProgressHidden()
                    } else {
                        Toast.makeText(
                            applicationContext,
                            R.string.network_error,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            } else {
                frag.baseActivity?.showReadOnlyMessage()
            }
        }
    }

    override fun isPlusOneFragment(): Boolean =
        true

    override fun getToolbarBackground(): Int? =
        ContextCompat.getColor(context!!, R.color.rsvp_background)

    override fun getActionClickListener(): View.OnClickListener? =
        View.OnClickListener { onSaveClick(this) }

    override fun onBaseActivityReady(activity: BaseActivity, index: Int) {
        // Throws if the activity has no main event at this point; onSaveClick sends this id.
        mainEventId = activity.mainEvent!!.id
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_settings_toast,
            container,
            false
        )
        super.onCreateView(inflater, container, savedInstanceState)
        val storyCategory = MenuTypes.TOASTS.name
        // The observer is bound to the view lifecycle, so it stops receiving updates once the view
        // is destroyed.
        MainApp.requireInstance().database.sectionsDao().getSectionsByType(storyCategory).observe(viewLifecycleOwner, StoriesObserver(this, 5))
        binding.switchButton.applyCutoutTopMargin()
        val network = MainApp.requireInstance()
        network.logSelectContent(
            R.string.event_type_open_screen_section_edit,
            "editor-section-toasts",
            "User opens toasts section editor screen!"
        )
        return binding.root
    }
}
