/*
 * Routes a click to one of many screen-specific actions, chosen by an integer action code and
 * applied to a target object given at construction. The constructor stores the pair, and onClick
 * casts the target to the type that matches the code. A caller must pair each code with a target
 * of that type, or the Kotlin `as` cast throws ClassCastException. Any code without its own branch
 * falls to the last branch, which treats the target as an Editor and clears its text.
 */
package com.garroro.android.ui.fragment.dashboard

import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import app.databinding.SearchListBindingBase
import app.databinding.ThemesFragmentBinding
import app.ui.AlertBuilder

import com.garroro.android.R
import com.garroro.android.ui.fragment.editor.section.CountSettingsFragment
import com.garroro.android.ui.fragment.editor.section.KeyPeopleSettingsFragment
import com.garroro.android.ui.fragment.startup.PaymentRequestLifeFragment
import com.garroro.android.ui.fragment.startup.PaymentRequestLifePostFragment
import com.garroro.android.ui.fragment.startup.StartFragment
import com.garroro.android.ui.viewholders.menu.MenuEditingViewHolder
import com.garroro.android.ui.widget.Editor
import com.garroro.datalayer.enums.MenuTypes

class ClickActionListener: View.OnClickListener {

    /**
     * Held as Any and cast only when a click arrives, so a wrong type surfaces on the first click,
     * not at construction.
     */
    val target: Any
    /**
     * Selects the branch in onClick; the branches are not in numeric order.
     */
    val actionCode: Int

    constructor(targetObject: Any, action: Int) {
        target = targetObject
        actionCode = action
    }

