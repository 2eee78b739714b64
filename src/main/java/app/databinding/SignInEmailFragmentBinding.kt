/*
 * Binds the email sign-in layout to a SignInEmailFragment. Six views get click callbacks that move
 * focus between inputs, submit the form or open a reset-password dialog. mapBindings fills 20
 * slots, which the constructor casts for the base SignInEmailBinding, and the init block
 * type-checks three more views, clears tags and schedules a first rebind. Dirty bits kept under a
 * lock on this binding drive executeBindings, which attaches the listeners only when bit 0x2 is
 * set. The fragment arrives only through setFragment and is read in onClick on each tap.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.garroro.android.generated.callback.ClickCallback
import com.garroro.android.generated.callback.ClickCallback.ClickHandler
import com.garroro.android.R
import com.garroro.android.toggleKeyboard
import com.garroro.android.ui.activity.StartScreenActivity
import com.garroro.android.ui.fragment.startup.ResetPasswordOkListener
import com.garroro.android.ui.fragment.startup.SignInEmailFragment
import com.garroro.android.ui.widget.AppyTextView
import app.ui.AlertBuilder

/**
 * Slots 7 to 19 come from sViewsWithIds. Slots 0 to 6 do not, and init clears the view tags of
 * those seven views.
 */
class SignInEmailFragmentBinding private constructor(
    dataBindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : SignInEmailBinding(
    dataBindingComponent,
    root,
    bindings[7] as ImageView,
    bindings[19] as View,
    bindings[0] as ConstraintLayout,
    bindings[10] as EditText,
    bindings[1] as View,
    bindings[18] as TextView,
    bindings[3] as View,
    bindings[14] as EditText,
    bindings[4] as View,
    bindings[15] as EditText,
    bindings[5] as AppCompatImageView,
    bindings[12] as EditText,
    bindings[2] as View,
    bindings[6] as TextView,
    bindings[8] as AppyTextView,
    bindings[16] as View,
    bindings[13] as View
), ClickHandler {
    /**
     * A count of 20 slots covers indices 0 to 19, which matches the highest id, 19, in
     * sViewsWithIds.
     */
    constructor(dataBindingComponent: DataBindingComponent?, root: View) :
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 20, null, sViewsWithIds))

    /**
     * Bit 0x1 marks a new fragment and bit 0x2 a full rebind. The start value -1 is replaced by
     * 0x2 in init.
     */
    var dirtyFlags: Long = -1
    /**
     * The id, not the property name, picks the onClick branch: 1 focuses emailInput, 2
     * repeatInput, 3 passwordInput and 4 confirmInput, 5 submits, and 6 opens the reset dialog.
     */
    val submitListener: ClickCallback = ClickCallback(this, 5)
    val firstNameFocusListener: ClickCallback = ClickCallback(this, 3)
    val emailFocusListener: ClickCallback = ClickCallback(this, 1)
    val resetPasswordListener: ClickCallback = ClickCallback(this, 6)
    val lastNameFocusListener: ClickCallback = ClickCallback(this, 4)
    val passwordFocusListener: ClickCallback = ClickCallback(this, 2)
    override fun setFragment(
        fragment: SignInEmailFragment?
    ) {
        // signInEmailFragment is inherited from the base binding, and onClick reads it on every
        // tap.
        this.signInEmailFragment = fragment
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        // notifyChange tells observers that every property may have changed, not only the
        // fragment.
        notifyChange()
        super.requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * This returns false for every id, so a layout variable cannot set the fragment; callers must
     * use setFragment.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any non-zero flag value, 0x1 alone included, reports pending work.
            return if (dirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            // The flags are copied and cleared under the lock, so bits set during this pass are
            // kept for the next one.
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        // The listeners are placed by id: emailUnderline 1, togglePassword 2, passwordDivider 3,
        // passwordUnderline 4, repeatUnderline 5 and forgotLabel 6. Example: a tap on
        // passwordDivider calls onClick(3), which focuses passwordInput.
        if (dirtyFlags and 0x2L != 0L) {
            emailUnderline.setOnClickListener(emailFocusListener)
            passwordDivider.setOnClickListener(firstNameFocusListener)
            passwordUnderline.setOnClickListener(lastNameFocusListener)
            repeatUnderline.setOnClickListener(submitListener)
            togglePassword.setOnClickListener(passwordFocusListener)
            forgotLabel.setOnClickListener(resetPasswordListener)
        }
    }

    companion object {
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.background, 7)
            sViewsWithIds.put(R.id.title, 8)
            sViewsWithIds.put(R.id.white_background, 9)
            sViewsWithIds.put(R.id.email, 10)
            sViewsWithIds.put(R.id.underline_email, 11)
            sViewsWithIds.put(R.id.password, 12)
            sViewsWithIds.put(R.id.underline_password, 13)
            sViewsWithIds.put(R.id.first_name, 14)
            sViewsWithIds.put(R.id.last_name, 15)
            sViewsWithIds.put(R.id.underline_names, 16)
            sViewsWithIds.put(R.id.barrier, 17)
            sViewsWithIds.put(R.id.error, 18)
            sViewsWithIds.put(R.id.bottom_background, 19)
        }
    }

    /**
     * This block runs after dirtyFlags and the six listeners are initialized, so the rebind
     * requested at its end can attach them.
     */
    init {
        // views without fields in the base binding are still type-checked
        bindings[17] as Barrier
        bindings[11] as View
        bindings[9] as View
        form.setTag(null)
        emailUnderline.setTag(null)
        passwordDivider.setTag(null)
        passwordUnderline.setTag(null)
        repeatUnderline.setTag(null)
        togglePassword.setTag(null)
        forgotLabel.setTag(null)
        // Keeps this binding on the root view under androidx.databinding.library.R.id.dataBinding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        synchronized(this) {
            // Setting 0x2 makes the first executeBindings attach all six listeners.
            dirtyFlags = 0x2L
        }
        super.requestRebind()
    }

    // listener Methods
    override fun onClick(sourceView: Int) {
        // Every branch first checks for a fragment, and with none set the tap is ignored.
        when (sourceView) {
            1 -> {
                val fragment: SignInEmailFragment? = this.signInEmailFragment
                if (fragment != null) {
                    // Branches 1 to 4 differ only in which input of the fragment's own binding
                    // gets focus before toggleKeyboard runs on that input's context.
                    fragment.binding.emailInput.requestFocus()
                    fragment.binding.emailInput.context.toggleKeyboard()
                }
            }
            2 -> {
                val fragment: SignInEmailFragment? = this.signInEmailFragment
                if (fragment != null) {
                    fragment.binding.repeatInput.requestFocus()
                    fragment.binding.repeatInput.context.toggleKeyboard()
                }
            }
            3 -> {
                val fragment: SignInEmailFragment? = this.signInEmailFragment
                if (fragment != null) {
                    fragment.binding.passwordInput.requestFocus()
                    fragment.binding.passwordInput.context.toggleKeyboard()
                }
            }
            4 -> {
                val fragment: SignInEmailFragment? = this.signInEmailFragment
                if (fragment != null) {
                    fragment.binding.confirmInput.requestFocus()
                    fragment.binding.confirmInput.context.toggleKeyboard()
                }
            }
            5 -> {
                val fragment: SignInEmailFragment? = this.signInEmailFragment
                if (fragment != null) {
                    // Submission is left wholly to the fragment.
                    fragment.submitSignIn()
                }
            }
            6 -> {
                val fragment: SignInEmailFragment? = this.signInEmailFragment
                if (fragment != null) {
                    val activity: StartScreenActivity? =
                        fragment.startScreenActivity()
                    // If startScreenActivity returns null, no dialog is built.
                    if (activity != null) {
                        val builder = AlertBuilder(activity)
                        // The title is reset_password_warning formatted with the email field's
                        // text as it is at tap time, so an empty field gives an empty argument.
                        builder.title = fragment.getString(
                            R.string.reset_password_warning,
                            fragment.binding.emailInput.text
                                .toString()
                        )
                        // The positive slot holds the cancel label and the negative slot the send
                        // label. What a button press does is up to ResetPasswordOkListener, which
                        // is given the fragment and the activity.
                        builder.positiveText = fragment.getString(R.string.cancel)
                        builder.negativeText = fragment.getString(R.string.send)
                        builder.listener = ResetPasswordOkListener(fragment, activity)
                        builder.create()
                            .show()
                    }
                }
            }
        }
    }
}
