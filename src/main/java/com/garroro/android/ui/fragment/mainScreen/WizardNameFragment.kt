/*
 * This fragment edits an event's text and date, lets the user pick a cover photo, and then saves
 * the event and opens the themes screen. onBaseActivityReady fills the editor from the activity's
 * mainEvent and keeps its id. onEditClick writes a picked date into the date field, and
 * onImagesSelected stores a picked photo. onNameLabelClick starts the save: it uploads the photo
 * first when one was picked, then sendChanges awaits eventModifyAsync, reloads the event and its
 * theme, stores both in the database and navigates. Each failure shows a network error toast and
 * hides the progress indicator.
 */
package com.garroro.android.ui.fragment.mainScreen

import actions.EventActions
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.garroro.android.MainApp
import com.garroro.android.R
import app.databinding.EditorProfileBinding
import com.garroro.android.model.LocalImageFileInfo
import com.garroro.android.repo.UsersRepository
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.pickers.DatePicker
import com.bumptech.glide.Glide
import androidx.core.content.ContextCompat
import com.garroro.android.util.GlideRequestOptions
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import com.garroro.android.upload.UploadResult
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@DelicateCoroutinesApi
class WizardNameFragment : BaseFragment(), EventActions {

    /**
     * Assigned in onCreateView, and every other method reads views through it, so those methods
     * must only run after the view exists.
     */
    lateinit var binding: EditorProfileBinding
    /**
     * Stays 0 until onBaseActivityReady copies the activity's event id, and is sent with every
     * modify and info request.
     */
    var eventId = 0
    /**
     * Full month name, two-digit day and four-digit year; Locale.US keeps month names in English
     * so that onEditClick and eventModifyAsync can parse back what was formatted.
     */
    private val formatVisible = SimpleDateFormat("MMMM dd, yyyy", Locale.US)
    /**
     * sendChanges resets this to true before each save, and eventModifyAsync sets it to false on a
     * bad status or an exception; sendChanges reads it after await.
     */
    var requestSucceeded = true
    /**
     * Set together with imagePicked in onImagesSelected; onNameLabelClick dereferences it with !!
     * only when imagePicked is true.
     */
    private var imageUri : Uri? = null
    var imagePicked = false

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the returned root is attached by the fragment machinery,
        // not here.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_event_name, container, false)
        binding.setFragment(this)
        super.onCreateView(inflater, container, savedInstanceState)

