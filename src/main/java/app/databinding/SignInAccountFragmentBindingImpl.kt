/*
 * Connects the sign-in screen's logo and title views to one click handler that acts on the
 * SignInAccountFragment currently set. One view starts sign-in and the other asks the user to
 * confirm a password reset for the typed email. The constructor maps eleven slots, stores this
 * binding on the root, creates callbacks with ids 2 and 1 and sets dirty bit 0x2, which
 * executeBindings consumes by attaching the listeners. mDirtyFlags is guarded by
 * synchronized(this), and onClick reads the fragment at click time.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.garroro.android.R
import com.garroro.android.ui.fragment.startup.SignInAccountFragment
import com.garroro.android.ui.fragment.startup.ResetPasswordCallbacks as ResetPasswordCallback
import app.ui.AlertBuilder
import com.garroro.android.generated.callback.ClickCallback

class SignInAccountFragmentBindingImpl : SignInAccountBaseBinding, ClickCallback.ClickHandler {
    /**
     * -1 marks every bit dirty until the constructor sets 2, the listener bit.
     */
    var mDirtyFlags: Long = -1

    val mCallback11: ClickCallback

    // Slot 0, the layout's root, is held by the base binding under the name root.
    private val rootLayout: View
        get() = root
    val mCallback12: ClickCallback

    /**
     * sViewsWithIds puts eight id-only views in slots 3 to 10; the two EditText slots, 7 and 9,
     * belong to the email and password ids.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 11, null, sViewsWithIds)
    )

    // Takes the views mapped once from the layout
    private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : super(
        component,
        view,
        bindings[3] as ImageView,
        bindings[5] as View,
        bindings[0] as ConstraintLayout,
        bindings[7] as EditText,
        bindings[4] as ImageView,
        bindings[2] as AppCompatImageView,
        bindings[9] as EditText,
        bindings[1] as TextView
    ) {
        rootLayout.setTag(null)
        logoView.setTag(null)
        titleView.setTag(null)
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        // mCallback11 carries id 2 and goes on logoView, so tapping the logo calls signIn.
        // mCallback12 carries id 1 and goes on titleView, so tapping the title starts the reset
        // flow.
        mCallback11 = ClickCallback(this, 2)
        mCallback12 = ClickCallback(this, 1)
        synchronized(this) {
            mDirtyFlags = 2
        }
        requestRebind()
    }
    override fun onClick(i: Int) {
        when (i) {
            1 -> {
                val fragment1 = this.fragment
                if (fragment1 != null) {
                    val email = fragment1.binding.emailInput.text.toString()

                    // An empty field only shows a message, while a field holding only spaces is
                    // not empty and goes on to the dialog.
                    if (email.isEmpty()) {
                        fragment1.startScreenActivity()?.showMessageDialog(fragment1.getString(R.string.email_your_is_empty))
                    } else {
                        // startScreenActivity() may return null, in which case no dialog is shown.
                        fragment1.startScreenActivity()?.also {
                            AlertBuilder(it).also { builder ->
                                builder.title = fragment1.getString(R.string.reset_password_warning, email)
                                builder.positiveText = fragment1.getString(R.string.cancel)
                                builder.negativeText = fragment1.getString(R.string.send)
                                // The callback receives the email captured above, not any later
                                // edit of the field.
                                builder.listener = ResetPasswordCallback(email, it, fragment1)
                            }.create().show()
                        }
                    }
                }
            }
            2 -> {
                val fragment1 = this.fragment
                fragment1?.signIn()
            }
        }
    }
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Only bit 0x2 attaches listeners; the 0x1 set by setSignInAccountFragment leads only to
        // the flags being cleared.
        if (dirtyFlags and 0x2L != 0L) {
            logoView.setOnClickListener(mCallback11)
            titleView.setOnClickListener(mCallback12)
        }
    }
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) true else false
        }
    }

    override fun setSignInAccountFragment(fragment: SignInAccountFragment?) {
        this.fragment = fragment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        // notifyChange tells observers that every property changed, not just the fragment.
        notifyChange()
        requestRebind()
    }

    /**
     * Assigns instead of ORing, so a pending 0x1 is dropped.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * Only BR.fragment is accepted; other ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId == com.garroro.android.BR.fragment) {
            setSignInAccountFragment(variable as SignInAccountFragment?)
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
    companion object {
        val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.background, 3)
            sViewsWithIds.put(R.id.logo, 4)
            sViewsWithIds.put(R.id.card, 5)
            sViewsWithIds.put(R.id.title, 6)
            sViewsWithIds.put(R.id.email, 7)
            sViewsWithIds.put(R.id.underline_email, 8)
            sViewsWithIds.put(R.id.password, 9)
            sViewsWithIds.put(R.id.underline_password, 10)
        }
    }
}
