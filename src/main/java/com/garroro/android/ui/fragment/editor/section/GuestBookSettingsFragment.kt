/*
 * Edits the section that the repository holds under the guestbook menu type, using a switch for
 * its visibility and a text editor for its title, and saves both to the server. The views are
 * filled by observing the repository, and edits in either view call showSaveAction. The toolbar
 * action runs onSaveClick, which sends the request on the IO dispatcher and then reloads sections
 * from the network. It then either finishes the screen or shows a network error toast, depending
 * on the shared saveSucceeded flag.
 */
package com.garroro.android.ui.fragment.editor.section

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.garroro.android.R
import com.garroro.android.MainApp
import com.garroro.android.applyCutoutTopMargin
import com.garroro.android.repo.SectionsRepository
import com.garroro.android.ui.base.BaseFragment
import com.garroro.datalayer.enums.MenuTypes
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.databinding.EditorSwitchBaseBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.model.Section

class GuestBookSettingsFragment : BaseFragment() {

    /**
     * This flag is set back to true before each save, and sectionModifyAsync can only clear it.
     * After the await it is false if the server answered with a status other than 1 or the call
     * threw.
     */
    private var saveSucceeded: Boolean = true
    lateinit var binding: EditorSwitchBaseBinding
    lateinit var menuSection: Section

    override fun getToolbarBackground(): Int? {
        return ContextCompat.getColor(context!!, R.color.rsvp_background)
    }

    override fun isPlusOneFragment(): Boolean {
        return true
    }

    override fun getActionClickListener(): View.OnClickListener? {
        return View.OnClickListener {
            onSaveClick()
        }
    }

    private fun onSaveClick() {

        // The read-only check comes first, so for a read-only event no progress indicator is shown
        // and no request is sent.
        if(getBaseActivity()!!.mainEvent.isReadOnly)
        {
            getBaseActivity()?.showReadOnlyMessage()
        }
        else {
            // The context is taken before the coroutine starts, so the error toast does not depend
            // on getBaseActivity() still returning an activity later.
            val context = getBaseActivity()?.applicationContext
            saveSucceeded = true

            getBaseActivity()?.showProgress()
            GlobalScope.launch(Dispatchers.Main) {
                val result = GlobalScope.async(Dispatchers.IO) { sectionModifyAsync() }
                // Awaiting here puts the flag check below after the request. The sections are
                // reloaded whether or not the save succeeded.
                result.await()
                SectionsRepository.loadFromNet()
                getBaseActivity()?.hideProgress()
                if (saveSucceeded)
                {
                    getBaseActivity()?.finishWithProgressHidden()
                }
                else {
                    Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }


    /**
     * Sends the section id, the switch as status 1 or 0, and the editor text as the title. Every
     * failure, including a missing menuSection, becomes saveSucceeded = false instead of an
     * exception.
     */
    private suspend fun sectionModifyAsync() {
        try {
            val network = MainApp.requireInstance().network
            val tag = MainApp.requireInstance().tag
            val count = MainApp.requireInstance().count
            val sectionId = menuSection.sectionId
            val status = if (binding.switchButton.isChecked) 1 else 0
            val title = binding.editor.text
            val response = network.sectionModifyAsync2(tag, count, sectionId, status, title)
            if (response.status != 1) {
                saveSucceeded = false
            }
        } catch (ex: Exception) {
            saveSucceeded = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_settings_guest_book, container, false)
        super.onCreateView(inflater, container, savedInstanceState)
        val menuType = MenuTypes.GUESTBOOK.name

        // observes the section stored under this menu type
        SectionsRepository.observeSectionByType(menuType).observe(viewLifecycleOwner, Observer { menuSectionFlags ->
            if (menuSectionFlags != null) {
                // Null values are skipped, so menuSection stays unset until the first non-null
                // section arrives.
                menuSection = menuSectionFlags

                menuSection.let {
                    // Only the lowest bit of status decides the switch: status 3 shows it on and
                    // status 2 shows it off.
                    binding.switchButton.isChecked = (it.status and 1) == 1
                    binding.editor.setText(menuSection.title)
                    updateUi()
                    // The cursor is moved to the start 50 ms later on the main looper, after the
                    // text set above has been applied.
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.editor.setSelection(0)
                    }, 50)
                }
            }
        })

        binding.switchButton
            .apply { applyCutoutTopMargin() }
            .setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
                onStatusChanged(
                    isChecked
                )
            }

        binding.editor.addTextChangeCallback { showSaveAction() }

        MainApp.requireInstance().logSelectContent(R.string.event_type_open_screen_section_edit,
                "editor-section-guestbook",
                "User opens guestbook section editor screen!")
        return binding.root
    }

    /**
     * Turning the switch on needs no confirmation, but turning it off asks first. Save shows the
     * save action, while Cancel turns the switch back on, which re-enters here with checked true
     * and returns at once.
     */
    private fun onStatusChanged(checked: Boolean) {
        if (checked) return
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.hide_section_warning)
            .setPositiveButton(R.string.save) { _: DialogInterface?, _: Int -> showSaveAction() }
            .setNegativeButton(R.string.cancel) { _: DialogInterface?, _: Int -> binding.switchButton.isChecked = true }
            .setCancelable(false)
            .show()
    }

    companion object {
        private const val DEFAULT_FLAGS = 0

        // ActionClickListener type 6: the action button's save.
        fun onSaveClick(fragment: GuestBookSettingsFragment) = fragment.onSaveClick()
    }

    // Called after the stored section has been written into the views: they now match what is
    // saved, so the save action their listeners showed is taken away again.
    fun updateUi() {
        resetToolbar()
    }
}
