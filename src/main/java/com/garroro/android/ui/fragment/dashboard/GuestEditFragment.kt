/*
 * Edits one guest record, or the signed-in user's own record, on a form whose text fields become a
 * JSON save request. onCreateView reads guestId and isCurrent from the arguments, wires the
 * watchers and listeners, and observes the stored guest when guestId is set; onBaseActivityReady
 * then fills the form for the current user from the network and shows or hides the current-user
 * controls. Saving starts in ClickActionListener, which validates the form and may ask for a
 * password before calling onSave. onSave chooses between two network calls by whether the current
 * user is an admin, and the nested callbacks hold the fragment and act on it when a picker or
 * dialog reports back.
 */
package com.garroro.android.ui.fragment.dashboard

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.garroro.android.R
import com.garroro.android.MainApp
import com.garroro.android.applyCutoutTopMargin
import com.garroro.android.hideKeyboard
import com.garroro.android.isEmail
import com.garroro.android.repo.GuestsStatRepository
import com.garroro.android.repo.UsersRepository
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.pickers.CountryPickerDialog
import com.garroro.android.ui.pickers.StatePickerDialog
import com.garroro.android.ui.viewmodels.ItemListViewModel
import com.garroro.datalayer.enums.YorN
import com.garroro.datalayer.network.inner.NetUserInfo
import com.garroro.datalayer.network.query.UserProfile
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import app.databinding.SubEventFormBinding
import app.ui.AlertBuilder
import java.lang.ref.WeakReference
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.Country
import app.model.USState
import com.garroro.android.util.ErrorFormatter

class GuestEditFragment : BaseFragment() {
    /**
     * Stays NO_VALUE unless the arguments carry "guestId"; while it is NO_VALUE no guest is
     * observed and onSave leaves "id" to the isCurrent case.
     */
    private var guestId: Int = NO_VALUE
    /**
     * True switches the form into current-user mode: onBaseActivityReady loads the user's own
     * data, and onSave and the click listener take their current-user branches.
     */
    var isCurrent = false
    /**
     * Set only by the admin profile read in onBaseActivityReady. While it is null, a current
     * user's save goes through the password prompt, and the admin save compares the email field
     * with "".
     */
    var userInfo: NetUserInfo? = null

    /**
     * Assigned in onCreateView; the listeners, callbacks and coroutines below all read the form
     * through it, so none of them may run before the view is created.
     */
    lateinit var binding: SubEventFormBinding
    /**
     * Activity-scoped, so it holds the same instance as other fragments of this activity that ask
     * ViewModelProvider for ItemListViewModel; this lets the list a contacts import produces reach
     * this form.
     */
    lateinit var importViewModel: ItemListViewModel

    override fun getToolbarBackground(): Int? =
        ContextCompat.getColor(context!!, R.color.rsvp_background)

    override fun isPlusOneFragment() = true

