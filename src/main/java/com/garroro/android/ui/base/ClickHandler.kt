/*
 * Routes clicks through one listener type: clickType picks a handler, which casts target to the
 * type that handler expects. A target whose type does not match its clickType throws
 * ClassCastException at the click. Each handler forwards to members of the target, such as save
 * callbacks, bindings, navigation or session preferences.
 */
package com.garroro.android.ui.base

import android.app.Dialog
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionManager
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.network.NetworkApi
import com.garroro.android.ui.fragment.dashboard.AccessFragment
import com.garroro.android.ui.fragment.dashboard.AlertsFragment
import com.garroro.android.ui.fragment.dashboard.ContactsImportFragment
import com.garroro.android.ui.fragment.dashboard.GuestsAllFragment
import com.garroro.android.ui.fragment.dashboard.TestFragment
import com.garroro.android.ui.fragment.dashboard.ThemesFragment
import com.garroro.android.ui.fragment.dashboard.WebsiteFragment
import com.garroro.android.ui.fragment.editor.SettingsSubEventGuestsFragment
import com.garroro.android.ui.fragment.editor.section.HomeSettingsFragment
import com.garroro.android.ui.fragment.editor.section.WelcomeSettingsFragment
import com.garroro.android.ui.fragment.startup.CreateEventThemeFragment
import com.garroro.android.ui.fragment.startup.PaymentRequestLifeFragment
import com.garroro.android.ui.fragment.startup.PaymentRequestLifePostFragment
import com.garroro.android.ui.fragment.startup.StartFragment
import com.garroro.android.ui.viewholders.menu.MenuEditingViewHolder
import com.garroro.datalayer.enums.MenuTypes
import app.databinding.ThemesFragmentBinding
import com.garroro.android.control.session.SessionPrefs as Session

/**
 * target and clickType must be chosen as a pair to match one branch of onClick.
 */
class ClickHandler(private val target: Any, private val clickType: Int):View.OnClickListener {

    /**
     * Each clickType from 0 to 16 has its own branch; for example, 7 casts target to
     * ThemesFragment. Any other value, negative ones included, treats target as a
     * MenuEditingViewHolder.
     */
    override fun onClick(view: View) {
        when(clickType) {
            0 -> closeDialog(target as BaseActivity)
            1 -> expandAccess(target as AccessFragment, view)
            2 -> alertsSaveClick(target as AlertsFragment)
            3 -> importContacts(target as ContactsImportFragment)
            4 -> openGuestFilters(target as GuestsAllFragment)
            5 -> showFeedbackDialog(target as Dialog)
            6 -> saveBaseUrl(target as TestFragment)
            7 -> toggleFilters(target as ThemesFragment)
            8 -> filterStyles(target as ThemesFragmentBinding)
            9 -> websiteSaveClick(target as WebsiteFragment)
            10 -> saveGuestVisibilityState(target as SettingsSubEventGuestsFragment)
            11 -> homeSaveClick(target as HomeSettingsFragment)
            12 -> welcomeSaveClick(target as WelcomeSettingsFragment)
            13 -> createNewEventClick(target as CreateEventThemeFragment)
            14 -> selectYesOption(target as PaymentRequestLifeFragment)
            15 -> selectYesOption(target as PaymentRequestLifePostFragment)
            16 -> cancelLogin(target as StartFragment)
            else -> navigateToSection(target as MenuEditingViewHolder)
        }
    }

    private fun navigateToSection(viewHolder: MenuEditingViewHolder) = with(viewHolder) {
        // Asks the view holder's listener to open the full section list.
        listener.invoke(MenuTypes.ALL_SECTIONS)
    }

    private fun cancelLogin(fragment: StartFragment) = with(fragment) {
        navigateToAccountDashboard()
    }

    /**
     * The two selectYesOption overloads are picked by the cast in onClick; each only ticks a
     * checkbox in the binding.
     */
    private fun selectYesOption(fragment: PaymentRequestLifeFragment) = with(fragment) {
        binding.checkboxTwo.isChecked = true
    }

    private fun selectYesOption(fragment: PaymentRequestLifePostFragment) = with(fragment) {
        binding.checkFirst.isChecked = true
    }

