/*
 * Connects the sign-in code screen's underline and close image to one click handler that acts on
 * the SignInCodeFragment currently set. The underline focuses the code field and toggles the
 * keyboard, and the close image calls signIn. The constructor maps eight slots, stores this
 * binding on the root, creates callbacks with ids 2 and 1 and sets dirty bit 0x2, which
 * executeBindings consumes by attaching the listeners. mDirtyFlags is guarded by
 * synchronized(this).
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
import com.garroro.android.ui.fragment.startup.SignInCodeFragment
import com.garroro.android.toggleKeyboard
import com.garroro.android.generated.callback.ClickCallback

class SignInCodeFragmentBindingImpl : SignInCodeBinding, ClickCallback.ClickHandler {
    /**
     * -1 marks every bit dirty until the constructor sets 2, the listener bit.
     */
    var mDirtyFlags: Long = -1

    val mCallback4: ClickCallback
    val mCallback3: ClickCallback

    /**
     * sViewsWithIds puts five id-only views in slots 3 to 7; the code EditText is slot 5 and the
     * error TextView is slot 7.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 8, null, sViewsWithIds)
    )

    // Takes the views mapped once from the layout
    private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : super(
        component,
        view,
        bindings[3] as ImageView,
        bindings[5] as EditText,
        bindings[1] as View,
        bindings[0] as ConstraintLayout,
        bindings[7] as TextView,
        bindings[4] as ImageView,
        bindings[2] as AppCompatImageView
    ) {
        underline.setTag(null)
        rootLayout.setTag(null)
        closeImage.setTag(null)
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        // Id 2 goes to closeImage and id 1 to underline, as paired in executeBindings.
        mCallback4 = ClickCallback(this, 2)
        mCallback3 = ClickCallback(this, 1)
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
                    // Focus moves to the code field first, and then the keyboard is toggled from
                    // that field's context.
                    fragment1.binding.codeInput.requestFocus()
                    fragment1.binding.codeInput.context.toggleKeyboard()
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
        // A pass holding only the 0x1 from setFragment attaches nothing and just clears the flags.
        if (dirtyFlags and 0x2L != 0L) {
            underline.setOnClickListener(mCallback3)
            closeImage.setOnClickListener(mCallback4)
        }
    }
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2
        }
        requestRebind()
    }

    /**
     * Returns false for every id, so the fragment can be set only by calling setFragment.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) true else false
        }
    }

    override fun setFragment(fragment: SignInCodeFragment?) {
        this.fragment = fragment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        // notifyChange tells observers that every property changed.
        notifyChange()
        requestRebind()
    }
    companion object {
        val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.background, 3)
            sViewsWithIds.put(R.id.logo, 4)
            sViewsWithIds.put(R.id.code, 5)
            sViewsWithIds.put(R.id.underline_code, 6)
            sViewsWithIds.put(R.id.error, 7)
        }
    }
}
