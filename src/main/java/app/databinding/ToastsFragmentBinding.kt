/*
 * Binds the toasts section. Six mapped slots give ToastsBinding its icon, root layout, refresh
 * layout and empty-state text. init clears the tags, creates one click callback and asks for a
 * rebind. Bit 2 of mDirtyFlags makes executeBindings attach the callback to icon, and
 * setFragment's bit 1 only forces a pass. A click turns the root layout into a bitmap for a shared
 * MenuViewModel, then navigates to toasts settings.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.widget.TextView
import com.garroro.android.generated.callback.ClickCallback as ClickHandler2
import com.garroro.android.R
import com.garroro.android.viewToBitmap
import com.garroro.android.ui.fragment.sections.ToastsFragment
import com.garroro.android.ui.viewmodels.MenuViewModel

/**
 * Slots 2 and 3, ParticlesView and layout_toasts_container, are mapped but not passed on. Slot 4
 * becomes the SwipeRefreshLayout and slot 5 the empty-state TextView.
 */
class ToastsFragmentBinding(
    bindingComponent: DataBindingComponent?,
    view: View
) : ToastsBinding(bindingComponent, view,
        views(view)[1] as AppCompatImageView,
        views(view)[0] as ConstraintLayout,
        views(view)[4] as SwipeRefreshLayout,
        views(view)[5] as TextView),
        ClickHandler2.ClickHandler {
    // fields
    val mCallback1: ClickHandler2
    // 1 = fragment set, 2 = click listeners still to be bound
    var mDirtyFlags: Long = -1

    // Slot 0, the root ConstraintLayout, is named container in the base binding.
    private val ToastsBinding.relativeLayout: ConstraintLayout
        get() = container

    /**
     * A null fragment makes the click a no-op. Inside, a null baseActivity or a navigation failure
     * throws and is dropped by the catch.
     */
    override fun onClick(clickId: Int) {
        fragment?.let { fr ->
            try {
                val shared: MenuViewModel =
                    ViewModelProvider(fr.baseActivity!!).get(MenuViewModel::class.java)
                // The bitmap is made before navigate, while this layout is still in place, and is
                // kept in the activity-scoped view model.
                shared.setMenuImage(fr.binding.relativeLayout.viewToBitmap())
                NavHostFragment.findNavController(fr).navigate(R.id.action_global_toastsSettingsFragment, null, null)
            } catch (e: Exception) {
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // A pass with only bit 1 set gives 0 here and leaves icon's listener as it is.
        if (dirtyFlags and 2L != 0L) {
            this.icon.setOnClickListener(mCallback1)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setFragment(fragment: ToastsFragment?) {
        this.fragment = fragment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(com.garroro.android.BR.fragment)
        requestRebind()
    }

    override fun invalidateAll() {
        // Assigning 0x2 drops a pending bit 1 and makes the next pass attach the listener to icon
        // again.
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId == com.garroro.android.BR.fragment) {
            setFragment(variable as ToastsFragment?)
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        val sViewsWithIds: SparseIntArray?

        init {
            sViewsWithIds = SparseIntArray()
            // Indices must stay below the size 6 given to mapBindings, and slots 0 and 1 stay free
            // for the tagged icon and root layout.
            sViewsWithIds.put(R.id.ParticlesView, 2)
            sViewsWithIds.put(R.id.layout_toasts_container, 3)
            sViewsWithIds.put(R.id.swipeRefreshLayout, 4)
            sViewsWithIds.put(R.id.txt_empty_view, 5)
        }

        private fun views(view: View): Array<Any?> {
            return ViewDataBinding.mapBindings(
                null, view,
                6, null,
                sViewsWithIds
            )
        }
    }

    init {
        icon!!.tag = null
        // relativeLayout reads the base binding's container, slot 0, the root ConstraintLayout.
        // Its tag is cleared only after the mapping passes have already read it.
        relativeLayout!!.tag = null
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        mCallback1 = ClickHandler2(this, 1)
        synchronized(this) {
            mDirtyFlags = 0x2
        }
        requestRebind()
    }
}
