/*
 * Edits an invite that an earlier step placed in the activity-scoped PhotoViewModel. onCreateView
 * picks the starting media type, wires the InviteTypeAdapter list, the editors and the switches,
 * and makes every change call showSaveAction. The photo field holds the bitmap to upload.
 * SaveClickAction uploads it and passes the result through SaveSuccessAction into sendChanges.
 * sendChanges posts the form to the network; on success it copies the form into invite and runs
 * SendChangesAction on IO, which saves the invite locally and then runs SendChangesUiAction on
 * Main to publish it and finish the activity.
 */
package com.garroro.android.ui.fragment.dashboard

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.transition.TransitionManager
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.applyCutoutTopMargin
import com.garroro.android.getAppLocale
import com.garroro.android.getLongDatePattern
import com.garroro.android.model.LocalImageFileInfo
import com.garroro.android.repo.EmailTemplatesRepository
import com.garroro.android.repo.UsersRepository
import com.garroro.android.ui.adapter.dashboard.InviteTypeAdapter
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.viewmodels.DetailViewModel
import com.garroro.android.ui.viewmodels.PhotoViewModel
import com.garroro.android.ui.widget.CenterLayoutManager
import com.garroro.datalayer.enums.YorN
import app.databinding.SettingsEditBinding
import com.garroro.android.util.formatErrors
import app.model.Invite
import com.garroro.android.control.session.SessionPrefs
import com.garroro.android.upload.UploadResult
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InviteEditFragment : BaseFragment() {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    lateinit var binding: SettingsEditBinding
    lateinit var invite: Invite
    var imagePath: String? = null
    /**
     * Bitmap for SaveClickAction to upload. It is set by image selection, by the adapter's
     * onPhotoSelected and by the default-image choice, and cleared when video is chosen.
     * SaveClickAction reads it with !!, so it must be set before that action runs.
     */
    var photo: Bitmap? = null

    /**
     * Shared by all five editors; only onTextChanged reacts, so any edit shows the save action.
     */
    val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            showSaveAction()
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    override fun getToolbarBackground(): Int?
        {
            return ContextCompat.getColor(context!!, R.color.rsvp_background)
        }

    override fun getActionClickListener(): View.OnClickListener? {
        return ActionClickListener(this, 3)
    }

    override fun isPlusOneFragment(): Boolean =
        true

    /**
     * Only the first selected image is used, and an empty list changes nothing. The adapter's
     * photo entry is at position 2, matching type 2 in onCreateView.
     */
    override fun onImagesSelected(selectedImageList: java.util.ArrayList<LocalImageFileInfo>) {
        if (selectedImageList.isNotEmpty()) {
            val item = selectedImageList[0]
            val adapter = (binding.list.adapter as InviteTypeAdapter)
            adapter.photoUri = item.fileUri
            adapter.notifyItemChanged(2)

            showSaveAction()
            photo = MediaStore.Images.Media.getBitmap(baseActivity?.contentResolver, item.fileUri)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val time = System.currentTimeMillis()
        // Milliseconds since the last email template query, as stored in SessionPrefs.
        val last = time - SessionPrefs.getInstance().getLong("com.garroro.android.control.session.last_query_email_templates")

        // toHours truncates, so templates reload only once at least a full hour has passed: 59
        // minutes gives 0 and skips, 61 minutes gives 1 and reloads.
        if (TimeUnit.MILLISECONDS.toHours(last) >= 1) {
            EmailTemplatesRepository.loadFromNet()
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard_invite_edit, container, false)

        // Scoped to the activity, so source and bitmap are whatever the previous screen stored.
        // source must be set before this fragment opens, or the !! throws.
        val viewModel = ViewModelProvider(baseActivity!!)[PhotoViewModel::class.java]
        invite = viewModel.source!!
        val bitmap = viewModel.bitmap

        // 0: video, 1: default image, 2: photo, 3: email templates
        val type = when {
            // Video wins over url, so an invite with both starts as type 0.
            !invite.video.isNullOrEmpty() -> 0
            invite.url != null -> 2
            else -> 1
        }

        val context = this.context!!

        binding.title.applyCutoutTopMargin()
        val layoutManager = CenterLayoutManager(context)
        binding.list.layoutManager = layoutManager
        binding.list.adapter = InviteTypeAdapter(bitmap, type, object : InviteTypeAdapter.InviteTypeListener {
            override fun onPhotoSelected(bitmap: Bitmap) {
                photo = bitmap
            }

            // Only type 0 (video) shows fifthEditor. Type 0 drops the photo, type 1 restores the
            // view model's bitmap, type 2 asks for camera permission with this fragment as the
            // target, and type 3 navigates to the email templates screen.
            override fun onTypeSelected(type: Int) {
                // Animates the fifthEditor visibility change that follows.
                TransitionManager.beginDelayedTransition(binding.container, null)

                val fifthFragment = binding.fifthEditor

                when (type) {
                    0 -> {
                        fifthFragment.visibility = View.VISIBLE
                        photo = null
                    }
                    1 -> {
                        photo = viewModel.bitmap
                        fifthFragment.visibility = View.GONE
                    }
                    2 -> {
                        fifthFragment.visibility = View.GONE
                        MainApp.instance.photoController
                                .requestCameraPermissions(baseActivity!!, this@InviteEditFragment, false)
                    }
                    3 -> {
                        fifthFragment.visibility = View.GONE
                        NavHostFragment.findNavController(this@InviteEditFragment)
                                .navigate(R.id.action_inviteEditFragment_to_emailTemplatesFragment, null, null)
                    }
                }

                showSaveAction()
            }
        })
        val viewModel2 = ViewModelProvider(baseActivity!!)[DetailViewModel::class.java]
        viewModel2.detail.observe(viewLifecycleOwner, InviteObserver(0, this, layoutManager, binding))

        // Centres position 1 whatever the starting type is.
        layoutManager.scrollToCenter(binding.list, 1)

        // Puts the starting state in place with the same precedence as type: the video field is
        // shown, or the adapter gets the stored url as a Uri, or photo falls back to the view
        // model's bitmap.
        when {
            !invite.video.isNullOrEmpty() -> binding.fifthEditor.visibility = View.VISIBLE
            invite.url != null -> (binding.list.adapter as InviteTypeAdapter).photoUri = invite.url?.let { Uri.parse(it) }
            else -> photo = viewModel.bitmap
        }

        // A date of epoch 0 means the invite has no date. sendChanges writes Date(0L) when
        // thirdSwitch is off, so the editor visibility and thirdSwitch (below) read that value
        // back the same way.
        binding.firstEditor.visibility = if (invite.date.time == 0L) View.GONE else View.VISIBLE
        binding.firstEditor.setOnClickListener(DashboardActionClickListener2(0, this, binding, context))

        // Handler() is bound to the current thread's looper, so the posted updater runs in a later
        // message, after onCreateView has returned the view.
        Handler().post(InviteFieldsUpdater(binding, this, context))

        binding.thirdSwitch.isChecked = (invite.date.time != 0L)
        binding.secondSwitch.isChecked = invite.isShowRSVP
        binding.firstSwitch.isChecked = invite.isShowFooter

        binding.fifthEditor.setTextChangedListener(textWatcher)
        binding.fourthEditor.setTextChangedListener(textWatcher)
        binding.secondEditor.setTextChangedListener(textWatcher)
        binding.thirdEditor.setTextChangedListener(textWatcher)
        binding.firstEditor.setTextChangedListener(textWatcher)

        // These switch listeners are registered after the isChecked values above, so setting the
        // starting states does not call showSaveAction.
        binding.thirdSwitch.setOnCheckedChangeListener { _, isChecked ->
            binding.firstEditor.visibility = if (isChecked) View.VISIBLE else View.GONE
            showSaveAction()
        }
        binding.secondSwitch.setOnCheckedChangeListener { _, _ -> showSaveAction() }
        binding.firstSwitch.setOnCheckedChangeListener { _, _ -> showSaveAction() }

        MainApp.instance.logSelectContent(
                R.string.event_type_open_screen_share,
                "ez-share-edit",
                "User opens ez-share editor screen!")

        return binding.root
    }

    /**
     * Called with the upload result from SaveSuccessAction; data may be null when there is nothing
     * uploaded. The selected adapter type decides whether the video text is sent.
     */
    fun sendChanges(context: Context?, data: UploadResult.Success?) {
        if (context == null) {
            return
        }

        val imageType = (binding.list.adapter as InviteTypeAdapter).selectedType

        // format parses the text shown to the user in the app locale. apiFormat re-encodes the
        // parsed date as year-month-day in the US locale for the request.
        val format = SimpleDateFormat(getLongDatePattern(), getAppLocale(context))
        val apiFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // With the date switch on, text that cannot be parsed hides the progress and aborts before
        // any request is made. With the switch off, Date(0L) stands for no date.
        val date = if (binding.thirdSwitch.isChecked) {
            try {
                format.parse(binding.firstEditor.text)
            } catch (e: ParseException) {
                baseActivity?.hideProgress()
                return
            }
        } else {
            Date(0L)
        }

        GlobalScope.launch(Dispatchers.Main) {
            try {
                // An id of 0 marks a new invite: the second argument is 1 and no id is sent.
                // Otherwise the existing id is sent and the second argument is null. The video
                // text is sent only for type 0, the switches map to YorN, and the upload fields
                // are null when data is null.
                val result = MainApp.instance.network.inviteModifyAsync(
                        UsersRepository.email,
                        if (invite.id == 0) 1 else null,
                        if (invite.id != 0) invite.id else null,
                        binding.fourthEditor.text ?: "",
                        binding.secondEditor.text,
                        if (binding.thirdSwitch.isChecked) apiFormat.format(date) else "",
                        binding.thirdEditor.text,
                        if (imageType == 0) binding.fifthEditor.text else "",
                        if (binding.firstSwitch.isChecked) YorN.Y else YorN.N,
                        if (binding.secondSwitch.isChecked) YorN.Y else YorN.N,
                        data?.fileName,
                        data?.sourceUrl,
                        data?.type,
                        null,
                        data?.size)

                // Status 1 is success. A new invite takes the server's id and hash id, falling
                // back to 0 and an empty string.
                if (result.status == 1) {
                    if (invite.id == 0) {
                        invite.id = result.result?.event_invite_id_new ?: 0
                        invite.hashId = result.result?.event_invite_hash_id ?: ""
                    }

                    invite.title = binding.fourthEditor.text ?: ""
                    invite.host = binding.secondEditor.text
                    invite.date = date
                    invite.text = binding.thirdEditor.text
                    invite.video = if (imageType == 0) binding.fifthEditor.text else null
                    invite.isShowFooter = binding.firstSwitch.isChecked
                    invite.isShowRSVP = binding.secondSwitch.isChecked
                    // Replaced by the uploaded source URL, so it becomes null whenever data is
                    // null.
                    invite.url = data?.sourceUrl
                    invite.modifyTime = Date().time

                    // The database write runs on IO. SendChangesAction switches back to Main for
                    // the UI step.
                    withContext(Dispatchers.IO) {
                        SendChangesAction(this@InviteEditFragment).run()
                    }
                } else {
                    // Any status other than 1 leaves invite untouched, shows the server errors and
                    // hides the progress.
                    Toast.makeText(context, result.errors.formatErrors(), Toast.LENGTH_LONG).show()
                    baseActivity?.hideProgress()
                }
            } catch (e: Exception) {
                // Catches any exception from the request or the success path and shows the generic
                // network error.
                Toast.makeText(context, context.getString(R.string.network_error), Toast.LENGTH_LONG).show()
                baseActivity?.hideProgress()
            }
        }
    }

    // No email template image: the template entry (position 3) shows no image, as InviteObserver
    // does for a template without a URL.
    fun clearImage() {
        val adapter = binding.list.adapter as InviteTypeAdapter
        adapter.photoLabel = null
        adapter.notifyItemChanged(3)
    }
}