    // Marks an empty field with the given error and reports whether it was empty.
    fun isEmptyField(field: android.widget.EditText, errorRes: Int): Boolean {
        // isNullOrEmpty counts both null and zero-length text as empty; the error text is set only
        // in that case, and the Boolean lets callers join several checks.
        val empty = field.text.isNullOrEmpty()
        if (empty) field.error = getString(errorRes)
        return empty
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // Must run first, because every later step in this method and in onBaseActivityReady goes
        // through binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard_guest, container, false)

        arguments?.let {
            // The class loader is set before any value is read, so the Bundle unparcels with this
            // app's classes; missing keys fall back to NO_VALUE and false.
            it.classLoader = GuestEditFragmentArgs::class.java.classLoader
            guestId = if (it.containsKey("guestId")) it.getInt("guestId") else NO_VALUE
            isCurrent = if (it.containsKey("isCurrent")) it.getBoolean("isCurrent") else false
        }

        super.onCreateView(inflater, container, savedInstanceState)

        // Captured once with !!, so the view must be created while the fragment is attached; the
        // guest observer and the import menu listener get this same Context.
        val context = getContext()!!

        // Only onTextChanged acts: any change to any watched field calls showSaveAction.
        // Programmatic setText calls fire it too, including the ones onBaseActivityReady makes
        // while loading data.
        val textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                showSaveAction()
            }
        }

        binding.avatarBg.applyCutoutTopMargin()

        // For a current user, onBaseActivityReady later overwrites this placeholder title and letter.
        if (!isCurrent) {
            binding.nameTitle.setText(R.string.new_guest_lowercase)
            binding.avatarLetter.text = "N"
        }

        // The stored guest is observed only for an existing guest, and the observation is tied to
        // viewLifecycleOwner, so it stops when the view is destroyed even if the fragment
        // survives.
        if (guestId != NO_VALUE) {
            MainApp.requireInstance().database.guestsDao()
                .observeGuest(guestId)
                .observe(viewLifecycleOwner,
                    GuestObserver(
                        binding,
                        this,
                        context, 0
                    )
                )
        }

        binding.resetPasswordButton.setOnClickListener(ActionClickListener(this, 2))
        binding.importContactsButton.setOnClickListener(MenuActionClickListener(0, context, this))

        binding.childSwitch.setOnCheckedChangeListener(
            BaseFragmentCheckListener(
                this, 1
            )
        )

        // All ten address and contact fields share one watcher, so an edit in any of them has the
        // same effect.
        binding.firstName.addTextChangedListener(textWatcher)
        binding.lastName.addTextChangedListener(textWatcher)
        binding.email.addTextChangedListener(textWatcher)
        binding.phone.addTextChangedListener(textWatcher)
        binding.addressLine1.addTextChangedListener(textWatcher)
        binding.addressLine2.addTextChangedListener(textWatcher)
        binding.city.addTextChangedListener(textWatcher)
        binding.state.addTextChangedListener(textWatcher)
        binding.postcode.addTextChangedListener(textWatcher)
        binding.country.addTextChangedListener(textWatcher)

        // The country and state fields open pickers on touch rather than being typed into
        // directly; the chosen values come back through CountryPickerCallback and
        // StatePickerCallback.
        binding.country.setOnTouchListener(CountryPickerTouchListener(binding, this))
        binding.state.setOnTouchListener(StatePickerTouchListener(binding, this))

        binding.deleteButton.setOnClickListener(ActionClickDispatcher(this, 1))

        // Logged on every view creation, including re-creation after returning from another
        // screen.
        MainApp.requireInstance().logSelectContent(
            R.string.event_type_open_screen_dashboard,
            "dashboard-guest-edit",
            "User opens guest edit screen!"
        )

        return binding.root
    }

    /**
     * The observer is registered with the fragment as owner, not the view, so it lives from
     * onCreate until onDestroy and sees items posted while the view is torn down.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.let {
            importViewModel = ViewModelProvider(it).get(ItemListViewModel::class.java)
            importViewModel.items.observe(this, DashboardObserver2(this, 0))
        }
    }

    override fun onDestroy() {
        // The shared list is emptied before leaving, because LiveData hands its last value to each
        // new observer, and the next fragment on this activity would otherwise receive these stale
        // items at once.
        importViewModel.setItems(listOf())
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only the first grant result is checked. When it is granted, the contacts import screen
        // opens in single-choice mode; when it is denied, or the result is empty, a toast is shown
        // and nothing else happens.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            findNavController()
                .navigate(
                    R.id.action_guestEditFragment_to_contactsImportFragment,
                    Bundle().apply { putBoolean("isMultipleChoice", false) }
                )
        } else {
            Toast.makeText(context, R.string.error_access_contacts_deny, Toast.LENGTH_LONG)
                .show()
        }
    }

    /**
     * Each call returns a new listener that holds the fragment only weakly.
     */
    override fun getActionClickListener(): View.OnClickListener? {
        return ClickActionListener(this)
    }

    /**
     * password is null unless the user typed one in the password dialog; it is sent only in the
     * admin branch of userModifyAsync2.
     */
    fun onSave(password: String?) {

        // A read-only event stops the save before any JSON is built or any request is sent.
        if (baseActivity!!.mainEvent.isReadOnly) {
            baseActivity?.showReadOnlyMessage()
            return
        }

        val guests = JsonArray()
        val guest = JsonObject()

        // Gson's addProperty replaces an existing member, so when both apply the guestId below
        // wins: isCurrent with user id 7 and guestId 42 sends "id": 42.
        if (isCurrent) {
            guest.addProperty("id", baseActivity!!.user.id)
        }

        if (guestId != NO_VALUE) guest.addProperty(
            "id",
            guestId
        )

        guest.addProperty("name_first", binding.firstName.text.toString())
        guest.addProperty("name_last", binding.lastName.text.toString())
        guest.addProperty("email", binding.email.text.toString())
        guest.addProperty("phone", binding.phone.text.toString())

        guest.addProperty("addr_line1", binding.addressLine1.text.toString())
        guest.addProperty("addr_line2", binding.addressLine2.text.toString())
        guest.addProperty("addr_city", binding.city.text.toString())
        guest.addProperty("addr_province", binding.state.text.toString())
        guest.addProperty("addr_postcode", binding.postcode.text.toString())

        // A full country name typed in is replaced by its two-letter code
        if (binding.country.text == null || binding.country.text.length != 2) {
            // The match ignores case and stops at the first hit, and the field itself is
            // rewritten, so the user sees the code afterwards. If nothing matches, the text is
            // sent as typed.
            for (country in MainApp.requireInstance().database.countriesDao().getAllCountries()) {
                if (country.longName.equals(binding.country.text.toString(), true)) {
                    binding.country.setText(country.shortName)
                    break
                }
            }
        }

        guest.addProperty("addr_cc", binding.country.text.toString())

        // The child flag is sent as a "y" or "n" string, not as a Boolean.
        guest.addProperty("is_child", if (binding.childSwitch.isChecked) "y" else "n")

        guests.add(guest)

        val resultJSON = JsonObject()
        resultJSON.add("guests", guests)


        // Example: a current user who is not an admin gets asGuestId equal to their own user id;
        // an admin or a non-current guest gets null. The value is used only in the
        // guestsModifyAsync call.
        val asGuest = isCurrent && (baseActivity?.user?.currentAdmin != true)
        val asGuestId = if (asGuest) baseActivity?.user?.id else null

        // The application context is captured before the coroutine starts, so the toasts below do
        // not need the fragment to still be attached.
        val context = baseActivity?.applicationContext

        // Runs on the main thread, so the binding reads and the toasts inside are on the UI thread
        // while the network calls suspend.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val api = MainApp.requireInstance().network
                val email = UsersRepository.email

                // A current admin saves through the user-modify call and returns there; everyone
                // else goes through guestsModifyAsync, preceded by a notification-settings update
                // when isCurrent.
                if (isCurrent && baseActivity!!.user.currentAdmin) {

                    val result = api.userModifyAsync2(email, baseActivity!!.user.id,
                            if (binding.email.text.toString() == userInfo?.email ?: "") null else binding.email.text.toString(),
                            password, binding.firstName.text.toString(),
                            binding.lastName.text.toString(), binding.addressLine1.text.toString(),
                            binding.addressLine2.text.toString(), binding.city.text.toString(),
                            binding.state.text.toString(), binding.postcode.text.toString(),
                            binding.country.text.toString(), binding.phone.text.toString(),
                            null, null, null, null)

                    // Only status 1 closes the screen; any other status shows the server's errors
                    // through ErrorFormatter and leaves the form open.
                    if (result.status == 1) {
                        baseActivity?.finishWithProgressHidden()
                    } else {
                        Toast.makeText(context, ErrorFormatter.format(result.errors), Toast.LENGTH_LONG).show()
                    }

                    return@launch
                } else {

                    // The notification switch is saved first. A failure there shows its errors but
                    // does not stop the guest save below.
                    if (isCurrent) {
                        val yorn = if (binding.notificationsSwitch.isChecked) YorN.Y else YorN.N
                        val result = api.guestNotifySettingsAsync(email, "update", yorn)
                        if (result.isSucceed) {
                            // The user object is updated and handed to the users DAO's deleteUser
                            // off the main thread, on Dispatchers.Default.
                            withContext(Dispatchers.Default) {
                                baseActivity?.user?.let {
                                    it.notifyEnabled = binding.notificationsSwitch.isChecked
                                    MainApp.requireInstance().database
                                        .usersDao().deleteUser(it)
                                }
                            }
                        } else {
                            Toast.makeText(context, ErrorFormatter.format(result.errors), Toast.LENGTH_LONG).show()
                        }
                    }

                    // resultJSON holds a one-element "guests" array with the form values, and the
                    // event id comes from the activity's main event.
                    val result = api.guestsModifyAsync(
                            email, baseActivity!!.mainEvent.id, resultJSON.toString(), asGuestId
                    )

                    // On success the guest statistics are reloaded before the screen closes; any
                    // failure shows only a generic network error.
                    if (result.isSucceed) {
                        GuestsStatRepository.loadFromNet()
                        baseActivity?.finishWithProgressHidden()
                    } else {
                        Toast.makeText(context, R.string.network_error, Toast.LENGTH_LONG).show()
                    }

                }
            } catch (exception: Exception) {
                // Any exception in either branch, including one from the ErrorFormatter path, ends
                // in the same network-error toast.
                Toast.makeText(context, R.string.network_error, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Runs when the toolbar action is clicked: it validates the form, tidies the country field,
     * then saves directly or asks for a password first.
     */
    private class ClickActionListener(fragment: GuestEditFragment) : View.OnClickListener {

        /**
         * Held weakly, so a click that arrives after the fragment is collected does nothing.
         */
        private val fragment = WeakReference(fragment)

        override fun onClick(v: View?) {

            fragment.get()?.run {
                activity?.hideKeyboard()

                // The infix or is not short-circuiting, so all three checks run and each empty
                // field gets its own error before the return.
                if (isEmptyField(binding.firstName, R.string.error_generic_empty) or
                        isEmptyField(binding.lastName, R.string.error_generic_empty) or
                        isEmptyField(
                            binding.email,
                            R.string.error_generic_empty
                        )
                ) {
                    return
                }

                // The email format is checked only after all three fields are known to be
                // non-empty.
                if (!binding.email.text.toString().isEmail()) {
                    binding.email.error = getString(R.string.error_wrong_email)
                    return
                }

                // Unlike onSave, this comparison is case-sensitive, so "france" is left for
                // onSave's case-insensitive pass.
                if (binding.country.text != null && binding.country.text.length != 2) {
                    MainApp.requireInstance().database.countriesDao().getAllCountries().forEach { country ->
                        if (country.longName == binding.country.text.toString()) {
                            binding.country.setText(country.shortName)
                            return@forEach
                        }
                    }
                }

                // A new or other guest is never asked for a password.
                if (!isCurrent) {
                    onSave(null)
                    return
                }

                if (binding.email.text.toString() == userInfo?.email) {
                    onSave(null)
                } else {
                    // The dialog uses a password input, and the typed text reaches onSave through
                    // PasswordCallback.onInput; the OK label sits on the negative button.
                    AlertBuilder(requireActivity())
                        .setMessage(getString(R.string.enter_password_to_save_email))
                        .setPositiveText(R.string.cancel)
                        .setNegativeText(R.string.ok)
                        .setCallback(PasswordCallback(fragment.get()!!))
                        .setInputPasswordType()
                        .create()
                        .show()
                }
            }
        }
    }

    /**
     * Writes the picked country's short code into the form and switches the state hint between the
     * US label and the province label.
     */
    class CountryPickerCallback(private val binding: SubEventFormBinding,
                                private val fragment: GuestEditFragment) :
        CountryPickerDialog.CountrySelectionListener {
        override fun onCountrySelected(country: Country) {
            fragment.binding.country.setText(country.shortName)
            fragment.showSaveAction()

            // The hint check reads the field just written and ignores case, so a short code of
            // "US" or "us" both give the state label.
            if (fragment.binding.country.text.toString().equals("us", true)) {
                binding.state.hint = binding.state.context.getString(R.string.state_state)
            } else {
                binding.state.hint = binding.state.context.getString(R.string.state_province)
            }
        }
    }

    /**
     * Writes the picked state's short code into the state field and shows the save action.
     */
    class StatePickerCallback(private val fragment: GuestEditFragment) :
        StatePickerDialog.OnStateSelectedListener {
        override fun onStateSelected(state: USState) {
            fragment.binding.state.setText(state.shortName)
            fragment.showSaveAction()
        }
    }

    /**
     * Forwards the text typed in the password dialog to onSave, which passes it on only in the
     * admin branch.
     */
    internal class PasswordCallback(private val fragment: GuestEditFragment) : AlertBuilder
        .DialogCallbacks() {
        override fun onInput(message: String) {
            fragment.onSave(message)
        }
    }

    /**
     * Confirming in the delete dialog, reported through onNegative, sends a delete request for
     * fragment.guestId and closes the screen on success.
     */
    internal class DeleteDialogCallback(val fragment: GuestEditFragment,
                               val context: Context) : AlertBuilder.DialogCallbacks() {
        override fun onNegative() {
            val guests = JsonArray()
            val guest = JsonObject()

            // The request names only the guest id and "delete": 1; none of the form fields are
            // sent.
            guest.addProperty("id", fragment.guestId)
            guest.addProperty("delete", 1)

            guests.add(guest)

            val resultJSON = JsonObject()
            resultJSON.add("guests", guests)


            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val api = MainApp.requireInstance().network
                    val email = UsersRepository.email

                    // This call reports success as status 1; anything else, or an exception, shows
                    // a network-error toast using the Context passed in.
                    val result = api.guestsModifyAsync2(
                            email, fragment.baseActivity!!.mainEvent.id, resultJSON.toString()
                    )

                    if (result.status == 1) {
                        GuestsStatRepository.loadFromNet()
                        fragment.baseActivity?.finishWithProgressHidden()
                    } else {
                        Toast.makeText(context, R.string.network_error, Toast.LENGTH_LONG).show()
                    }
                } catch (exception: Exception) {
                    Toast.makeText(context, R.string.network_error, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Confirming, reported through onNegative, asks the server to send a password reset to the
     * address currently in the email field.
     */
    internal class ResetPasswordDialogCallback(val fragment: GuestEditFragment) : AlertBuilder
    .DialogCallbacks() {
        override fun onNegative() {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val api = MainApp.requireInstance().network
                    // The address is read from the form, not from the stored user, so an unsaved
                    // edit changes where the reset is sent.
                    val email = fragment.binding.email.text.toString()

                    val  result = api.passwordResetAsync(email)

                    // Both outcomes open a one-button dialog, but only while baseActivity is still
                    // set; the success dialog puts OK on the negative button and the error dialogs
                    // put it on the positive one.
                    if (result.status == 1) {
                        fragment.baseActivity?.let {
                            val builder = AlertBuilder(it)
                            builder.title = fragment.getString(R.string.reset_password_success)
                            builder.negativeText = fragment.getString(android.R.string.ok)
                            builder.create().show()
                        }
                    } else {
                        fragment.baseActivity?.let {
                            val builder = AlertBuilder(it)
                            builder.title = fragment.getString(R.string.reset_password_error)
                            builder.positiveText = fragment.getString(android.R.string.ok)
                            builder.create().show()
                        }
                    }

                } catch (ex: Exception) {
                    fragment.baseActivity?.let {
                        val builder = AlertBuilder(it)
                        builder.title = fragment.getString(R.string.reset_password_error)
                        builder.positiveText = fragment.getString(android.R.string.ok)
                        builder.create().show()
                    }
                }
            }
        }
    }

    /**
     * Does nothing unless isCurrent. An admin's form is filled from the user profile; anyone else
     * gets the notification switch and is filled from the guest info call. The section visibility
     * below is set right away, before either coroutine finishes.
     */
    override fun onBaseActivityReady(activity: BaseActivity, savedState: Int) {
        if (isCurrent) {
            val user = activity.user

            // Only admins reach the profile call; the other branch uses the guest endpoint with
            // the same stored email.
            if (user.currentAdmin) {

                GlobalScope.launch(Dispatchers.Main) {
                    try {
                        // With every field null this call only reads the profile. The result is
                        // then cast to UserProfile; a failed cast or any other exception shows a
                        // network error and the fields stay as they were.
                        val result = MainApp.requireInstance().network
                            .userModifyAsync2(UsersRepository.email, user.id,
                                    null, null,
                                    null, null, null, null,null, null, null,
                                    null, null, null,
                                    null, null, null)

                        if (result.status == 1) {
                            // userInfo is kept so later saves can tell whether the email changed.
                            userInfo = (result.result as UserProfile).user

                            binding.firstName.setText(userInfo?.name_first)
                            binding.lastName.setText(userInfo?.name_last)
                            binding.email.setText(userInfo?.email)
                            binding.phone.setText(userInfo?.addr_phone)
                            binding.addressLine1.setText(userInfo?.addr_line1)
                            binding.addressLine2.setText(userInfo?.addr_line2)
                            binding.city.setText(userInfo?.addr_city)
                            binding.state.setText(userInfo?.addr_province)
                            binding.postcode.setText(userInfo?.addr_postcode)
                            binding.country.setText(userInfo?.addr_cc)
                            // Each setText above fires the shared text watcher, and resetToolbar
                            // is called after all of them.
                            resetToolbar()
                        }
                    } catch (e: Exception) {
                        Toast.makeText(activity, R.string.network_error, Toast.LENGTH_LONG).show()
                    }
                }

            } else {
                GlobalScope.launch(Dispatchers.Main) {
                    binding.notificationsSwitch.visibility = View.VISIBLE
                    binding.notificationsTitle.visibility = View.VISIBLE
                    // The switch is set before the listener is attached, so showing the saved
                    // state does not open the dialog.
                    binding.notificationsSwitch.isChecked = user.notifyEnabled

                    // Set only while Cancel puts the switch back, so that programmatic flip does
                    // not open a second dialog.
                    var reverting = false
                    // Example: the user turns alerts on, the enable dialog opens, and Cancel sets
                    // reverting, turns the switch back off and clears reverting, so the listener
                    // returns early. Confirming instead calls onSave(null), which reads the switch
                    // and sends the new setting.
                    binding.notificationsSwitch.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
                        if (reverting) return@setOnCheckedChangeListener
                        run {
                            AlertBuilder(requireActivity())
                                .setTitle(
                                    if (isChecked) R.string.enable_alterts_dialog_title
                                    else R.string.disable_alterts_dialog_title
                                )
                                .setMessage(
                                    if (isChecked) R.string.enable_alterts_dialog_message
                                    else R.string.disable_alterts_dialog_message
                                )
                                .setPositiveText(R.string.enable_notifications)
                                .setNegativeText(R.string.cancel)
                                .setCallback(object : AlertBuilder.DialogCallbacks() {
                                    override fun onPositive() {
                                        onSave(null)
                                    }

                                    override fun onNegative() {
                                        reverting = true
                                        binding.notificationsSwitch.isChecked = !isChecked
                                        reverting = false
                                    }
                                })
                                .create()
                                .show()
                        }
                    }

                    try {
                        val guestGetInfo =
                            MainApp.requireInstance().network.guestGetInfoAsync(UsersRepository.email)

                        if (guestGetInfo.status == 1) {
                            guestGetInfo.result?.guest?.let {
                                binding.firstName.setText(it.name_first)
                                binding.lastName.setText(it.name_last)
                                binding.email.setText(it.email)
                                binding.phone.setText(it.phone)
                                binding.addressLine1.setText(it.address?.line1)
                                binding.addressLine2.setText(it.address?.line2)
                                binding.city.setText(it.address?.city)
                                binding.state.setText(it.address?.state)
                                binding.postcode.setText(it.address?.zip)

                                // The guest info gives a full country name. The last country whose
                                // long name matches, ignoring case, supplies the code; when there
                                // is no match, or the match has an empty code, the country field
                                // keeps its current text.
                                val country = it.address?.country
                                if (country?.isNotEmpty() == true) {
                                    val code = MainApp.requireInstance().database.countriesDao()
                                            .getAllCountries().lastOrNull { c ->
                                                c.longName.equals(country, true)
                                            }

                                    if (code?.shortName?.isNotEmpty() == true) {
                                        binding.country.setText(code.shortName)
                                    }
                                }
                                // Called only when the call returned a guest, after all the
                                // setText calls have fired the watcher.
                                resetToolbar()
                            }
                        }
                    } catch (e: Exception) {
                        Toast.makeText(activity, R.string.network_error, Toast.LENGTH_LONG).show()
                    }
                }
            }

            binding.currentUserSection.visibility = View.VISIBLE

            // Reset password is offered only to an admin on an editable event. INVISIBLE keeps the
            // button's layout space, while GONE, used for the email field and child controls,
            // removes it.
            if (!activity.mainEvent.isReadOnly && user.currentAdmin) {
                binding.resetPasswordButton.visibility = View.VISIBLE
            } else {
                binding.resetPasswordButton.visibility = View.INVISIBLE
            }

            if (activity.mainEvent.isReadOnly) {
                binding.email.visibility = View.GONE
            }

            // The current user cannot be deleted or marked as a child from this form.
            binding.deleteButton.visibility = View.INVISIBLE
            binding.childSwitch.visibility = View.GONE
            binding.childTitle.visibility = View.GONE

            // The title is built from the activity's user at once and lowercased in the default
            // locale, replacing the "new guest" placeholder.
            binding.nameTitle.text = binding.nameTitle.context.getString(R.string.format_names, user.firstName, user.lastName)
                    .lowercase(Locale.getDefault())

            // The appended space keeps subSequence(0, 1) valid for an empty title. Example: "jane
            // doe" gives "J", and an empty title gives " ".
            val ch = (binding.nameTitle.text.toString() + " ").uppercase(Locale.getDefault())
                    .subSequence(0, 1)
            binding.avatarLetter.text = ch

            // The event image replaces the letter avatar only for an admin and only when the URL
            // is non-empty; otherwise the letter stays visible.
            if (activity.mainEvent.imageUrl?.isNotEmpty() == true && activity.user.currentAdmin) {
                Glide.with(context!!).load(activity.mainEvent.imageUrl)
                    .apply(RequestOptions.circleCropTransform())
                    .into(binding.avatar)

                binding.avatarLetter.visibility = View.GONE
            } else {
                binding.avatarLetter.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        /**
         * 0 marks a missing guestId; with this value no guest is observed and onSave adds no guest
         * id.
         */
        const val NO_VALUE = 0
    }
}
