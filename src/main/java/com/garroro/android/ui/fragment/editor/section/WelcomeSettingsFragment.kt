/*
 * Lets the user edit the welcome section of the current event: a welcome text, a section title, an
 * enabled switch and a zoomable photo. onBaseActivityReady fills the views from the activity's
 * main event and wires listeners that reveal the save action, and onImagesSelected swaps in a
 * locally picked image. Saving starts in onSaveClick, which checks read-only state and text limits
 * and uploads the rendered photo when one was picked. sendChanges then runs the event and section
 * updates in parallel, reloads sections, refetches event and theme info and stores them locally
 * before closing the screen. The saveSuccess flag is shared by both parallel requests and is read
 * only after both are awaited.
 */
package com.garroro.android.ui.fragment.editor.section

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.WelcomeSettingsFragmentBinding
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.applyCutoutTopMargin
import com.garroro.android.htmlToPlainText
import com.garroro.android.viewToBitmap
import com.garroro.android.model.LocalImageFileInfo
import com.garroro.android.repo.SectionsRepository
import com.garroro.android.repo.UsersRepository
import com.garroro.android.ui.activity.FragmentUpdateObserver
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.base.BaseFragment
import com.garroro.datalayer.enums.MenuTypes
import com.bumptech.glide.Glide
import com.garroro.android.upload.UploadResult
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WelcomeSettingsFragment : BaseFragment() {
    lateinit var binding: WelcomeSettingsFragmentBinding

    /**
     * Set once a local image is picked; it stops onBaseActivityReady from loading the event's
     * remote image over it and makes onSaveClick upload the photo.
     */
    private var imageSelected = false
    private var eventId = 0
    /**
     * Not assigned inside this class; sendChanges sends whatever value it holds at save time as
     * the section to modify.
     */
    var sectionId = 0
    /**
     * Reset to true at the start of every save; a bad status or exception from either parallel
     * request turns it false.
     */
    private var saveSuccess = true


    override fun onBaseActivityReady(baseActivity: BaseActivity, step: Int) {
        val event = baseActivity.mainEvent
        eventId = event.id
        binding.run {
            // The stored welcome text is HTML and is shown as plain text; a null welcome sets null
            // text.
            footerEditor.setText(event.welcome?.let { htmlToPlainText(footerEditor.context, it) })
            footerEditor.setTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    // Any edit to the welcome text counts as an unsaved change.
                    showSaveAction()
                }

                override fun afterTextChanged(p0: Editable?) {}

            })

            val url = event.imageUrl
            // If the user has already picked a local image and the activity reports ready again,
            // the remote image is not reloaded over the pick.
            if (!url.isNullOrEmpty() && !imageSelected) {
                Glide.with(baseActivity).load(url).into(photoView)
                // The white subtitle and the hint are only switched on when a photo is shown.
                subtitleText.setTextColor(Color.WHITE)
                imageHint.visibility = View.VISIBLE
            }

            // Zooming changes what viewToBitmap captures on save, so it is treated as an edit.
            photoView.setOnScaleChangeListener { _, _, _ ->
                showSaveAction()
            }
            // Only app layouts 2 and 4 show the caption; INVISIBLE keeps its space in the layout
            // for all others.
            captionLabel.visibility = when (baseActivity.guestStats.appLayout) {
                2, 4 -> {
                    View.VISIBLE
                }
                else -> {
                    View.INVISIBLE
                }
            }
        }
    }

    override fun getToolbarBackground(): Int {
        // Throws if the fragment is not attached to a context.
        return ContextCompat.getColor(context!!, R.color.rsvp_background)
    }

    override fun isPlusOneFragment(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings_welcome, container, false)
        // Gives the layout's bindings access to this fragment.
        binding.fragment = this
        super.onCreateView(inflater, container, savedInstanceState)

        // keeps the id of the welcome section up to date
        SectionsRepository.observeSectionByType(MenuTypes.WELCOME.name)
            .observe(viewLifecycleOwner, FragmentUpdateObserver(this, 7))
        binding.enabledSwitch.applyCutoutTopMargin()
        MainApp.instance.logSelectContent(
            R.string.event_type_open_screen_section_edit,
            "editor-section-welcome",
            "User opens welcome section editor screen!"
        )
        return binding.root
    }

    override fun getActionClickListener(): View.OnClickListener {
        return View.OnClickListener {
            // Saving logic lives in the companion's onSaveClick, which takes the fragment
            // explicitly.
            onSaveClick(this)
        }
    }

    /**
     * Only the first picked image is used; an empty list changes nothing.
     */
    override fun onImagesSelected(selectedImageList: ArrayList<LocalImageFileInfo>) {
        if (selectedImageList.isNotEmpty()) {
            val info = selectedImageList[0]
            Glide.with(context!!)
                .load(info.fileUri)
                .into(binding.photoView)
            binding.subtitleText.setTextColor(Color.WHITE)
            binding.imageHint.visibility = View.VISIBLE
            imageSelected = true
            showSaveAction()
        }
    }


    private fun sendChanges(uploadImageData: UploadResult.Success?, appContext: Context?) {
        GlobalScope.launch(Dispatchers.Main) {
            saveSuccess = true
            // Both requests run at once on the IO dispatcher, and each catches its own exceptions,
            // so the awaits below never throw.
            val deferred = GlobalScope.async(Dispatchers.IO) {
                try {
                    val network =
                        MainApp.instance.network.eventModifyAsync2(
                            authV = UsersRepository.email,
                            eventId = this@WelcomeSettingsFragment.eventId,
                            fileImg = uploadImageData?.url,
                            fileName = uploadImageData?.filename,
                            fileType = uploadImageData?.type,
                            fileSize = uploadImageData?.size,
                            welcome = binding.footerEditor.text
                        )
                    // 1 is the success status
                    if (network.status != 1) {
                        // Any status other than 1 marks the whole save as failed.
                        saveSuccess = false
                    }
                } catch (e: java.lang.Exception) {
                    saveSuccess = false
                }
            }
            val sectionsDeferred =
                GlobalScope.async(Dispatchers.IO) {
                    try {
                        // The switch is sent as 1 or 0 and a null title as an empty string.
                        val network = MainApp.instance.network.sectionModifyAsync2(
                            authV = UsersRepository.email,
                            eventId = eventId,
                            sectionId = sectionId,
                            enabled = if (binding.enabledSwitch.isChecked) 1 else 0,
                            title = binding.bodyEditor.text ?: ""
                        )
                        if (network.status != 1) {
                            saveSuccess = false
                        }
                    } catch (e: java.lang.Exception) {
                        saveSuccess = false
                    }
                }

            // Both must finish before saveSuccess is read, because either one may still set it to
            // false.
            deferred.await()
            sectionsDeferred.await()
            // Sections are reloaded whether or not the saves succeeded.
            SectionsRepository.loadFromNet()

            // On failure the progress is hidden and the screen stays open so the user can retry.
            if (!saveSuccess) {
                Toast.makeText(appContext, R.string.network_error, Toast.LENGTH_SHORT)
                    .show()
                getBaseActivity()?.hideProgress()
                return@launch
            }

            // After a successful save the event and its theme are fetched again so the local
            // database matches the server.
            try {
                val response =
                    MainApp.instance.network.eventInfoAsync(eventId, 1)
                val eventInfo = response.result
                val event1 = eventInfo?.event
                if (event1 == null) {
                    Toast.makeText(appContext, R.string.network_error, Toast.LENGTH_LONG)
                        .show()
                    getBaseActivity()?.hideProgress()
                    return@launch
                }
                // A missing theme id is requested as theme 0.
                val themeId = event1.theme_id ?: 0
                val packageId = event1.theme_font_package
                val result = MainApp.instance.network.themeInfoAsync(themeId, packageId)
                    .result
                if (result == null) {
                    Toast.makeText(appContext, R.string.network_error, Toast.LENGTH_LONG)
                        .show()
                    getBaseActivity()?.hideProgress()
                    return@launch
                }
                // Database writes run off the main thread; the event, theme and fonts are stored
                // in that order.
                withContext(Dispatchers.IO) {
                    MainApp.instance.database.eventsDao().setCurrentEvent(
                        event1.toMainEvent()
                    )
                    MainApp.instance.database.currentThemeDao().updateTheme(
                        result.toCurrentTheme()
                    )
                    MainApp.instance.database.currentThemeDao().updateFonts(
                        eventId, result.extractFonts(
                            eventId
                        )
                    )
                }
                getBaseActivity()?.hideProgress()

                // The screen closes only after the local data has been updated.
                getBaseActivity()?.finishWithProgressHidden()
            } catch (e: Exception) {
                Toast.makeText(appContext, R.string.network_error, Toast.LENGTH_LONG)
                    .show()
                getBaseActivity()?.hideProgress()
            }
        }
    }

    companion object {
        /**
         * Runs on the main thread from the save action; every path that shows progress hides it
         * again or closes the screen.
         */
        fun onSaveClick(fragment: WelcomeSettingsFragment) {

            // A missing main event is handled the same as a read-only one.
            if (fragment.getBaseActivity()?.mainEvent == null || fragment.getBaseActivity()?.mainEvent?.isReadOnly == true) {
                fragment.getBaseActivity()?.showReadOnlyMessage()
                return
            }
            // Both editors are checked before any progress is shown or any request sent.
            if (fragment.binding.footerEditor.isOverLimit()
                || fragment.binding.bodyEditor.isOverLimit()
            ) {
                fragment.getBaseActivity()?.showMessage(fragment.binding.rootLayout.context.getString(R.string.text_too_long))
                return
            }

            // The application context is captured once and used for every toast of this save.
            val context = fragment.getBaseActivity()?.applicationContext
            fragment.getBaseActivity()?.showProgress()
            if (fragment.imageSelected) {
                // The bitmap is taken on the main thread before switching to IO, so it reflects
                // the photo's current zoom.
                val bitmap = fragment.binding.photoView.viewToBitmap()
                GlobalScope.launch(Dispatchers.IO) {
                    val uploadResult = MainApp.instance.photoController.uploadBitmap(bitmap)
                    when (uploadResult) {
                        is UploadResult.Success -> {
                            withContext(Dispatchers.Main) {
                                // sendChanges is called on the main thread with the upload's url,
                                // filename, type and size.
                                fragment.sendChanges(uploadResult, context)
                            }
                        }
                        is UploadResult.Failure -> {
                            withContext(Dispatchers.Main) {
                                // A failed upload stops the save with its own message; no event or
                                // section request is sent.
                                fragment.getBaseActivity()?.hideProgress()
                                Toast.makeText(context, uploadResult.message, Toast.LENGTH_LONG)
                                    .show()
                            }
                        }
                    }
                }
            } else {
                // Without a picked image the file fields are sent as null.
                fragment.sendChanges(null, context)
            }
        }

        const val initialIndex = 0
    }
}
