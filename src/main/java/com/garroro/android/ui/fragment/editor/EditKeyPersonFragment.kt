/*
 * Edits an existing key person or creates a new one. onCreateView reads the key person id and
 * group id from the arguments and fills a role spinner from the key people groups. For an existing
 * person it also fills the four text fields and the photo from the local database. Text edits, a
 * new photo or a different spinner choice call showSaveAction, and the action button routes to
 * onSaveClick in the companion. onSaveClick checks read-only mode and the input, uploads the shown
 * photo on an IO coroutine when imageChanged is set, then sendChanges calls add or modify
 * depending on whether keyPersonId is still 0.
 */
package com.garroro.android.ui.fragment.editor

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.applyCutoutTopMargin
import com.garroro.android.viewToBitmap
import com.garroro.android.model.LocalImageFileInfo
import com.garroro.android.repo.KeyPeopleRepository
import com.garroro.android.repo.SectionsRepository
import com.garroro.android.repo.UsersRepository
import com.garroro.android.ui.activity.FragmentUpdateObserver
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.base.ObserverRouter
import com.garroro.datalayer.enums.MenuTypes
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.databinding.EditKeyPersonBinding
import app.ui.AlertBuilder
import app.model.KeyGroup
import app.model.KeyPerson
import com.garroro.android.upload.UploadResult
import com.garroro.android.util.formatErrors
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditKeyPersonFragment : BaseFragment() {

    /**
     * Set only by onImagesSelected; when true, onSaveClick uploads a bitmap of photoView before
     * sending the changes.
     */
    var imageChanged = false
    /**
     * 0 (DEFAULT_VALUE) means a new person: the fields start blank, text watchers are attached and
     * saving calls the add endpoint. Any other value loads that person and saving calls modify.
     */
    private var keyPersonId = 0
    /**
     * Current group choice, taken first from the arguments and then updated by the spinner
     * listeners; it is sent as the target group on save.
     */
    var groupId = 0
    val textWatcher = TextChangeWatcher()
    /**
     * Row loaded from the database in edit mode; sendChanges reads its groupId as the old group
     * and its position, so it must be loaded before an existing person is saved.
     */
    var keyPerson: KeyPerson? = null
    var coupleId: Int = 0
    /**
     * Filled from the main event id in onBaseActivityReady and sent with both add and modify.
     */
    private var userId: Int = 0

    lateinit var binding: EditKeyPersonBinding

    companion object {
        /**
         * Sentinel id meaning there is no key person yet.
         */
        const val DEFAULT_VALUE = 0

        /**
         * Kept in the companion and given the fragment explicitly; the coroutines it starts still
         * use that reference after the click returns.
         */
        fun onSaveClick(fragment: EditKeyPersonFragment) {
            // Comparing with != false treats a missing activity or main event as read-only too, so
            // saving goes ahead only when isReadOnly is exactly false.
            if (fragment.baseActivity?.mainEvent?.isReadOnly != false) {
                fragment.baseActivity?.showReadOnlyMessage()
                return
            }

            val b = fragment.binding
            // Saving needs at least one of the surname or email fields; for example, a blank
            // surname with a filled email passes.
            if (b.surnameEditor.text.isNullOrEmpty() && b.emailEditor.text.isNullOrEmpty()) {
                AlertBuilder(fragment.baseActivity!!).let {
                    it.negativeText = fragment.getString(R.string.ok)
                    it.title = fragment.getString(R.string.names_are_required).lowercase(Locale.US)
                    it.create().show()
                }

                return
            }

            // Only the name field's length limit is checked here.
            if (b.nameEditor.isOverLimit()) {
                AlertBuilder(fragment.baseActivity!!).let {
                    it.negativeText = fragment.getString(R.string.ok)
                    it.title = fragment.getString(R.string.text_too_long)
                    it.create().show()
                }

                return
            }

            // Taken before any async work, so the later toasts use the application context.
            val context = fragment.baseActivity?.applicationContext
            // Every path after this hides the progress again: the upload failure branch does it
            // directly, and the others do it in the finally block of sendChanges.
            fragment.baseActivity?.showProgress()

            if (fragment.imageChanged) {
                // The bitmap is taken from the view on the calling thread before switching to IO,
                // so the upload is the image as drawn in photoView, not the picked file.
                val viewBmp = b.photoView.viewToBitmap()

                GlobalScope.launch(Dispatchers.IO) {
                    // Upload photos to server.
                    val result =
                        MainApp.requireInstance().photoController.uploadBitmap(viewBmp)

                    // Both branches switch back to Main because they touch the fragment, the
                    // activity or a toast.
                    when (result) {
                        is UploadResult.Success -> {
                            withContext(Dispatchers.Main) {
                                sendChanges(fragment, result, context)
                            }
                        }
                        is UploadResult.Failure -> {
                            withContext(Dispatchers.Main) {
                                fragment.baseActivity?.hideProgress()
                                Toast.makeText(
                                    context,
                                    result.message,
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                    }
                }
            } else {
                // No new photo, so all four photo arguments are sent as null.
                sendChanges(fragment, null, context)
            }
        }

        /**
         * Reads the editor texts from the binding inside the coroutine. uploadImageData is null
         * when no new photo was chosen.
         */
        private fun sendChanges(
            fragment: EditKeyPersonFragment,
            uploadImageData: UploadResult.Success?,
            appContext: Context?
        ) {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val network = MainApp.requireInstance().network

                    // A keyPersonId of 0 creates a new person; the modify branch also sends the
                    // old and new group ids and the stored position.
                    if (fragment.keyPersonId == DEFAULT_VALUE) {
                        val result = network.keyPersonAddAsync(
                            UsersRepository.email,
                            fragment.userId,
                            fragment.coupleId,
                            fragment.groupId,
                            fragment.binding.surnameEditor.text,
                            fragment.binding.emailEditor.text,
                            fragment.binding.phoneEditor.text,
                            fragment.binding.nameEditor.text,
                            uploadImageData?.filename,
                            uploadImageData?.url,
                            uploadImageData?.type,
                            uploadImageData?.size
                        )

                        // Status 1 counts as success. Any other value shows the server errors
                        // joined by formatErrors and leaves the editor open for another try.
                        if (result.status == 1) {
                            // Requests a reload of the people from the network, then finishes the
                            // activity.
                            KeyPeopleRepository.loadFromNet()
                            fragment.baseActivity?.finishWithProgressHidden()
                        } else {
                            Toast.makeText(
                                appContext,
                                result.errors.formatErrors(),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        // The !! throws if the database row hasn't arrived yet; that exception
                        // lands in the catch below and shows the network error message.
                        val oldGroupId = fragment.keyPerson!!.groupId

                        val result = network.keyPersonModifyAsync(
                            UsersRepository.email,
                            fragment.userId,
                            fragment.coupleId,
                            fragment.keyPersonId,
                            oldGroupId,
                            fragment.groupId,
                            fragment.binding.surnameEditor.text,
                            fragment.binding.emailEditor.text,
                            fragment.binding.phoneEditor.text,
                            fragment.binding.nameEditor.text,
                            fragment.keyPerson?.position,
                            uploadImageData?.filename,
                            uploadImageData?.url,
                            uploadImageData?.type,
                            uploadImageData?.size
                        )

                        if (result.status == 1) {
                            KeyPeopleRepository.loadFromNet()
                            fragment.baseActivity?.finishWithProgressHidden()
                        } else {
                            Toast.makeText(
                                appContext,
                                result.errors.formatErrors(),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                } catch (e: Exception) {
                    // Any exception in this block, not only a network failure, ends up as this
                    // generic message.
                    Toast.makeText(appContext, R.string.network_error, Toast.LENGTH_SHORT).show()
                } finally {
                    // Runs on success as well, after finishWithProgressHidden has been called.
                    fragment.baseActivity?.hideProgress()
                }
            }
        }
    }

    override fun onBaseActivityReady(activity: BaseActivity, coupleId: Int) {
        // mainEvent must be set by now; its id becomes the userId sent with each save.
        this.userId = activity.mainEvent!!.id
    }

    /**
     * Only the first picked image is used; an empty list changes nothing.
     */
    override fun onImagesSelected(selectedImageList: ArrayList<LocalImageFileInfo>) {
        if (selectedImageList.isNotEmpty()) {
            val localFileInfo = selectedImageList[0]
            Glide.with(context!!)
                .load(localFileInfo.fileUri)
                .into(binding.photoView)
            // Same visual state as when an existing photo is loaded in onCreateView.
            binding.saveButton.setTextColor(Color.WHITE)
            binding.label.visibility = View.VISIBLE
            imageChanged = true
            showSaveAction()
        }
    }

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
        // The binding is created before super.onCreateView, and binding.fragment gives the layout
        // access to this fragment.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_key_person, container, false)
        binding.fragment = this
        super.onCreateView(inflater, container, savedInstanceState)

        // Without arguments both ids stay 0, so the screen opens for a new person with no group.
        if (arguments != null) {
            val args = EditKeyPersonFragmentArgs.fromBundle(arguments!!)

            keyPersonId = args.keyPersonId
            groupId = args.groupId
        }
        // The key people section's id, sent with a save (ObserverRouter kind 5).
        SectionsRepository.observeSectionByType(MenuTypes.KEYPPL.name).observe(viewLifecycleOwner, ObserverRouter(this, 5))

        // Runs again each time the people groups change, rebuilding the spinner adapter and
        // listener.
        KeyPeopleRepository.observePeople().observe(viewLifecycleOwner) { groups ->
            groups?.let {
                // Editing: the spinner shows the person's group but is disabled, so the group
                // can't be changed here.
                if (keyPersonId != DEFAULT_VALUE) {
                    binding.roleSpinner?.let { spinner ->
                        spinner.adapter = KeyGroupArrayAdapter(requireContext(), groups)
                        spinner.onItemSelectedListener =
                            GroupSpinnerListener(this@EditKeyPersonFragment, groups)
                        spinner.setSelection(groups.indexOfFirst { it.id == groupId })
                        spinner.isEnabled = false
                    }
                } else {
                    binding.roleSpinner?.let { spinner ->
                        spinner.adapter = KeyGroupArrayAdapter(requireContext(), groups)
                        spinner.onItemSelectedListener =
                            RelationSpinnerListener(this@EditKeyPersonFragment, groups)
                        // For a new person, the spinner selects the argument's group only if it
                        // exists in the list. Otherwise it keeps its default position, and when
                        // the listener reports that position a different id replaces groupId and
                        // shows the save action. For example, groupId 0 with groups of ids 4 and 7
                        // leaves position 0, so groupId becomes 4.
                        val groupPosition = groups.indexOfFirst { it.id == groupId }
                        if (groupPosition != -1) {
                            spinner.setSelection(groupPosition)
                        }
                    }
                }
            }
        }

        binding.photoView.applyCutoutTopMargin()

        // Edit mode fills the fields from the database. Text watchers are not attached in this
        // branch, so filling the fields doesn't show the save action.
        if (keyPersonId != DEFAULT_VALUE) {
            MainApp.requireInstance().database.keyPeopleDao()
                .getGroupPersonsById(keyPersonId)
                .observe(viewLifecycleOwner) {
                    it?.let {
                        keyPerson = it

                        binding.apply {
                            // Each editor is filled from the same KeyPerson field that sendChanges
                            // sends back for that editor.
                            nameEditor.setText(keyPerson?.desc)
                            surnameEditor.setText(keyPerson?.firstName)
                            emailEditor.setText(keyPerson?.lastName)
                            phoneEditor.setText(keyPerson?.title)

                            // A blank url leaves the default photo and button text in place.
                            if (!keyPerson?.url.isNullOrBlank()) {
                                Glide.with(requireContext())
                                    .load(keyPerson?.url)
                                    .apply(RequestOptions().centerCrop())
                                    .into(binding.photoView)

                                label.visibility = View.VISIBLE
                                saveButton.setTextColor(Color.WHITE)
                                // The button switches to the edit wording only when a photo
                                // exists.
                                saveButton.text = getString(R.string.edit_photo)
                            }
                        }
                    }
                }
        } else {
            KeyPeopleRepository.observePeople()
                .observe(viewLifecycleOwner, FragmentUpdateObserver(this, 3))

            // All four fields share one watcher, so any edit shows the save action.
            binding.surnameEditor.setTextChangedListener(textWatcher)
            binding.emailEditor.setTextChangedListener(textWatcher)
            binding.nameEditor.setTextChangedListener(textWatcher)
            binding.phoneEditor.setTextChangedListener(textWatcher)
        }

        // Logs an open-screen event each time the view is created.
        MainApp.requireInstance().logSelectContent(
            R.string.event_type_open_screen_content_edit,
            "editor-item-key-person",
            "User opens key person editor screen!"
        )

        // Return root view.
        return binding.root
    }

    override fun getActionClickListener(): View.OnClickListener {
        // Hands this fragment to the companion's onSaveClick, which runs the checks, the upload
        // and the network call.
        return View.OnClickListener { onSaveClick(this) }
    }

    /**
     * Used for a new person. Picking a group that differs from groupId shows the save action, and
     * groupId always takes the picked id.
     */
    private class RelationSpinnerListener(
        private val fragment: EditKeyPersonFragment,
        private val list: List<KeyGroup>
    ) : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            if (fragment.groupId != list[position].id) {
                fragment.showSaveAction()
            }
            fragment.groupId = list[position].id
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    /**
     * Attached in edit mode, where the spinner is disabled; its body matches
     * RelationSpinnerListener and keeps groupId in step with the shown group.
     */
    class GroupSpinnerListener(
        private val fragment: EditKeyPersonFragment,
        private val list: List<KeyGroup>
    ) : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            if (fragment.groupId != list[position].id) {
                fragment.showSaveAction()
            }
            fragment.groupId = list[position].id
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    /**
     * Inner so it can call the fragment's showSaveAction; only onTextChanged reacts, on every
     * change in any watched field.
     */
    inner class TextChangeWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable?) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            showSaveAction()
        }
    }
}
