/*
 * Lets the user enter an event code, checks it over the network, and then either stores the
 * returned event and theme locally before moving to the email step or offers a dialog that opens a
 * store page. onCreateView inflates the binding and wires the code field's text watcher and editor
 * action to signIn. signIn blocks re-entry with isSigningIn, checks the input, then runs the
 * request in a coroutine on the main dispatcher, switching to the IO dispatcher only for the
 * database writes. Empty input, a rejected response and thrown exceptions are all reported through
 * showError in the same error text view.
 */
package com.garroro.android.ui.fragment.startup

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionManager
import com.garroro.android.AppConstants
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.applyCutoutTopMargin
import com.garroro.android.hideKeyboard
import com.garroro.android.ui.base.BaseStartFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.databinding.SignInCodeBinding
import app.ui.AlertBuilder
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException

class SignInCodeFragment : BaseStartFragment() {

    /**
     * Assigned in onCreateView; signIn, showError and HintWatcher read it, so they must only run
     * after the view has been created.
     */
    lateinit var binding: SignInCodeBinding
    /**
     * Set at the start of signIn and cleared on empty input or in the coroutine's finally block,
     * so repeated editor actions while a request is running return at once.
     */
    var isSigningIn = false


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val context = this.context!!
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_in_code, container, false)
        binding.fragment = this

        // Only a backgroundStyle of 1 shows the blurred background image; any other value hides
        // the view.
        if (AppConstants.backgroundStyle == 1) {
            binding.background.visibility = View.VISIBLE

            Glide.with(context)
                .load(2131165273)
                .apply(RequestOptions.bitmapTransform(BlurTransformation(20, 10)))

                .into(binding.background)
        } else
            binding.background.visibility = View.GONE

        binding.logo.applyCutoutTopMargin()

        binding.codeInput.addTextChangedListener(HintWatcher(binding, this))
        // Any editor action starts signIn, and returning true marks the action as consumed.
        binding.codeInput.setOnEditorActionListener { _, _, _ -> signIn(); true }

        MainApp.requireInstance().logSelectContent(R.string.event_type_open_screen_login, "sign-in-code", "User opens sign-in code screen!")

        return binding.root
    }


    fun showError(errorMessage: String) {
        TransitionManager.beginDelayedTransition(binding.rootLayout)
        binding.errorText.visibility = View.VISIBLE
        binding.errorText.text = errorMessage
    }

    fun signIn() {
        if (isSigningIn) return
        isSigningIn = true

        startScreenActivity()?.hideKeyboard()

        // Trimmed so that whitespace-only input counts as empty: "  " becomes "" and shows the
        // empty-code error.
        val inputCode = binding.codeInput.text.toString().trim()

        if (inputCode.isEmpty()) {
            val errorMessage = getString(R.string.error_code_is_empty)
            showError(errorMessage)

            // Cleared here because no coroutine is started that would clear it in its finally
            // block.
            isSigningIn = false
            return
        }

        TransitionManager.beginDelayedTransition(binding.rootLayout)
        binding.errorText.visibility = View.GONE

        val context = this.context!!
        // Strings inside the coroutine come from the application context, which does not depend on
        // the fragment still being attached.
        val appContext = context.applicationContext

        GlobalScope.launch(Dispatchers.Main) {
            try {
                val result = MainApp.requireInstance().network.getInfoByCodeAsync(inputCode)

                // Any status other than 1, or a non-null errors field, counts as an invalid code.
                // The finally block still clears the flag after this early return.
                if (result.status != 1 || result.errors != null) {
                    val errorMessage = appContext.getString(R.string.error_code_not_valid)
                    showError(errorMessage)
                    return@launch
                }

                val event = result.result?.event
                val theme = result.result?.theme

                // If either the event or the theme is missing, nothing is shown and only the flag
                // is cleared.
                if (event != null && theme != null) {
                    // Wedding events always continue. Other event types continue only when
                    // backgroundStyle is not 1; otherwise the dialog is shown.
                    if (event.type == "WEDDING" || AppConstants.backgroundStyle != 1) {
                        // Navigation waits until all three writes have finished on the IO
                        // dispatcher.
                        withContext(Dispatchers.IO) {
                            MainApp.requireInstance().database.eventsDao().setCurrentEvent(event.toMainEvent())
                            MainApp.requireInstance().database.currentThemeDao().updateTheme(theme.toCurrentTheme())
                            MainApp.requireInstance().database.currentThemeDao().updateFonts(event.id, theme.extractFonts(event.id))
                        }

                        findNavController().navigate(R.id.action_signInCodeFragment_to_signInEmailFragment, null)
                    } else {
                        // If the host activity is gone, the dialog is skipped.
                        val activity = startScreenActivity() ?: return@launch
                        val builder = AlertBuilder(activity)
                        builder.negativeText = activity.getString(R.string.open_appylife_app)
                        builder.title = activity.getString(R.string.attempt_to_join_appylife_event)
                        builder.icon = ContextCompat.getDrawable(activity, 2131165421)
                        // Only the negative button is handled. It opens the store page through an
                        // ACTION_VIEW intent.
                        builder.listener = object : AlertBuilder.DialogCallbacks() {
                            override fun onNegative() {
                                val webpage = Uri.parse("https://play.google.com/store/apps/details?id=com.example.companionapp")
                                val intent = Intent(Intent.ACTION_VIEW, webpage)
                                activity.startActivity(intent)


                            }
                        }

                        builder.create().show()

                    }
                }

            } catch (exception: JSONException) {
                // JSON and argument failures show the theme-load message. These catches come
                // before the general Exception catch, so they take priority over it.
                showError(appContext.getString(R.string.cannot_load_theme))
            } catch (exception: IllegalArgumentException) {
                showError(appContext.getString(R.string.cannot_load_theme))
            } catch (exception: Exception) {
                showError(appContext.getString(R.string.error_code_not_valid))
            } finally {
                // Runs after success, after a caught error and after every early return, so the
                // next sign-in attempt is allowed.
                isSigningIn = false
            }
        }

    }


    private class HintWatcher constructor(private val binding: SignInCodeBinding, private val fragment: SignInCodeFragment) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Any text empties the hint. When the field becomes empty again, for example "a"
            // deleted to "", the enter-code hint comes back.
            binding.codeInput.hint = if (s != null && s.isNotEmpty()) "" else fragment.getString(R.string.enter_code)
        }

        override fun afterTextChanged(s: Editable?) {}

    }

}
