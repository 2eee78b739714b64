/*
 * Connects the welcome screen's logo image to a click handler that snapshots the fragment's root
 * layout into MenuViewModel and then navigates to the welcome settings screen. The constructor
 * maps seven slots, stores this binding on the root, creates one callback and sets dirty bit 0x2,
 * which executeBindings consumes by attaching the callback to logoImage. mDirtyFlags is guarded by
 * synchronized(this). onClick reads the fragment at click time, so setting a new fragment needs no
 * new listener.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.garroro.android.R
import com.garroro.android.ui.fragment.sections.WelcomeFragment
import com.garroro.android.ui.viewmodels.MenuViewModel
import com.garroro.android.ui.widget.AppyTextView
import com.garroro.android.ui.widget.SquareImageView
import com.garroro.android.viewToBitmap
import com.garroro.android.generated.callback.ClickCallback

class WelcomeFragmentBindingImpl : WelcomeBinding, ClickCallback.ClickHandler {
    /**
     * -1 marks every bit dirty until the constructor sets 2, the listener bit.
     */
    var mDirtyFlags: Long = -1

    val mCallback1: ClickCallback

    // Slot 0, the root ConstraintLayout, is named rootLayout in the base binding.
    private val WelcomeBinding.fragmentContainer: ConstraintLayout
        get() = rootLayout

    /**
     * sViewsWithIds puts five id-only views in slots 2 to 6, so slot 2, welcome_container, is not
     * passed to the base binding.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 7, null, sViewsWithIds)
    )

    // Takes the views mapped once from the layout
    private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : super(
        component,
        view,
        bindings[1] as AppCompatImageView,
        bindings[0] as ConstraintLayout,
        bindings[3] as SquareImageView,
        bindings[4] as TextView,
        bindings[6] as TextView,
        bindings[5] as AppyTextView
    ) {
        logoImage.setTag(null)
        fragmentContainer.setTag(null)
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        mCallback1 = ClickCallback(this, 1)
        synchronized(this) {
            mDirtyFlags = 2
        }
        requestRebind()
    }
    /**
     * The id is not checked, since mCallback1 is the only callback.
     */
    override fun onClick(i: Int) {
        val fragment = this.fragment
        if (fragment != null) {
            // Any exception here is caught and ignored, including the one from baseActivity!! when
            // there is no activity.
            try {
                val menuViewModel =
                    ViewModelProvider(fragment.baseActivity!!).get(
                        MenuViewModel::class.java
                    )
                // fragment.binding.fragmentContainer resolves through the extension property above
                // to that binding's rootLayout.
                menuViewModel.setMenuImage(fragment.binding.fragmentContainer.viewToBitmap())
                NavHostFragment.findNavController(fragment)
                    .navigate(R.id.action_global_welcomeSettingsFragment, null, null)
            } catch (ignored: Exception) {
            }
        }
    }
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Only bit 0x2 attaches the listener; the 0x1 from setFragment on its own leads only to
        // the flags being cleared.
        if (dirtyFlags and 0x2L != 0L) {
            logoImage.setOnClickListener(mCallback1)
        }
    }
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) true else false
        }
    }
    override fun setFragment(fragment: WelcomeFragment?) {
        this.fragment = fragment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(com.garroro.android.BR.fragment)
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
            setFragment(variable as WelcomeFragment?)
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
    companion object {
        val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.welcome_container, 2)
            sViewsWithIds.put(R.id.image, 3)
            sViewsWithIds.put(R.id.image_placeholder, 4)
            sViewsWithIds.put(R.id.title, 5)
            sViewsWithIds.put(R.id.message, 6)
        }
    }
}
