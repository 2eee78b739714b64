/*
 * A sign-in screen that moves through steps on one form: email first, then either a password in
 * repeatInput or first and last names in passwordInput and confirmInput. The current step is never
 * stored; submitSignIn, signInGuest and onUserLoaded each infer it from which inputs are visible.
 * submitSignIn validates the visible step, shows errors, and launches a main-thread coroutine for
 * the network work, guarded by isSubmitting. The base-class callbacks fill in the event id, slug,
 * event and theme. onUserLoaded then uses these to save a slug or an invitation before opening the
 * base activity.
 */
package com.garroro.android.ui.fragment.startup

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.transition.TransitionManager
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.applyCutoutTopMargin
import com.garroro.android.hideKeyboard
import com.garroro.android.isEmail
import com.garroro.android.repo.InvitationsRepository
import com.garroro.android.repo.UsersRepository
import com.garroro.android.ui.fragment.startup.signInNames as signInNamesTask
import com.garroro.android.ui.base.BaseStartFragment
import com.garroro.datalayer.db.dto.MainEvent
import com.garroro.datalayer.db.dto.User
import com.garroro.datalayer.enums.FontTypes
import com.bumptech.glide.Glide
import app.databinding.SignInEmailBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.CurrentFont
import app.model.CurrentTheme
import app.model.WeddingInvitation
import com.garroro.android.control.session.SessionPrefs
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class SignInEmailFragment : BaseStartFragment() {

    /**
     * Set by every submitSignIn branch before validation. It is cleared on each validation
     * failure, or once the launched coroutine returns. While it is true, further submits return at
     * once, so double taps start only one request.
     */
    var isSubmitting = false
    var currentEvent: MainEvent? = null
    private var currentTheme: CurrentTheme? = null
    /**
     * Stays 0 and eventSlug stays empty until onEventLoaded runs; signInGuest sends whatever
     * values are here at the time.
     */
    var eventId = 0
    var eventSlug = ""
    var isGuestAllowed = true

    lateinit var binding: SignInEmailBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // binding is lateinit, so every other member that reads it throws if called before this
        // assignment.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_in_email, container, false)
        binding.setFragment(this)

        binding.submitButton.applyCutoutTopMargin()

        val emailFieldWatcher = EmailFieldWatcher(binding, this)
        val emailField = binding.emailInput
        emailField.addTextChangedListener(emailFieldWatcher)
        emailField.setOnEditorActionListener(SignInEmailEditorActionListener(this))

        // Only repeatInput is masked, which matches its use as the password field in submitSignIn.
        val transformationMethod = PasswordTransformationMethod()
        val repeatInput = binding.repeatInput
        repeatInput.transformationMethod = transformationMethod
        repeatInput.addTextChangedListener(PasswordHintWatcher(binding, this))
        repeatInput.setOnEditorActionListener(SignInEmailSubmitListener(this))

        // passwordInput holds the first name and confirmInput the last name; submitSignIn reads
        // them in that role.
        val firstNameInput = binding.passwordInput
        firstNameInput.addTextChangedListener(FirstNameHintWatcher(binding, this))
        val lastNameInput = binding.confirmInput
        lastNameInput.addTextChangedListener(LastNameHintWatcher(binding, this))
        lastNameInput.setOnEditorActionListener(SignInEmailEnterKeyListener(this))

        MainApp.requireInstance().logSelectContent(
            R.string.event_type_open_screen_login,
            "sign-in-email-password",
            "User opens sign-in email & password screen!"
        )
        return binding.root
    }

    suspend fun signInGuest(email: String) {
        val loginResult = MainApp.requireInstance().network
            .guestLoginAsync(eventId, email, eventSlug, null, null)
        // Both checks must pass. Any other status, or a null or false logged_in, falls through to
        // reveal the name fields.
        if (loginResult.status == 1 && loginResult.result?.logged_in == true) {
            val authv = loginResult.result?.authv
            // A null or empty authv ends the call with no session saved and no name fields shown.
            if (authv.isNullOrEmpty()) return
            val eventResult = MainApp.requireInstance().network.eventInfoAsync(eventId, 1)
            val netEvent = eventResult.result?.event
            val themeId = eventResult.result?.event?.theme_id
            val fontPackage = eventResult.result?.event?.theme_font_package
            // The theme id from the event result is force-unwrapped, so a missing theme_id throws
            // here before any session is saved.
            val themeInfo = MainApp.requireInstance().network
                .themeInfoAsync(themeId!!, fontPackage).result
            if (netEvent != null && themeInfo != null) {
                withContext(Dispatchers.IO) {
                }
            }
            MainApp.requireInstance().logLogin("Guest email", true)
            // Creates the SessionPrefs singleton on first use; onUserLoaded repeats the same
            // check.
            if (SessionPrefs.instance == null) {
                SessionPrefs.instance = SessionPrefs()
            }
            SessionPrefs.instance!!.saveEventSlug(eventSlug)
            // The session is stored with 0 and the returned authv before loadUser is called.
            UsersRepository.saveSession(0, authv)
            UsersRepository.loadUser(null, false)
            return
        }
        // The guest is unknown, so the name fields are asked for.
        TransitionManager.beginDelayedTransition(binding.form, null)
        // Once passwordInput is visible, the next submitSignIn takes the names branch, and
        // onUserLoaded opens the base activity without saving an invitation.
        binding.confirmInput.visibility = View.VISIBLE
        binding.passwordUnderline.visibility = View.VISIBLE
        binding.passwordInput.visibility = View.VISIBLE
        binding.passwordDivider.visibility = View.VISIBLE
        binding.footerDivider.visibility = View.VISIBLE
    }

    /**
     * The aliased import points to a top-level function with the same name and parameters as this
     * method; without the alias, the call inside would recurse into this method.
     */
    private fun signInNames(firstName: String, lastName: String, context: Context) {
        GlobalScope.launch(Dispatchers.Main) {
            signInNamesTask(firstName, lastName, context)
            isSubmitting = false
        }
    }

    private fun signInPassword(password: String) {
        GlobalScope.launch(Dispatchers.Main) {
            signInWithPassword(password)
            isSubmitting = false
        }
    }

    private fun signInEmail(email: String, context: Context) {
        // Runs on the main dispatcher, so isSubmitting is cleared on the UI thread, and only after
        // the email check has returned.
        GlobalScope.launch(Dispatchers.Main) {
            SignInEmailCoroutine(this@SignInEmailFragment, email, context).submit()
            isSubmitting = false
        }
    }

    /**
     * Only emailError is hidden; forgotLabel, once shown by showMessage, stays visible.
     */
    private fun hideError() {
        TransitionManager.beginDelayedTransition(binding.form, null)
        binding.emailError.visibility = View.GONE
    }

    fun showMessage(message: String, isExtraMessageNeeded: Boolean) {
        TransitionManager.beginDelayedTransition(binding.form, null)
        // Passing true also reveals forgotLabel; passing false leaves its current visibility
        // unchanged.
        if (isExtraMessageNeeded) {
            binding.forgotLabel.visibility = View.VISIBLE
        }
        binding.emailError.visibility = View.VISIBLE
        binding.emailError.text = message
    }

    /**
     * Branch order matters. The names step is checked before the password step, so if both sets of
     * fields were visible, the names would win. The email step is the fallback when neither is
     * shown.
     */
    fun submitSignIn() {
        when {
            binding.passwordInput.visibility == View.VISIBLE -> {
                if (isSubmitting) return
                isSubmitting = true
                startScreenActivity()?.let {
                    it.hideKeyboard()
                }
                val firstName = binding.passwordInput.text.toString().trim()
                val lastName = binding.confirmInput.text.toString().trim()
                if (firstName.isEmpty() || lastName.isEmpty()) {
                    showMessage(getString(R.string.names_is_empty), false)
                    isSubmitting = false
                    return
                }
                hideError()
                // The application context, not the view's own context, is what gets passed to the
                // coroutine.
                val appContext = binding.passwordInput.context.applicationContext
                signInNames(firstName, lastName, appContext)
            }

            binding.repeatInput.visibility == View.VISIBLE -> {
                if (isSubmitting) return
                isSubmitting = true
                startScreenActivity()?.let {
                    it.hideKeyboard()
                }
                val password = binding.repeatInput.text.toString().trim()
                if (password.isEmpty()) {
                    // The true flag shows the forgot label next to the empty-password message.
                    showMessage(getString(R.string.password_is_empty), true)
                    isSubmitting = false
                    return
                }
                hideError()
                signInPassword(password)
            }

            else -> {
                if (isSubmitting) return
                isSubmitting = true
                startScreenActivity()?.let {
                    it.hideKeyboard()
                }
                val email = binding.emailInput.text.toString().trim()
                when {
                    // Empty input is checked first, so a blank field shows email_is_empty rather
                    // than email_is_not_valid.
                    email.isEmpty() -> {
                        showMessage(getString(R.string.email_is_empty), false)
                        isSubmitting = false
                    }

                    !email.isEmail() -> {
                        showMessage(getString(R.string.email_is_not_valid), false)
                        isSubmitting = false
                    }

                    else -> {
                        hideError()
                        val appContext = binding.passwordInput.context.applicationContext
                        signInEmail(email, appContext)
                    }
                }
            }
        }
    }

    override fun onEventLoaded(event: MainEvent) {
        eventId = event.id
        eventSlug = event.slug
        isGuestAllowed = event.isGuestAllowed
        currentEvent = event
        binding.submitButton.setTxt(event.title)
    }

    override fun onFontsLoaded(fonts: List<CurrentFont>) {
        // first throws NoSuchElementException when no font has the TITLE2 type.
        val titleFont = fonts.first { it.type == FontTypes.TITLE2.type }
        binding.submitButton.setFont(titleFont)
    }

    override fun onThemeLoaded(theme: CurrentTheme) {
        currentTheme = theme
        val displayMetrics = context?.resources?.displayMetrics
        if (displayMetrics != null) {
            // Multiplying by 1f forces float division. For example, 2400 by 1080 pixels gives
            // about 2.22, where integer division would give 2.
            val aspectRatio = (displayMetrics.heightPixels * 1f) / displayMetrics.widthPixels
            Glide.with(context!!)
                .load(theme.pickBackgroundImage(aspectRatio))
                .into(binding.logo)
        } else {
            // Without display metrics, null is passed so pickBackgroundImage gets no ratio.
            Glide.with(context!!)
                .load(theme.pickBackgroundImage(null))
                .into(binding.logo)
        }

        val color = theme.colorAppNav
        binding.emailDivider.setBackgroundColor(color)
        val tint = ColorStateList.valueOf(color)
        // The nav color is applied as a single-color tint for every state, then the drawable state
        // is refreshed.
        binding.togglePassword.backgroundTintList = tint
        binding.togglePassword.refreshDrawableState()
        binding.submitButton.bgColor = theme.colorExact
    }

    override fun onUserLoaded(user: User) {
        // In the names step, navigation happens right away, without needing the event or theme.
        if (binding.passwordInput.visibility == View.VISIBLE) {
            startScreenActivity()?.openBaseActivity()
            return
        }

        // If the event or theme has not loaded yet, the method returns without navigating.
        val event = currentEvent ?: return
        val theme = currentTheme ?: return

        // After a password sign-in, only the event slug is saved; no invitation is built.
        if (binding.repeatInput.visibility == View.VISIBLE) {
            if (SessionPrefs.instance == null) {
                SessionPrefs.instance = SessionPrefs()
            }
            SessionPrefs.instance!!.saveEventSlug(event.slug)
        } else {
            val weddingId = event.id
            val imageUrl = event.imageUrl ?: ""
            val weddingName = event.slug
            val email = user.email
            val timestamp = event.weddingDate
            // A year-month-day string parses to midnight in the device's default time zone, in
            // epoch milliseconds. A null, empty or unparseable string gives 0.
            val date = if (timestamp.isNullOrEmpty()) {
                0L
            } else {
                try {
                    SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(timestamp).time
                } catch (ignored: ParseException) {
                    0L
                }
            }
            val colorStrip = theme.colorAppNav
            val folderId = user.userId
            val userEmail = UsersRepository.email
            val userEmailUid = folderId.toString()
            val currentAdmin = user.currentAdmin
            val finalUid = event.title
            val lastLogin = System.currentTimeMillis()

            // Arguments are positional and must follow WeddingInvitation's constructor order.
            // folderId is passed as a number and again as its string form in userEmailUid, and the
            // title goes in finalUid.
            val invitation = WeddingInvitation(
                weddingId,
                imageUrl,
                weddingName,
                email,
                date,
                colorStrip,
                folderId,
                userEmail,
                userEmailUid,
                currentAdmin,
                finalUid,
                null,
                lastLogin
            )
            InvitationsRepository.save(invitation)
        }
        // Reached after either the slug save or the invitation save; a null activity skips
        // navigation silently.
        startScreenActivity()?.openBaseActivity()
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