        // The statements up to the title label force black text and tints on this screen, with the
        // admin section color on the save button and the image circle.
        binding.bioLabel.setTextColor(Color.BLACK)
        binding.nameLabel.setTextColor(Color.BLACK)
        binding.nameLabel.backgroundTintList = ColorStateList.valueOf(Color.BLACK)
        binding.nameLabel.refreshDrawableState()
        binding.bioEditor.apply {
            backColor = Color.BLACK
            setTextColor(Color.BLACK)
            hintColor = Color.BLACK
        }
        binding.eventDate.apply {
            backColor = Color.BLACK
            setTextColor(Color.BLACK)
            hintColor = Color.BLACK
        }
        binding.coverImage.setColorFilter(Color.BLACK)
        binding.coverImage.refreshDrawableState()
        binding.saveButton.setTextColor(ContextCompat.getColor(context!!, R.color.admin_section_color))
        binding.imageHint.setTextColor(Color.BLACK)
        binding.imageRound.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context!!, R.color.admin_section_color))
        binding.imageRound.refreshDrawableState()
        binding.titleLabel.setTextColor(Color.BLACK)

        val defPhoto = R.drawable.default_photo
        // The default photo is set at once, then Glide reloads it with corners of radius 20 and
        // margin 10.
        binding.avatar.setImageResource(defPhoto)
        Glide.with(context!!)
                .load(defPhoto)
                .apply(GlideRequestOptions.bitmapTransform(RoundedCornersTransformation(20, 10)))
                .into(binding.avatar)

        // The watcher is attached to bioEditor, so the name label's visibility follows that
        // editor's text.
        binding.bioEditor.setTextChangedListener(HintVisibilityWatcher(binding))
        MainApp.requireInstance().logSelectContent(R.string.event_type_open_screen_login, "create-name-event", "User opens name your event screen!")
        return binding.root
    }

    // Shows the name label only once the name has at least three characters.
    class HintVisibilityWatcher(private val binding: EditorProfileBinding) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        /**
         * Null text counts as length 0; typing "ab" hides the label and "abc" shows it.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            binding.nameLabel.visibility = if ((s?.length ?: 0) >= 3) View.VISIBLE else View.GONE
        }
    }

    override fun onBaseActivityReady(activity: BaseActivity, flag: Int) {
        // This editor is prefilled with the event's name, and its text is later sent as the bio.
        binding.bioEditor.setText(activity.mainEvent.name)
        eventId = activity.mainEvent.id
    }

    override fun onImagesSelected(selectedImageList: ArrayList<LocalImageFileInfo>) {
        // An empty list is ignored, and only the first selected image is used.
        selectedImageList.takeIf { it.isNotEmpty() }?.also {
            val photoInfo = it[0] as LocalImageFileInfo
            imageUri = photoInfo.fileUri
            Glide.with(binding.photo.context)
                    .load(photoInfo.fileUri)
                    .apply(GlideRequestOptions.circleCropTransform())
                    .into(binding.photo)

            binding.photo.setOnClickListener(null)
            binding.saveButton.setTextColor(Color.WHITE)
            // This flag makes onNameLabelClick upload the image before saving the event.
            imagePicked = true
            binding.imageHint.visibility = View.VISIBLE
            binding.imageRound.visibility = View.GONE
        }
    }

    /**
     * The result is a Deferred in GlobalScope on the IO dispatcher, so it is not tied to the
     * fragment's lifecycle and reports its outcome only through requestSucceeded.
     */
    private suspend fun eventModifyAsync(uploadImageData : UploadResult.Success?) = GlobalScope.async(Dispatchers.IO) {
        try {
            val currentDateformat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            // An empty field sends a null date; otherwise the displayed text is parsed with
            // formatVisible and resent as year-month-day with a zero-padded month.
            val eventDate = if (binding.eventDate.text.isNullOrEmpty()) null else currentDateformat.format(formatVisible.parse(binding.eventDate.text))

            // Null editor text is sent as an empty string.
            val bio: String? = binding.bioEditor.text ?: ""
            val timeZone = TimeZone.getDefault().id

            // With no upload, all four image values are null.
            val uploadImageId = uploadImageData?.filename
            val coverUrl = uploadImageData?.url
            val imageWidth = uploadImageData?.size
            val imageHeight = uploadImageData?.type

            val mainApi = MainApp.requireInstance().network
            // Apart from the email and id, only the trailing seven arguments carry data; every
            // earlier argument is null.
            val eventModifyResult = mainApi.eventModifyAsync2(UsersRepository.email, eventId, null, null, null, null, null, null, null,
                    null, null, null, bio, eventDate, timeZone, uploadImageId, coverUrl, imageHeight, imageWidth)

            // A second request sends only the time zone
            mainApi.eventModifyAsync2(
                    UsersRepository.email,
                    eventId,
                    null, null, null, null, null, null, null, null, null,
                    null, null, null,
                    timeZone
            )

            // Only the first request's status decides success; any status other than 1 marks
            // failure, and the second request's result is not checked.
            if (eventModifyResult.status != 1) {
                requestSucceeded = false
            }
        } catch (ex: Exception) {
            // A date text that formatVisible cannot parse also ends up here.
            requestSucceeded = false
        }
    }

    /**
     * Progress was shown by onNameLabelClick, so every exit path below hides it. Toasts use the
     * appContext passed in rather than the fragment.
     */
    private fun sendChanges(uploadImageData : UploadResult.Success?, appContext : Context?) {
        GlobalScope.launch(Dispatchers.Main) {
            // The flag lives across attempts, so it must be reset before the await, or a past
            // failure would block this save.
            requestSucceeded = true
            eventModifyAsync(uploadImageData).await()
            if (!requestSucceeded) {
                Toast.makeText(appContext, R.string.network_error, Toast.LENGTH_SHORT).show()
                getBaseActivity()?.hideProgress()
                return@launch
            }

            try {
                val mainAPI = MainApp.requireInstance().network
                val eventInfoAsync = mainAPI.eventInfoAsync(eventId, 1)
                val eventInfoResponse =  eventInfoAsync.result
                val event = eventInfoResponse?.event

                if (event == null) {
                    Toast.makeText(appContext, R.string.network_error, Toast.LENGTH_LONG).show()
                    getBaseActivity()?.hideProgress()
                    return@launch
                }

                // A missing theme id falls back to 0 before the theme is requested.
                val theme_id: Int = event.theme_id ?: 0
                val theme_font_package = event.theme_font_package

                val themeInfoAsyncRes = mainAPI.themeInfoAsync(theme_id, theme_font_package)
                val themeInfo = themeInfoAsyncRes.result
                if (themeInfo == null) {
                    Toast.makeText(appContext, R.string.network_error, Toast.LENGTH_LONG).show()
                    getBaseActivity()?.hideProgress()
                    return@launch
                }

                // Database writes run on IO; the stored current event is marked isNew, and the
                // theme's fonts are stored under this eventId.
                withContext(Dispatchers.IO) {
                    MainApp.requireInstance().database.eventsDao().setCurrentEvent(event.toMainEvent().apply { this.isNew = true })
                    MainApp.requireInstance().database.currentThemeDao().updateTheme(themeInfo.toCurrentTheme())
                    MainApp.requireInstance().database.currentThemeDao().updateFonts(eventId, themeInfo.extractFonts(eventId))
                }

                getBaseActivity()?.hideProgress()
                // The event type is always "WEDDING" and withImage is always true, whether or not
                // a photo was picked.
                findNavController().navigate(
                        R.id.action_wizardNameFragment_to_themesFragment,
                        Bundle().apply {
                            putParcelable("mainEvent", event.toMainEvent().apply { this.isNew = true})
                            putString("eventType", "WEDDING")
                            putBoolean("withImage", true)
                        }, null
                )
            } catch (ex: Exception) {
                // Exceptions from the info and theme requests, the database writes or navigation
                // all end in this toast.
                Toast.makeText(appContext, R.string.network_error, Toast.LENGTH_LONG).show()
                getBaseActivity()?.hideProgress()
            }
        }
    }

    override fun onEditClick() {
        // With an empty field the picker opens at the current time, passed as milliseconds under
        // "date".
        var date = Date()
        if (!binding.eventDate.text.isNullOrEmpty()) {
            date = formatVisible.parse(binding.eventDate.text)
        }
        val bundle = Bundle()
        bundle.putLong("date", date.time)
        val datePicker = DatePicker()
        datePicker.arguments = bundle
        datePicker.dateListener = { newDate: Date ->
            binding.eventDate.setText(formatVisible.format(newDate))
        }
        datePicker.show(childFragmentManager, "datePicker")
    }

    override fun onNameLabelClick() {
        val baseActivity = getBaseActivity()
        val mainEvent = baseActivity?.mainEvent
        
        // With no activity or event nothing is shown; a read-only event gets the read-only
        // message. In both cases nothing is sent.
        if (baseActivity == null || mainEvent == null || mainEvent.isReadOnly) {
            baseActivity?.showReadOnlyMessage()
            return
        }

        val appContext = getBaseActivity()?.applicationContext
        getBaseActivity()?.showProgress()

        if (imagePicked) {
            GlobalScope.launch(Dispatchers.IO) {
                // The upload runs on IO. Success hands its result to sendChanges on the main
                // thread, and failure hides progress and shows the upload's own message.
                when (val result = MainApp.requireInstance().photoController!!.uploadUri(binding.photo.context, imageUri!!)) {
                    is UploadResult.Success -> withContext(Dispatchers.Main) { sendChanges(result, appContext) }
                    is UploadResult.Failure -> withContext(Dispatchers.Main) {
                        getBaseActivity()?.hideProgress()
                        Toast.makeText(appContext, result.message, Toast.LENGTH_LONG).show()
                    }
                }
            }
        } else {
            sendChanges(null, appContext)
        }
    }

    override fun onPhotoClick() {
        // This fragment is passed along with the activity; getBaseActivity()!! throws if the
        // fragment has no base activity.
        MainApp.requireInstance().photoController!!.requestCameraPermissions(getBaseActivity()!!, this, false)
    }
}
