/*
 * Shows an editable account profile form and sends the edited values to the server. Any edit
 * through a text field, picker or new avatar calls updateSaveVisibility, which shows clearIcon.
 * onSave hides that icon and first asks for the current password if the address field differs from
 * account.email. It then uploads a changed avatar and posts every field on an IO coroutine. On
 * success it reloads the account and pops the back stack; otherwise it shows the icon again with
 * an error.
 */
package com.garroro.android.ui.fragment.startup

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import app.databinding.AccountProfileBinding
import com.garroro.android.util.GlideRequestOptions
import app.model.Account
import app.model.Country
import app.model.USState
import app.ui.AlertBuilder
import com.garroro.android.util.ErrorFormatter
import com.garroro.android.upload.UploadResult
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.applyCutoutTopMargin
import com.garroro.android.hide
import com.garroro.android.model.LocalImageFileInfo
import com.garroro.android.repo.AccountsRepository
import com.garroro.android.show
import com.garroro.android.viewToBitmap
import com.garroro.android.ui.activity.LiveDataObserverDispatcher
import com.garroro.android.ui.activity.StartScreenActivity
import com.garroro.android.ui.base.BaseStartFragment
import com.garroro.android.ui.fragment.editor.CountryTouchListener
import com.garroro.android.ui.fragment.editor.StateTouchListener
import com.garroro.android.ui.pickers.CountryPickerDialog
import com.garroro.android.ui.pickers.StatePickerDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AccountProfileFragment : BaseStartFragment() {

    /**
     * Set only when an image is picked and never reset here. While true, every later save uploads
     * the avatar view's current bitmap again.
     */
    private var avatarChanged = false
    /**
     * Must be assigned before onSave runs, because onSave reads account.email, authV and uid.
     * Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var account: Account
    lateinit var binding: AccountProfileBinding

    override fun onImagesSelected(selectedImageList: ArrayList<LocalImageFileInfo>) {
        // An empty selection is ignored. Otherwise only the first image is shown and later ones
        // are dropped.
        if (selectedImageList.isNotEmpty()) {
            val imageFileInfo = selectedImageList[0]
            Glide.with(binding.avatarView.context).load(imageFileInfo.fileUri)
                .apply(GlideRequestOptions.circleCrop()).into(binding.avatarView)
            avatarChanged = true
            updateSaveVisibility()
        }
    }

    /**
     * Touch listeners set without performClick trigger this lint check, so it is suppressed for
     * this method.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_account_profile, container, false
        )
        // Lets the layout's data-binding expressions call this fragment's methods.
        binding.fragment = this

        super.onCreateView(inflater, container, savedInstanceState)

        // Observes the stored account for the lifetime of the fragment's view, so updates stop
        // when the view is destroyed.
        MainApp.requireInstance().database.accountsDao().observeAccount()
            .observe(viewLifecycleOwner, LiveDataObserverDispatcher(this, 22))

        // One watcher is shared by all fields, and its only effect is to show the save control on
        // each keystroke.
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { updateSaveVisibility() }
            override fun afterTextChanged(s: Editable?) {}
        }

        binding.stateLabel.applyCutoutTopMargin()
        binding.cityField.addTextChangedListener(textWatcher)
        binding.postalField.addTextChangedListener(textWatcher)
        binding.addressField.addTextChangedListener(textWatcher)
        binding.regionField.addTextChangedListener(textWatcher)
        binding.firstNameField.addTextChangedListener(textWatcher)
        binding.lastNameField.addTextChangedListener(textWatcher)
        binding.emailField.addTextChangedListener(textWatcher)
        binding.notesField.addTextChangedListener(textWatcher)
        binding.bioField.addTextChangedListener(textWatcher)

        // phoneField and notesField get touch listeners built from this binding and fragment; the
        // pickers' listeners below write their results into those same fields.
        binding.phoneField.setOnTouchListener(
            CountryTouchListener(1, binding, this)
        )
        binding.notesField.setOnTouchListener(
            StateTouchListener(1, binding, this)
        )

        MainApp.requireInstance().logSelectContent(R.string.event_type_open_screen_login, "account-profile", "User opens account profile screen!")

        return binding.root
    }

    /**
     * A null password means none has been entered yet. The dialog's input callback calls this
     * method again with the typed text, so a second pass with a non-null password skips the
     * prompt.
     */
    fun onSave(password: String?) {
        val email = binding.addressField.text.toString()
        // Changing the e-mail address needs the current password first
        if (email != account.email && password == null) {
            // The !! throws if the fragment is not attached to a StartScreenActivity.
            AlertBuilder(startScreenActivity()!!).apply {
                title = getString(R.string.email_change_requires_password)
                hasInput = true
                inputText = getString(R.string.enter_current_password)
                isPassword = true
                positiveText = getString(R.string.cancel_upper_first)
                negativeText = getString(R.string.save)
                listener = object : AlertBuilder.DialogCallbacks() {
                    override fun onInput(message: String) {
                        onSave(message)
                    }
                }
            }.create().show()
            return
        }

        // Hidden during the request and shown again by both failure paths, so repeated saves are
        // blocked only visually.
        binding.clearIcon.hide()

        // GlobalScope is not tied to the view lifecycle. If the view is destroyed mid-request, the
        // later binding and navigation calls still run.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                var uploadSuccess: UploadResult.Success? = null

                // If the upload does not return Success, uploadSuccess stays null. The profile is
                // still saved, with all four image arguments null.
                if (avatarChanged) {
                    val result = MainApp.requireInstance().photoController.uploadBitmap(binding.avatarView.viewToBitmap())
                    if (result is UploadResult.Success) {
                        uploadSuccess = result
                    }
                }

                // The address-field text is sent only together with a password. For example,
                // onSave(null) with an unchanged address sends null for both, while onSave("pw")
                // sends the text and "pw".
                val response = MainApp.requireInstance().network.userModifyAsync2(
                    account.authV, account.uid,
                    if (password != null) binding.addressField.text.toString() else null,
                    password,
                    binding.cityField.text.toString(), binding.postalField.text.toString(),
                    binding.firstNameField.text.toString(), binding.lastNameField.text.toString(),
                    binding.emailField.text.toString(),
                    binding.notesField.text.toString(),
                    binding.bioField.text.toString(), binding.phoneField.text.toString(),
                    binding.regionField.text.toString(),
                    uploadSuccess?.imageKey,
                    uploadSuccess?.imageUrl,
                    uploadSuccess?.imageType,
                    uploadSuccess?.imageSize
                )

                // Status 1 counts as success; any other value shows the server's errors, formatted
                // by ErrorFormatter.
                if (response.status == 1) {
                    // Reloading the account and navigating must run on the main thread, so the
                    // coroutine switches back from IO.
                    withContext(Dispatchers.Main) {
                        AccountsRepository.loadFromNet(account)
                        findNavController().popBackStack()
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        updateSaveVisibility()
                        startScreenActivity()?.showMessageDialog(ErrorFormatter.format(response.errors))
                    }
                }
            } catch (ex: Exception) {
                // Any exception, including a failed upload or network call, shows the generic
                // network error and restores the save control.
                withContext(Dispatchers.Main) {
                    updateSaveVisibility()
                    startScreenActivity()?.let { StartScreenActivity.showNetworkError(it) }
                }
            }
        }
    }

    fun updateSaveVisibility() {
        binding.clearIcon.show()
    }

    /**
     * Fills phoneField with the country's shortName. The notes hint then becomes the state text if
     * that value contains "us", ignoring case, and the province text otherwise.
     */
    class CountryPickerListener(
        val fragment: AccountProfileFragment,
        val binding: AccountProfileBinding
    ) : CountryPickerDialog.CountrySelectionListener {
        override fun onCountrySelected(country: Country) {
            fragment.binding.phoneField.setText(country.shortName)
            fragment.updateSaveVisibility()
            if (fragment.binding.phoneField.text.toString().contains("us", true)) {
                // The hint is set through the constructor's binding, while the field text is read
                // through fragment.binding.
                binding.notesField.hint = fragment.getString(R.string.state_state)
            } else {
                binding.notesField.hint = fragment.getString(R.string.state_province)
            }
        }
    }

    /**
     * Writes the chosen state's shortName into notesField and marks the form as edited.
     */
    class StatePickerListener(
        val fragment: AccountProfileFragment
    ) : StatePickerDialog.OnStateSelectedListener {
        override fun onStateSelected(state: USState) {
            fragment.binding.notesField.setText(state.shortName)
            fragment.updateSaveVisibility()
        }
    }

    /**
     * Sends a password reset for the address-field text when the dialog's positive button is
     * pressed.
     */
    internal class ResetPasswordCallback(val fragment: AccountProfileFragment) : AlertBuilder.DialogCallbacks() {
        override fun onPositive() {
            // Runs on Main because the result dialogs and getString calls need the UI thread and
            // an attached fragment.
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val response = MainApp.requireInstance().network.passwordResetAsync(fragment.binding.addressField.text.toString())

                    // Success uses a dialog with only a negative OK button, while the error paths
                    // use a positive OK button.
                    if (response.status == 1) {
                        fragment.startScreenActivity()?.let {
                            AlertBuilder(it).apply {
                                title = fragment.getString(R.string.reset_password_success)
                                negativeText = fragment.getString(android.R.string.ok)
                            }.create().show()
                        }
                    } else {
                        fragment.startScreenActivity()?.let {
                            AlertBuilder(it).apply {
                                title = fragment.getString(R.string.reset_password_error)
                                positiveText = fragment.getString(android.R.string.ok)
                            }.create().show()
                        }
                    }
                } catch (ex: Exception) {
                    // A thrown exception gets the same error dialog as a non-1 status.
                    fragment.startScreenActivity()?.let {
                        AlertBuilder(it).apply {
                            title = fragment.getString(R.string.reset_password_error)
                            positiveText = fragment.getString(android.R.string.ok)
                        }.create().show()
                    }
                }
            }
        }
    }
}
