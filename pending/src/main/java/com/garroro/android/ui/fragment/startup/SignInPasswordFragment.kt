/*
 * Password step of the sign-in flow: it reads the email from navigation arguments, lets the user
 * enter a password and submit it, and shows errors together with a reset-password link. The base
 * fragment's callbacks deliver fonts, theme, event and user. Theme and event are kept in fields so
 * that onUserLoaded can build and save a Session, then report the login to StartScreenActivity.
 * onUserLoaded does nothing unless onThemeLoaded and onEventLoaded have already run.
 */
package com.garroro.android.ui.fragment.startup

import android.os.Build
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.transition.TransitionManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import androidx.core.content.res.ResourcesCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import c.b.a.d.b.Session
import c.b.a.i.DeviceInfo
import c.b.a.i.SessionStorage
import c.b.a.k.e.f.PasswordEditorActionListener
import c.b.a.k.e.f.PasswordTextWatcher
import c.b.a.k.e.f.ResetPasswordClickListener
import c.b.a.k.e.f.SignInPasswordFragmentArgs
import c.b.a.k.e.f.TitleInsetsListener
import app.ui.AlertBuilder
import com.garroro.datalayer.enums.FontTypes
import com.garroro.android.R
import com.garroro.android.hideKeyboard
import com.garroro.android.toggleKeyboard
import com.garroro.android.databinding.FragmentSignInPassBinding
import com.garroro.android.ui.activity.StartScreenActivity
import com.garroro.android.ui.base.BaseStartFragment
import app.model.CurrentFont
import app.model.CurrentTheme
import com.garroro.datalayer.db.dto.MainEvent
import com.garroro.datalayer.db.dto.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.math.max

class SignInPasswordFragment : BaseStartFragment() {

    private lateinit var binding: FragmentSignInPassBinding
    /**
     * Stays empty until onCreateView reads the arguments, and is shown in the reset-password
     * dialog title.
     */
    private var email = ""
    private var event: MainEvent? = null
    private var theme: CurrentTheme? = null
    /**
     * Blocks re-entry into signIn. It is set before validation and cleared either on an empty
     * password or in the coroutine's finally block, so a second tap during a request returns at
     * once.
     */
    private var inProgress: Boolean = false

    fun goBack() {
        startScreenActivity()?.onBackPressed()
    }

    fun passwordClick() {
        binding.password.requestFocus()
        binding.password.context.toggleKeyboard()
    }

    fun resetPassword() {
        startScreenActivity()?.let { activity ->
            AlertBuilder(activity).apply {
                title = getString(R.string.reset_password_warning, email)
                // Cancel is placed on the positive button and send on the negative one. The
                // listener receives both the activity and this fragment.
                positiveText = getString(R.string.cancel)
                negativeText = getString(R.string.send)
                listener = ResetPasswordClickListener(activity, this@SignInPasswordFragment)
            }.create().show()
        }
    }

    fun signIn() {
        if (inProgress) return

        inProgress = true
        startScreenActivity()?.let { it.hideKeyboard() }
        // The password is trimmed, so input made only of spaces counts as empty and shows the
        // error.
        val password = binding.password.text.toString().trim()
        if (password.isEmpty()) {
            showError(getString(R.string.password_is_empty))
            inProgress = false
            return
        }

        // Hides any earlier error and reset link with an animation, so they do not stay on screen
        // during the new attempt.
        TransitionManager.beginDelayedTransition(binding.transitionRoot, null)
        binding.error.visibility = View.GONE
        binding.resetPassword.visibility = View.GONE

        // Runs on the main thread. The finally block resets inProgress whether signInWithPassword
        // returns or throws.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                signInWithPassword(this@SignInPasswordFragment, password)
            } finally {
                inProgress = false
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Throws if the fragment is not attached to a context.
        val context = context!!

        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_sign_in_pass, container, false
        )
        // Gives the layout's data binding this fragment as its variable.
        binding.fragment = this

