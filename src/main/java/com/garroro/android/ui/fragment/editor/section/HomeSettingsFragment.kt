/*
 * Edits the home section of the current event: the email name, the start date, the timezone and,
 * for some layouts, the header image, then saves them and refreshes the locally stored event and
 * theme. onResume fills the fields from the activity's mainEvent, and onBaseActivityReady records
 * eventId and themeId and sets up the font preview and the image area. Pickers and image selection
 * change the fields and call showSaveAction. The action click listener may first upload the image
 * as a bitmap on an IO coroutine, and sendChanges then runs updateEvent on the main thread.
 * updateEvent sends the modify request, reloads the event and its theme, writes both to the
 * database and notifies the activity.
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
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.garroro.android.R
import com.garroro.android.MainApp
import com.garroro.android.applyCutoutTopMargin
import com.garroro.android.formatTimeZoneLabel
import com.garroro.android.viewToBitmap
import com.garroro.android.model.LocalImageFileInfo
import com.garroro.android.repo.UsersRepository
import com.garroro.android.ui.activity.LiveDataObserverDispatcher
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.fragment.editor.DelegatingListener
import com.garroro.android.ui.pickers.DatePicker
import com.garroro.android.ui.pickers.TimezonePicker
import com.garroro.android.ui.viewmodels.MessageViewModel
import com.garroro.datalayer.enums.FontTypes
import app.databinding.HomeSettingsBinding
import com.garroro.android.upload.UploadResult
import com.garroro.android.util.ErrorFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class HomeSettingsFragment : BaseFragment() {

    /**
     * Taken from mainEvent.id in onBaseActivityReady and 0 until then; updateEvent sends it with
     * every save and uses it again for the reload and the font update.
     */
    private var eventId: Int = 0
    /**
     * Copied from mainEvent.themeId when the base activity is ready and passed unchanged to the
     * modify request; it is null if that has not run yet.
     */
    var themeId: Int? = null
    /**
     * Set once a local image is chosen; it keeps onBaseActivityReady from loading the remote image
     * over it and makes the save upload the image view.
     */
    var imageChanged = false

    lateinit var binding: HomeSettingsBinding

    /**
     * Format of dates kept in mainEvent.date and sent to the network: four-digit year, then
     * two-digit month and day. onResume parses with it and updateEvent formats with it.
     */
    private val apiDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    /**
     * Format shown in the date field: full month name, two-digit day and year. Locale.US keeps the
     * month names English, so updateEvent and onDateClick can parse the field back with the same
     * pattern.
     */
    private val displayDateFormat = SimpleDateFormat("MMMM dd, yyyy", Locale.US)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The binding must exist before super.onCreateView runs and before any later lifecycle
        // method touches it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings_home, container, false)
        // Exposes this fragment to the layout as its homeSettingsFragment variable.
        binding.homeSettingsFragment = this

        super.onCreateView(inflater, container, savedInstanceState)

        binding.fontTitle.applyCutoutTopMargin()

        MainApp.requireInstance().logSelectContent(
            R.string.event_type_open_screen_section_edit,
            "editor-section-home",
            "User opens home section editor screen!"
        )

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            // The ViewModel is scoped to the activity, so it is shared with that activity;
            // observation follows this fragment's lifecycle.
            ViewModelProvider(it).get(MessageViewModel::class.java)
                .message.observe(this, LiveDataObserverDispatcher(this, 12))
        }
    }

    override fun onPause() {
        super.onPause()
        // Removing the watcher here pairs with onResume, which sets the text before attaching a
        // new one, so reloading the values does not show the save action.
        binding.emailEditor.setTextChangedListener(null)
    }

    override fun onResume() {
        super.onResume()

        // The text is set before the watcher is attached; in the other order the load itself would
        // count as an edit.
        binding.emailEditor.setText(baseActivity!!.mainEvent.emailName)
        binding.emailEditor.setTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                showSaveAction()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // A null or empty stored date leaves the field blank; otherwise the stored value must
        // match apiDateFormat, or parse throws.
        if(baseActivity!!.mainEvent.date.isNullOrEmpty()) {
            binding.eventDate.setText("")
        }
        else {
            val date = apiDateFormat.parse(baseActivity!!.mainEvent.date!!)
            binding.eventDate.setText(displayDateFormat.format(date))
        }

        // The raw timezone ID is shown first; the formatted label below replaces it whenever an ID
        // is present.
        binding.eventTimezone.setText(baseActivity!!.mainEvent.timezone)

        if (!baseActivity?.mainEvent?.timezone.isNullOrEmpty()) {
            // getTimeZone returns GMT for an ID it does not recognize rather than null, so in that
            // case the label describes GMT.
            TimeZone.getTimeZone(baseActivity!!.mainEvent.timezone)?.let { timeZone ->
                binding.eventTimezone.setText(formatTimeZoneLabel(binding.eventTimezone.context, timeZone))
            }
        }
    }

    override fun onBaseActivityReady(baseActivity: BaseActivity, count: Int) {
        eventId = baseActivity.mainEvent.id

        // first throws if no entry in guests has the TITLE1 type. Two font names are shown under a
        // different display name, and any other name is shown as is.
        baseActivity.guests.first { it.type == FontTypes.TITLE1.type }.also { font ->
            val fontName = when (font.fontName) {
                "Barlow Medium" -> "Barlow Condensed"
                "Raleway Semibold" -> "RALEWAY"
                else -> font.fontName
            }

            themeId = baseActivity.mainEvent.themeId

            // The preview draws the font's display name in that font itself, black, with no forced
            // capitals or lowercase, at size 20.
            binding.descriptionText.setFont(font.copy(color = Color.BLACK, capitalize = false, lowercase = false))
            binding.descriptionText.setTxt(fontName)
            binding.descriptionText.setTextSize(20f)

            val stats = baseActivity.guestStats
            // Only layouts 2 and 4 have an editable image; every other layout hides the image
            // together with its icon, title and subtitle.
            when(stats.appLayout) {
                2, 4 -> {
                    if(!baseActivity.mainEvent.imageUrl.isNullOrEmpty()) {
                        // If this runs after an image was picked, the picked image is kept instead
                        // of the stored URL.
                        if (!imageChanged) {
                            Glide.with(baseActivity).load(baseActivity.mainEvent.imageUrl).into(binding.image)
                            binding.imageIcon.setTextColor(Color.WHITE)
                            binding.imageHint.visibility = View.VISIBLE
                        }
                    }
                    binding.image.setOnScaleChangeListener(DelegatingListener(this, 1))
                }
                else -> {
                    binding.image.visibility = View.GONE
                    binding.imageIcon.visibility = View.GONE
                    binding.imageTitle.visibility = View.GONE
                    binding.imageSubtitle.visibility = View.GONE
                }
            }
        }
    }

    override fun onImagesSelected(images: ArrayList<LocalImageFileInfo>) {

        // Only the first selected image is used; an empty list changes nothing.
        if(images.isNotEmpty()) {
            // Load local file without waiting for upload
            Glide.with(binding.image.context)
                .load(images[0].fileUri)
                .into(binding.image)
            binding.imageIcon.setTextColor(Color.WHITE)
            binding.imageHint.visibility = View.VISIBLE
            // Marks the image for upload at the next save; the file itself is not uploaded here.
            imageChanged = true
            showSaveAction()
        }
    }

    override fun getToolbarBackground(): Int? {
        // context!! throws if the fragment is not attached.
        return ContextCompat.getColor(context!!, R.color.rsvp_background)
    }

    override fun isPlusOneFragment(): Boolean {
        return true
    }

    override fun getActionClickListener(): View.OnClickListener {
        return View.OnClickListener {
            val baseActivity = baseActivity
            val mainEvent = baseActivity?.mainEvent

            // A missing activity or event is treated like a read-only event: the message is shown
            // and nothing is saved.
            if(baseActivity == null || mainEvent == null || mainEvent.isReadOnly) {
                this.baseActivity?.showReadOnlyMessage()
                return@OnClickListener
            }


            val appContext = baseActivity.applicationContext
            // The progress indicator stays up until the finally block in sendChanges, or the
            // failure branch of handleUpload, hides it.
            baseActivity.showProgress()

            if (imageChanged) {
                // Convert view to bitmap and upload that
                val bitmap = binding.image.viewToBitmap()

                // The bitmap is taken on the main thread from the view as it is shown now, before
                // the upload moves to an IO coroutine.
                GlobalScope.launch(Dispatchers.IO) {
                    val result = MainApp.requireInstance().photoController.uploadBitmap(bitmap)
                    // handleUpload switches back to the main thread itself for both outcomes.
                    handleUpload(result, appContext)
                }
            } else {
                // No image change, send data only
                sendChanges(null, appContext)
            }
        }
    }

    /**
     * On success the uploaded file's name, url, type and size reach the modify request through
     * sendChanges. On failure the progress indicator is hidden and the upload's message is shown,
     * and no data is sent.
     */
    private suspend fun handleUpload(result: UploadResult, appContext: Context) {
        when (result) {
            is UploadResult.Success -> {
                withContext(Dispatchers.Main) {
                    sendChanges(result, appContext)
                }
            }
            is UploadResult.Failure -> {
                withContext(Dispatchers.Main) {
                    baseActivity?.hideProgress()
                    Toast.makeText(appContext, result.message, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    private fun sendChanges(uploadImageData: UploadResult.Success?, appContext: Context) {
        // Any exception from updateEvent, including a date field that does not parse, ends in the
        // generic network error toast. The progress indicator is hidden in every case, early
        // returns included.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                updateEvent(uploadImageData, appContext)
            } catch (err: Exception) {
                Toast.makeText(appContext, R.string.network_error, Toast.LENGTH_SHORT).show()
            } finally {
                baseActivity?.hideProgress()
            }
        }
    }

    private suspend fun updateEvent(uploadImageData: UploadResult.Success?, appContext: Context) {
        val app = MainApp.requireInstance()

        // The email name is not sent (the modify call has no such parameter); a blank date or timezone is sent as null.
        val email: String = binding.emailEditor.text ?: ""

        var date: String? = null
        if(!binding.eventDate.text.isNullOrEmpty()) {
            // Converts the shown text back to the stored pattern, which reverses what onResume and
            // the date picker wrote.
            date = apiDateFormat.format(displayDateFormat.parse(binding.eventDate.text!!))
        }

        var timezone: String? = null
        if(!binding.eventTimezone.text.isNullOrEmpty()) {
            // Keeps the text before the first " - " and trims it; text without that separator is
            // kept whole.
            timezone = binding.eventTimezone.text?.substringBefore(" - ")?.trim() ?: ""
        }

        // A missing theme ID is left out of the request.
        val modifyResult = app.network.eventModifyAsync2(
            UsersRepository.email,
            eventId,
            themeId = themeId,
            fileName = uploadImageData?.filename,
            fileImg = uploadImageData?.url,
            fileType = uploadImageData?.type,
            startDate = date,
            timezone = timezone,
            fileSize = uploadImageData?.size
        )

        // Any status other than 1 counts as a rejection: its errors are formatted into the toast
        // and nothing is reloaded.
        if (modifyResult.status != 1) {
            Toast.makeText(appContext, ErrorFormatter.format(modifyResult.errors), Toast.LENGTH_SHORT).show()
            return
        }

        // The event is reloaded from the server, so the stored copy matches what the server holds
        // rather than the local fields.
        val result = app.network.eventInfoAsync(eventId, 1)

        val event = result.result?.event
        if (event == null) {
            Toast.makeText(appContext, R.string.network_error, Toast.LENGTH_LONG).show()
            return
        }

        // A missing theme_id is requested as 0.
        val themeResult = app.network.themeInfoAsync(event.theme_id ?: 0, event.theme_font_package)
        val theme = themeResult.result
        if (theme == null) {
            Toast.makeText(appContext, R.string.network_error, Toast.LENGTH_LONG).show()
            return
        }

        // The database writes run on an IO thread, and they happen only after all three requests
        // have succeeded.
        withContext(Dispatchers.IO) {
            val db = app.database
            db.eventsDao().setCurrentEvent(event.toMainEvent())
            db.currentThemeDao().updateTheme(theme.toCurrentTheme())
            db.currentThemeDao().updateFonts(eventId, theme.extractFonts(eventId))
        }

        // Runs on the main thread once the writes have finished.
        baseActivity?.onEventUpdated()
    }

    fun openEventTypePicker() {
        val navController = findNavController()
        // Opens the themes screen with the event's current event type.
        navController.navigate(ActionHomeSettingsFragmentToThemesFragment(
            baseActivity!!.mainEvent.eventType,
            null,
            false
        ))
    }

    fun onDateClick() {
        var date: Date
        // The picker opens on the date in the field, or on the current time when the field is
        // empty; a non-empty field must match displayDateFormat, or parse throws.
        if(!binding.eventDate.text.isNullOrEmpty()){
            date = displayDateFormat.parse(binding.eventDate.text!!)!!
        }
        else {
            date = Date()
        }
        val bundle = Bundle()
        // Passed to DatePicker as epoch milliseconds under "date".
        bundle.putLong("date", date.time)

        // The picked date is written back in displayDateFormat and counts as an edit.
        DatePicker().also {
            it.arguments = bundle
            it.listener = {dateString: Date ->
                binding.eventDate.setText(displayDateFormat.format(dateString))
                showSaveAction()
            }
            it.show(childFragmentManager, "datePicker")
        }
    }

    fun onTimezoneClick() {

        // Recovers the timezone ID from the label the same way updateEvent does.
        val currentTimezone = binding.eventTimezone.text.toString().substringBefore(" - ").trim()
        TimezonePicker().also {
            // With no current ID, the picker gets no arguments at all.
            if(currentTimezone.isNotEmpty()) {
                val bundle = Bundle()
                bundle.putString("CURRENT", currentTimezone)
                it.arguments = bundle
            }
            // The picked ID is shown first and then replaced by its formatted label, as in
            // onResume.
            it.timezoneListener = {timezone: String ->
                binding.eventTimezone.setText(timezone)

                val timeZone = TimeZone.getTimeZone(timezone)
                timeZone?.let {
                    binding.eventTimezone.setText(formatTimeZoneLabel(binding.eventTimezone.context, it))
                }

                showSaveAction()
            }
            // Shown with an empty tag.
            it.show(childFragmentManager, "")
        }
    }

    /** The save action's listener, for callers that run the save directly. */
    fun onSaveClick(): View.OnClickListener = getActionClickListener()
}