    private fun createNewEventClick(fragment: CreateEventThemeFragment) = with(fragment) {
        // performClick runs whatever listener createNewEvent already has, as if the user had
        // tapped it.
        binding.createNewEvent.performClick()
    }

    private fun welcomeSaveClick(fragment: WelcomeSettingsFragment) = with(fragment) {
        WelcomeSettingsFragment.onSaveClick(fragment)
    }

    private fun homeSaveClick(fragment: HomeSettingsFragment) = with(fragment) {
        // onSaveClick returns a listener, which is run at once with a null view.
        fragment.onSaveClick().onClick(null)
    }

    private fun saveGuestVisibilityState(fragment: SettingsSubEventGuestsFragment) = with(fragment) {
        fragment.onSaveClick()
    }

    private fun websiteSaveClick(fragment: WebsiteFragment) = with(fragment) {
        fragment.onSaveClick()
    }

    private fun alertsSaveClick(fragment: AlertsFragment) = with(fragment) {
        fragment.onSaveClick().onClick(null)
    }

    /**
     * Hands the loaded contacts to the view model, then hides progress and finishes through the
     * activity.
     */
    private fun importContacts(fragment: ContactsImportFragment) = with(fragment) {
        with(importViewModel) {
            setItems(contacts)
            getBaseActivity()?.finishWithProgressHidden()
        }
    }

    /**
     * Constraining both sides of currentSection to filterColors centres it horizontally under that
     * filter. Assigning the params back triggers the layout pass that the delayed transition
     * animates. The two lists become INVISIBLE rather than GONE, so they keep their space.
     */
    private fun filterStyles(binding: ThemesFragmentBinding) = with(binding) {
        TransitionManager.beginDelayedTransition(filterLayout, null)
        val params = (currentSection.layoutParams as ConstraintLayout.LayoutParams)
        val id = filterColors.id
        params.leftToLeft = id
        params.rightToRight = id
        currentSection.layoutParams = params

        colorsGroup.visibility = View.VISIBLE
        designersList.visibility = View.INVISIBLE
        stylesList.visibility = View.INVISIBLE
    }

    private fun toggleFilters(fragment: ThemesFragment) = with(fragment) {
        fragment.toggleFilters()
    }

    /**
     * fullPath stays empty unless the switch is on and the prefix field is non-empty, and the port
     * is added only when there is a prefix. For example, prefix "dev" and port "8080" give "dev",
     * then the fixed host suffix, then ":8080".
     */
    private fun saveBaseUrl(fragment: TestFragment) = with(fragment) {

        with(binding) {
            var fullPath = ""
            if (switchButton.isChecked) {
                val prefix = editorTwo.text.toString()
                val port = editorOne.text.toString()
                if (prefix.isNotEmpty()) {
                    fullPath = "$prefix.eventhost.example"
                    if (port.isNotEmpty()) {
                        fullPath += ":$port"
                    }
                }
            }

            // The session instance is created on first use
            if (Session.instance == null) {
                Session.instance = Session()
            }
            Session.pref.edit().putString("com.garroro.android.control.session.custom_api_url", fullPath).apply()
            // Replaces the app's network API instance after the URL preference is written.
            MainApp.requireInstance().network = NetworkApi.createApi()

            val selectedPosition = spinner.selectedItemPosition
            // locales is indexed by spinner position, and its "Default" entry is stored as an
            // empty string.
            var selectedLocale = locales[selectedPosition]
            if (selectedLocale == "Default") {
                selectedLocale = ""
            }
            if (Session.instance == null) {
                Session.instance = Session()
            }
            Session.pref.edit().putString("com.garroro.android.control.session.custom_locale", selectedLocale).apply()

            getBaseActivity()?.finishWithProgressHidden()

        }
    }

    private fun closeDialog(activity: BaseActivity) {
        activity.apply {
            // Closing only turns off the activity's blurred background.
            setBlurredBackground(false)
        }
    }

    private fun expandAccess(fragment: AccessFragment, view: View) = with(fragment) {
        fragment.toggleExpand(view)
    }

    private fun openGuestFilters(fragment: GuestsAllFragment) = with(fragment) {
        // Navigates by the action that leads from the guest list to its filters screen.
        findNavController().navigate(R.id.action_guestsAllFragment_to_guestFiltersFragment)
    }

    private fun showFeedbackDialog(dialog: Dialog) {
        dialog.show()
    }
}