        arguments?.apply {
            val safeArgs: SignInPasswordFragmentArgs = SignInPasswordFragmentArgs.fromBundle(this)
            email = safeArgs.email
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Below Android 8.0, the reset link's font is loaded through ResourcesCompat.
            binding.resetPassword.typeface = ResourcesCompat.getFont(context!!, R.font.admin_font)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Keep the title below a display cutout
            startScreenActivity()?.window?.decorView?.rootWindowInsets?.displayCutout?.let {
                (binding.title.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // The margin only grows: a 16px margin with an 80px cutout inset becomes 80px,
                    // while a 100px margin stays 100px. Reassigning layoutParams applies the
                    // change.
                    topMargin = max(topMargin, it.safeInsetTop)
                    binding.title.layoutParams = this
                }
            }

            // Also follows inset changes that arrive after the view is created.
            binding.title.setOnApplyWindowInsetsListener(TitleInsetsListener(binding))
        }

        binding.password.transformationMethod = PasswordTransformationMethod()
        binding.password.addTextChangedListener(PasswordTextWatcher(binding, this, context))
        binding.password.setOnEditorActionListener(PasswordEditorActionListener(this, context))

        return binding.root
    }

    override fun onFontsLoaded(fonts: List<CurrentFont>) {
        // first throws if the list has no TITLE2 font.
        val titleFont = fonts.first { it.type == FontTypes.TITLE2.type }
        binding.title.setFont(titleFont)
    }

    override fun onThemeLoaded(theme: CurrentTheme) {
        this.theme = theme

        val displayMetrics = context?.resources?.displayMetrics
        if (displayMetrics != null) {
            // Height over width: for example, 2280/1080 gives about 2.11, which picks the theme
            // image. The branch below passes null when metrics are missing.
            val ratio = (1.0f * displayMetrics.heightPixels) / displayMetrics.widthPixels
            Glide.with(context!!)
                .load(theme.getImageUrl(ratio))
                .into(binding.themeImage)
        }

        if (displayMetrics == null) {
            Glide.with(context!!)
                .load(theme.getImageUrl(null))
                .into(binding.themeImage)
        }

        val color = theme.mainColor
        binding.background.setBackgroundColor(color)

        // Both views are tinted with the theme's main color, and their drawable state is refreshed
        // so the tint shows.
        binding.avatarBg.backgroundTintList = ColorStateList.valueOf(color)
        binding.next.backgroundTintList = ColorStateList.valueOf(color)
        binding.avatarBg.refreshDrawableState()
        binding.next.refreshDrawableState()

        binding.title.bgColor = theme.titleBgColor
    }

    override fun onEventLoaded(event: MainEvent) {
        this.event = event
        binding.title.setTxt(event.eventName)

        // The avatar falls back to the event name's first letter in upper case. An empty name
        // would make subSequence throw.
        binding.avatarText.text = event.eventName.toUpperCase().subSequence(0, 1)

        // The partner avatar is loaded as a circle only when present. Otherwise the letter stays
        // visible.
        if (!event.partnerAvatar.isNullOrEmpty()) {
            Glide.with(context!!)
                .load(event.partnerAvatar)
                .apply(RequestOptions.circleCropTransform())
                .into(binding.avatarImage)
        }
    }

    override fun onUserLoaded(user: User) {
        // Copies the mutable fields into locals so the null check holds for the Session build.
        val event = this.event
        val theme = this.theme
        if (event != null && theme != null) {
            // A null partner avatar becomes an empty string, and the timestamp is the current time
            // in milliseconds.
            val session = Session(
                event.partnerId,
                event.partnerAvatar ?: "",
                event.eventId,
                user.userId,
                event.currency,
                theme.mainColor,
                user.subStatus,
                DeviceInfo.deviceId(),
                DeviceInfo.fcmToken().toString(),
                user.phone,
                event.eventName,
                null,
                System.currentTimeMillis()
            )
            SessionStorage.save(session)
            // Tags crash reports with the event id of this session.
            FirebaseCrashlytics.getInstance().setCustomKey("KEY_EVENT_ID", event.eventId)

            startScreenActivity()?.onLoggedIn()
        }
    }

    /**
     * The reset link is shown by default. Pass false to show only the message.
     */
    private fun showError(error: String, withReset: Boolean = true) {
        TransitionManager.beginDelayedTransition(binding.transitionRoot, null)
        if (withReset) binding.resetPassword.visibility = View.VISIBLE
        binding.error.visibility = View.VISIBLE
        binding.error.text = error
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
