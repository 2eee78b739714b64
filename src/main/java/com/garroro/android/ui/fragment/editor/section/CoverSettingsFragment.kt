/*
 * Edits the cover of the current event's section. An observer fills text editors, switches, two
 * colour spinners, a two-button switcher and up to three image previews from the stored cover, and
 * any later edit shows the save action. onImagesSelected records a picked image in one of three
 * slots and queues the replaced item's id for deletion. On save, onSaveClick uploads the picked
 * images on an IO coroutine, then sendChanges runs the cover and section requests in parallel,
 * reloads both repositories and either finishes the activity or shows an error dialog. The shared
 * saveSucceeded flag is reset at the start of each save, cleared by any failed step and read once
 * at the end.
 */
package com.garroro.android.ui.fragment.editor.section

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.databinding.CoverSettingsBinding
import app.model.CoverMediaItem
import app.model.Section
import app.ui.AlertBuilder
import app.ui.adapter.ColorSpinnerAdapter
import androidx.core.content.ContextCompat
import com.garroro.android.upload.UploadResult
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.applyCutoutTopMargin
import com.garroro.android.model.LocalImageFileInfo
import com.garroro.android.repo.CoverRepository
import com.garroro.android.repo.SectionsRepository
import com.garroro.android.repo.UsersRepository
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.fragment.dashboard.DashboardObserver2
import com.garroro.datalayer.enums.MenuTypes
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CoverSettingsFragment : BaseFragment() {

    companion object {

        /**
         * Spinner position used until a stored style or band colour is matched, and the index
         * passed to onBaseActivityReady.
         */
        const val DEFAULT_INDEX = 0
    }

    lateinit var binding : CoverSettingsBinding

    /**
     * Set by onImagesSelected; decides whether onSaveClick uploads images before sending the
     * changes.
     */
    private var hasNewImages = false

    /**
     * Stays 0 until onBaseActivityReady copies the main event id; both save requests send it.
     */
    private var eventId : Int = 0

    /**
     * Read by sendChanges for the section id, so it must be assigned before a save runs; reading
     * an unassigned lateinit property throws.
     */
    lateinit var menuSection : Section

    /**
     * Chooses the slot the next picked image fills: 1 is the cover, 2 the second image
     * (removeIcon), any other value the third (arrowIcon).
     */
    var lastClick = 0

    private var savedStatus : Int = 0

    /**
     * Reset to true by each save; set false by a failed upload, a status other than 1 or an
     * exception in either request.
     */
    private var saveSucceeded = true

    private var savedIndex : Int = 0

    /**
     * Replaced with a copy of the media list on each observer emission; onImagesSelected reads ids
     * from it by slot.
     */
    var coverItems : ArrayList<CoverMediaItem> = ArrayList()

    // Stored spinner positions of the text style (fontSpinner) and the band colour (spinner). A
    // spinner callback for the stored position is not a change.
    var selectedStyle = DEFAULT_INDEX

    var selectedTemplate = DEFAULT_INDEX

    /**
     * One entry per image slot in the order cover, second, third; null means the slot keeps its
     * stored image.
     */
    private val selectedImages: ArrayList<LocalImageFileInfo?> = arrayListOf(null, null, null)

    /**
     * Keys are "del_list[n]", where n is the map size at insertion, so entries are numbered 0, 1,
     * 2 in the order images are picked.
     */
    private val deletedItems : MutableMap<String,Int> = mutableMapOf()

    /**
     * Shared by the four editors, so text set by the observer fires it as well as typing.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            showSaveAction()
        }

        override fun afterTextChanged(s: Editable) {}
    }

    /**
     * Shared by three switches; the show-date switch gets its own listener, which also refreshes
     * the options menu.
     */
    private val checkedChangeListener = CompoundButton.OnCheckedChangeListener { _, _ ->
        showSaveAction()
    }

    // Style keys sent to the server, indexed by the spinner position
    val colorKeys: List<String> = listOf(
        "color_overlay",
        "color_text_body",
        "color_1_exact",
        "color_app_text_title",
        "color_3_light",
        "color_4_accent",
        "color_text_on_band"
    )

    fun onSaveClick()
    {
        // The read-only check uses the activity's main event, not the menuSection field.
        val activity = baseActivity
        val menuSection = activity?.mainEvent
        if(activity!=null && menuSection != null && !menuSection.isReadOnly) {

            saveSucceeded = true

            baseActivity?.showProgress()

            // Without new images the requests are sent directly with no file entries.
            if(hasNewImages) {
                // Uploads run one after another in slot order, and only successes are kept, so the
                // list is compacted: if only slots 0 and 2 were picked, files[0] is the cover and
                // files[1] the third image.
                GlobalScope.launch(Dispatchers.IO) {
                    val uploadImageData: MutableList<UploadResult.Success> = ArrayList()
                    if(selectedImages[0] != null) {
                        var context = binding.coverImage.context.applicationContext
                        val data: UploadResult? = MainApp.requireInstance().photoController
                            .uploadUri(context, selectedImages[0]!!.fileUri)
                        if (data is UploadResult.Success) {
                            uploadImageData.add(data)
                        } else if (data is UploadResult.Failure) {
                            saveSucceeded = false
                        }
                    }
                    if(selectedImages[1] != null) {
                        var context = binding.removeIcon.context.applicationContext
                        val data: UploadResult? = MainApp.requireInstance().photoController
                            .uploadUri(context, selectedImages[1]!!.fileUri)
                        if (data is UploadResult.Success) {
                            uploadImageData.add(data)
                        } else if (data is UploadResult.Failure) {
                            saveSucceeded = false
                        }
                    }
                    if(selectedImages[2] != null) {
                        var context = binding.arrowIcon.context.applicationContext
                        val data: UploadResult? = MainApp.requireInstance().photoController
                            .uploadUri(context, selectedImages[2]!!.fileUri)
                        if (data is UploadResult.Success) {
                            uploadImageData.add(data)
                        } else if (data is UploadResult.Failure) {
                            saveSucceeded = false
                        }
                    }

                    // One failed upload stops the save before either request is sent; the progress
                    // is hidden and a toast shown on the main thread.
                    if (saveSucceeded) {

                        // sendChanges suspends and touches views, so it is started from a
                        // main-thread coroutine.
                        GlobalScope.launch(Dispatchers.Main) {
                            sendChanges(uploadImageData)
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            baseActivity?.hideProgress()
                            Toast.makeText( baseActivity,
                                getString(R.string.network_error),
                                Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
            else
            {
                GlobalScope.launch(Dispatchers.Main) {
                    sendChanges(null)
                }
            }
        }
        else
        {
            baseActivity?.showReadOnlyMessage()
        }
    }

    private suspend fun sendChanges(
        uploadImageData: MutableList<UploadResult.Success>?
    ) {
       // The cover request runs alongside the section request; any exception inside, including one
       // while building the arguments, is counted as a failed save.
       val jobStart = GlobalScope.async(Dispatchers.IO) {
            try {
                val map: MutableMap<String, String> = mutableMapOf()
                // Each upload becomes four flat form keys, for example files[0][filename],
                // files[0][img], files[0][type] and files[0][size], with the size sent as text.
                uploadImageData?.withIndex()?.forEach { (index, data) ->
                    map["files[$index][filename]"] = data.filename
                    map["files[$index][img]"] = data.img
                    map["files[$index][type]"] = data.type
                    map["files[$index][size]"] = data.size.toString()
                }

                // The band colour key is sent only while the show-date switch is on; otherwise an
                // empty string goes instead, while the style key from fontSpinner is always sent.
                // The four switches are sent as 1 or 0, followed by an empty Int map and the
                // queued deletions.
                val result = MainApp.requireInstance().network.coverModifyAsync(
                    UsersRepository.email,
                    eventId,
                    menuSection.sectionId,
                    binding.fontSizeEditor.text?:"",
                    binding.titleEditor.text?:"",
                    binding.descriptionEditor.text?:"",
                    binding.fontColorEditor.text?:"",
                    if(binding.showDateSwitch.isChecked) colorKeys[binding.spinner.selectedItemPosition] else "",
                    colorKeys[binding.fontSpinner.selectedItemPosition],
                    if(binding.showCountSwitch.isChecked) 1 else 0,
                    if(binding.showIconSwitch.isChecked) 1 else 0,
                    if(binding.showTitleSwitch.isChecked) 1 else 0,
                    if(binding.showDateSwitch.isChecked) 1 else 0,
                    binding.switcher.getSelectedButton(),
                    map,
                    mutableMapOf<String, Int>(),
                    deletedItems
                )
                // A status of 1 means success; any other value fails the save.
                if (result.status != 1)
                    saveSucceeded = false
            } catch (e: Exception) {
                saveSucceeded = false
            }
        }

        // The section request sends the section's id, enabled state and title, with a null title
        // sent as an empty string.
        val section = menuSection
        val job = GlobalScope.async(Dispatchers.IO) {
            try {
                val result = MainApp.requireInstance().network.sectionModifyAsync2(
                    UsersRepository.email,
                    eventId,
                    section.sectionId,
                    section.enabled,
                    section.title ?:""
                )
                if (result.status != 1)
                    saveSucceeded = false
            } catch (e: Exception) {
                saveSucceeded = false
            }
        }
        // Both requests must finish before the repositories reload, so the reload sees the results
        // of both.
        job.await()
        jobStart.await()
        // Reloading happens whether or not a step failed.
        SectionsRepository.loadFromNet()
        CoverRepository.loadFromNet()

        baseActivity?.hideProgress()
        // A failed save leaves the editor open behind a dialog with a single OK button; a
        // successful one finishes the activity.
        if(!saveSucceeded)
        {
            baseActivity?.let { t ->
                val builder = AlertBuilder(t)
                builder.negativeText = t.getString(android.R.string.ok)
                builder.title = t.getString(R.string.network_error)
                builder.create().show()
            }
        }
        else
        {
            baseActivity?.finishWithProgressHidden()
        }
    }

    override fun getToolbarBackground(): Int? {
        // checkNotNull throws if the fragment is not attached to a context.
        return ContextCompat.getColor(checkNotNull(context), R.color.rsvp_background)
    }

    override fun isPlusOneFragment(): Boolean {
        return true
    }

    override fun onImagesSelected(selectedImageList: ArrayList<LocalImageFileInfo>) {
        // Only the first picked image is used; an empty list changes nothing.
        if(selectedImageList.isNotEmpty()) {
            val imageInfo = selectedImageList[0]
            val view = when (lastClick) {
                1 -> {
                    selectedImages[0] = imageInfo
                    binding.coverImage
                }
                2 -> {
                    selectedImages[1] = imageInfo
                    binding.removeIcon
                }
                else -> {
                    selectedImages[2] = imageInfo
                    binding.arrowIcon
                }
            }
            // The replaced stored item is queued for deletion when the list is long enough. With
            // four items and lastClick 3, index 3 is deleted, the item the observer shows in
            // arrowIcon; with three items and lastClick 3, index 2. With one item and lastClick 2,
            // the check 1 >= 2 fails and nothing is queued.
            if (coverItems.size >= lastClick) {
                deletedItems["del_list[${deletedItems.size}]"] =
                    coverItems[if (lastClick == 3 && coverItems.size == 4) 3 else lastClick - 1].id
            }
            // The local file is previewed at once; its upload waits until save.
            Glide.with(view.context).load(imageInfo.fileUri).into(view)
            hasNewImages = true
            showSaveAction()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil
            .inflate(inflater, R.layout.fragment_settings_cover, container, false)

        binding.setFragment(this)
        super.onCreateView(inflater, container, savedInstanceState)

        // Throws if the activity or its main event is missing. Each emission from the stored cover
        // refills the editor.
        CoverSettings.observe(baseActivity!!.mainEvent.id).observe(viewLifecycleOwner) {

            val listSection : MutableList<CoverMediaItem> = ArrayList()
            // Copied into a new list so later changes to the source do not reach coverItems.
            listSection += it.getCoverMedia()

            // An empty media list leaves every view as it is.
            if(listSection.size > 0) {

                // Button 0 is chosen only when exactly four items exist and the stored slider
                // type is 0. Every other non-empty list selects button 1.
                if(listSection.size == 4 &&
                    it.sliderType == 0) {
                    binding.switcher.setSelectedButton(0)
                }
                else
                {
                    binding.switcher.setSelectedButton(1)
                }
                coverItems =  ArrayList(listSection)

                // These setters fire the text and switch listeners, which show the save action.
                binding.fontColorEditor.setText(it.getFontColor())
                binding.fontSizeEditor.setText(it.fontSize.toString())
                binding.titleEditor.setText(it.title)
                binding.descriptionEditor.setText(it.subtitle)
                binding.showDateSwitch.isChecked = it.showDate
                binding.showTitleSwitch.isChecked = it.showTitle
                binding.showCountSwitch.isChecked = it.showCountdown
                binding.showIconSwitch.isChecked = it.showSign

                with(listSection) {
                    // The first item with a URL is the cover, for a lone item as for several.
                    val coverFound = firstOrNull { coverItem ->
                        if(listSection.size == 1) {
                            coverItem.httpUrl != null
                        }
                        else coverItem.httpUrl != null
                    }

                    if (coverFound != null) {
                        Glide.with(binding.coverImage.context).load(
                            coverFound.httpUrl).into(binding.coverImage)
                    }

                    // The second image is the first item other than the cover. For items A (no
                    // URL), B (URL) and C, the cover is B and the second slot shows A; with no URL
                    // at all, the cover is null and A is shown.
                    val ken_burns = firstOrNull { image ->
                        image != coverFound
                    }
                    if (ken_burns != null) {
                        Glide.with(binding.removeIcon.context).load(
                            ken_burns.httpUrl).into(binding.removeIcon)
                    }
                    // The third slot loads only when exactly four items exist, and always from
                    // index 3.
                    if(listSection.size==4)
                    {
                        val ken_burns3 = listSection[3]
                        Glide.with(binding.arrowIcon.context).load(
                            ken_burns3.httpUrl).into(binding.arrowIcon)
                    }
                }

                // Maps stored keys to spinner positions. A style of "color_4_accent" selects
                // position 5; a key not in the list keeps the previous position.
                for (index in colorKeys.indices) {
                    if(colorKeys[index] == it.style) {
                        selectedStyle = index
                        binding.fontSpinner.setSelection(index,false)
                    }
                    if(colorKeys[index] == it.textBandBackgroundColor) {
                        selectedTemplate = index
                        binding.spinner.setSelection(index,false)
                    }
                }
                updateUi()
            }
            // Set after every emission, including one with no media.
            savedStatus = 1
        }

        SectionsRepository.observeSectionByType(MenuTypes.COVER.name)
            .observe(viewLifecycleOwner, DashboardObserver2(this, 7))

        binding.fontSizeEditor.setTextChangedListener(textWatcher)
        binding.titleEditor.setTextChangedListener(textWatcher)
        binding.descriptionEditor.setTextChangedListener(textWatcher)
        binding.fontColorEditor.setTextChangedListener(textWatcher)

        // Unlike the other switches, this one also refreshes the options menu.
        binding.showDateSwitch.setOnCheckedChangeListener { _, _ ->
            showSaveAction()
            requireActivity().invalidateOptionsMenu() }
        binding.showIconSwitch.setOnCheckedChangeListener(checkedChangeListener)
        binding.showTitleSwitch.setOnCheckedChangeListener(checkedChangeListener)
        binding.showCountSwitch.setOnCheckedChangeListener(checkedChangeListener)
        binding.switcher.setOnClickListener {showSaveAction()}

        // Each spinner gets a listener holding this fragment.
        binding.spinner.onItemSelectedListener = CoverSettingsItemSelectedListener(this)
        binding.fontSpinner.onItemSelectedListener = CoverSettingsOtherItemSelectedListener(this)

        resetToolbar()
        // Every emission of the cover section rebuilds the spinner adapters through
        // onBaseActivityReady.
        SectionsRepository.observeSectionByType(MenuTypes.COVER.name)
            .observe(viewLifecycleOwner) {
                onBaseActivityReady(
                    checkNotNull(baseActivity),
                    DEFAULT_INDEX
                )
            }
        binding.label.applyCutoutTopMargin()
        // The switcher's labels are set in a light sans-serif font.
        val tf: Typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)
        binding.switcher.setTextFont(tf)
        binding.switcher.setTextLeft(R.string.effect_no)
        binding.switcher.setTextRight(R.string.effect_ken_burns)
        // Records that the cover editor was opened.
        MainApp.requireInstance().logSelectContent(
            R.string.event_type_open_screen_section_edit,
            "editor-section-cover",
            "User opens cover section editor screen!"
        )
        return binding.root
    }

    // Called after the stored cover has been written into the views: they now match what is
    // saved, so the save action their listeners showed is taken away again.
    fun updateUi() {
        resetToolbar()
    }

    override fun getActionClickListener(): View.OnClickListener {
        return View.OnClickListener { onSaveClick() }
    }

    override fun onBaseActivityReady(activity: BaseActivity, index: Int) {

        // Throws if the activity has no main event; the id is used by both save requests.
        eventId = activity.mainEvent!!.id

        // The position is read before the adapter is replaced, so a user's pick survives the
        // rebuild. When nothing is selected yet, the position is -1, and the stored selectedStyle
        // is used.
        val fontPosition = binding.fontSpinner.selectedItemPosition
        val fontColorAdapter = ColorSpinnerAdapter(activity,getString(R.string.title_and_headline))
        binding.fontSpinner.adapter = fontColorAdapter
        binding.fontSpinner.setSelection(if (fontPosition >= 0) fontPosition else selectedStyle, false)

        // The same fallback applies to the band colour spinner, using selectedTemplate.
        val bandPosition = binding.spinner.selectedItemPosition
        val textBandAdapter = ColorSpinnerAdapter(activity,getString(R.string.text_background))
        binding.spinner.adapter = textBandAdapter
        binding.spinner.setSelection(if (bandPosition >= 0) bandPosition else selectedTemplate, false)
    }
}