    override fun onClick(view: View) {
        when(actionCode) {

            2 -> {
                (target as ContactsImportFragment).apply {

                    // Empties the import list before the activity finishes; the safe call below
                    // skips finishing when baseActivity is null.
                    importViewModel.setItems(emptyList())

                    baseActivity?.finishWithProgressHidden()
                }
            }
            3 -> {
                (target as GroupAccessFragment).apply {

                    showSaveAction()

                    // Decrements and then passes the new value on, so a count of 3 becomes 2 and
                    // updateCount receives 2.
                    count--

                    updateCount(count)
                }
            }
            13 -> {
                (target as StartFragment).apply {

                    navigateToAccountDashboard()
                }
            }
            5 -> {
                (target as AlertDialog).apply {

                    show()
                }
            }
            14 -> {
                (target as SearchListBindingBase).apply {

                    searchInput.setText("")
                }
            }
            4 -> {
                (target as GuestEditFragment).apply {

                    // The `!!` throws if the fragment has no activity; a read-only event only
                    // shows a message and saves nothing.
                    if(baseActivity!!.mainEvent.isReadOnly)
                        baseActivity?.showReadOnlyMessage()
                    else {
                        // Only the current user who may change e-mail goes through the password
                        // prompt; everyone else saves at once with a null argument.
                        if (isCurrent && baseActivity!!.user.canChangeEmail) {
                            val email: String = binding.email.text.toString()
                            // A missing userInfo or e-mail compares as an empty string, so a
                            // stored null with an empty field counts as unchanged and saves
                            // directly.
                            if (email != (userInfo?.email ?: "")) {
                                // Changing the e-mail asks for the current password first
                                val alert = AlertBuilder(baseActivity!!)
                                alert.title = getString(R.string.email_change_requires_password)
                                val hint = getString(R.string.enter_current_password)
                                alert.hasInput = true
                                alert.inputText = hint
                                alert.isPassword = true
                                alert.positiveText = getString(R.string.cancel_upper_first)
                                alert.negativeText = getString(R.string.save)
                                // The dialog's outcome is handled by
                                // GuestEditFragment.PasswordCallback, built around this fragment.
                                alert.listener = GuestEditFragment.PasswordCallback(this)
                                alert.create().show()
                            } else
                                onSave(null)
                        } else
                            onSave(null)
                    }
                }
            }
            0 -> {
                (target as AccessFragment).apply {

                    // Hands the clicked view to toggleExpand.
                    toggleExpand(view)
                }
            }
            6 -> {
                (target as ThemesFragment).apply {

                    handleClick()
                }
            }
            7 -> {
                (target as ThemesFragmentBinding).apply {

                    // Must run before the constraint and visibility changes so they animate;
                    // passing null uses the default transition.
                    TransitionManager.beginDelayedTransition(filterLayout, null)
                    // Anchor the current section to the filter styles view
                    val params = currentSection.layoutParams as ConstraintLayout.LayoutParams
                    params.leftToLeft = filterStyles.id
                    params.rightToRight = filterStyles.id
                    // Reassigning layoutParams is what makes the new constraints take effect.
                    currentSection.layoutParams = params

                    // INVISIBLE keeps these views' space in the layout, unlike GONE.
                    colorsGroup.visibility = View.INVISIBLE
                    designersList.visibility = View.INVISIBLE

                    stylesList.visibility = View.VISIBLE
                }
            }
            8 -> {
                (target as WebsiteFragment).apply {

                    // The clicked view must be a TextView, since its label is swapped below.
                    val button: TextView = view as TextView
                    val textMore = binding.browserTitleTextMore
                    // Fade-out, bounds change and fade-in share a 300 ms duration.
                    val trans = TransitionSet().apply {
                        duration = 300L
                        addTransition(Fade(Fade.OUT))
                        addTransition(ChangeBounds())
                        addTransition(Fade(Fade.IN))
                    }
                    TransitionManager.beginDelayedTransition(binding.containerLayout, trans)
                    // Toggles the extra text: visible becomes GONE with the label "more",
                    // otherwise it becomes VISIBLE with the label "less".
                    if (textMore.visibility == View.VISIBLE) {
                        textMore.visibility = View.GONE
                        button.text = getString(R.string.more)
                    } else {
                        textMore.visibility = View.VISIBLE
                        button.text = getString(R.string.less)
                    }
                }
            }
            12 -> {
                (target as PaymentRequestLifePostFragment).apply {

                    // Always sets the box to checked, so repeated clicks never uncheck it.
                    binding.checkSecond.isChecked = true
                }
            }
            11 -> {
                (target as PaymentRequestLifeFragment).apply {

                    // Like the case above, this only ever checks the box.
                    binding.checkboxThree.isChecked = true
                }
            }
            1 -> {
                (target as AlertsFragment).apply {

                    val button: TextView = view as TextView
                    val textMore = binding.notificationsTextMore
                    val trans = TransitionSet().apply {
                        duration = 300L
                        addTransition(Fade(Fade.OUT))
                        addTransition(ChangeBounds())
                        addTransition(Fade(Fade.IN))
                    }
                    // Same toggle as case 8, applied to the notifications text within the root
                    // layout.
                    TransitionManager.beginDelayedTransition(binding.rootLayout, trans)
                    if (textMore.visibility == View.VISIBLE) {
                        textMore.visibility = View.GONE
                        button.text = getString(R.string.more)
                    } else {
                        textMore.visibility = View.VISIBLE
                        button.text = getString(R.string.less)
                    }
                }
            }
            15 -> {
                (target as MenuEditingViewHolder).apply {

                    // Reports ALL_SECTIONS to the view holder's listener.
                    listener.invoke(MenuTypes.ALL_SECTIONS)
                }
            }
            9 -> {
                (target as CountSettingsFragment).onSaveClick()
            }
            10 -> {
                // Unlike case 9, the target is passed to a function reached through the class name
                // rather than called on the instance.
                KeyPeopleSettingsFragment.onSaveClick(target as KeyPeopleSettingsFragment)
            }
            else -> {
                (target as Editor).apply {
                    // run here just calls setText on the Editor, clearing it.
                    run {
                        setText("")
                    }
                }
            }
        }
    }
}
