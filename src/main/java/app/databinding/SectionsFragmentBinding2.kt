/*
 * Binds the sections dashboard layout to a SectionsFragment. A tap on the image view toggles the
 * selected section's enabled value and its icon, and a tap on the title navigates to cover
 * settings. Construction and invalidateAll set dirty bit 0x2, which makes executeBindings attach
 * both ClickCallbacks; setting the fragment sets 0x1, which only requests a rebind. Click handling
 * reads the fragment at click time and does nothing while none is set.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.garroro.android.generated.callback.ClickCallback
import com.garroro.android.R
import com.garroro.android.ui.fragment.dashboard.SectionsFragment

class SectionsFragmentBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : SectionsFragmentBinding(bindingComponent, root,
    bindings[2] as AppCompatTextView,
    bindings[6] as EditText,
    bindings[1] as ImageView,
    bindings[4] as AppCompatTextView,
    bindings[9] as RecyclerView
), ClickCallback.ClickHandler {
    /**
     * -1 marks every bit dirty until init replaces it with 0x2.
     */
    private var dirtyFlags = -1L

    private val mCallback3: ClickCallback
    private val mCallback2: ClickCallback

    init {
        // views that are not kept as fields are only type-checked
        bindings[3] as ConstraintLayout
        // If the layout has a view of another type at slot 3, 5, 7 or 8, construction fails here
        // with a ClassCastException.
        bindings[8] as View
        bindings[7] as TextView
        bindings[5] as ImageView
        titleView.setTag(null)
        imageView.setTag(null)
        (bindings[0] as ScrollView).setTag(null)
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        // Id 2 is the title's callback and id 1 the image's, as executeBindings attaches them;
        // onClick switches on these ids.
        this.mCallback3 = ClickCallback(this,2)
        this.mCallback2 = ClickCallback(this,1)
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        // Bit 0x1 from setSectionsFragment causes no work here; only 0x2 attaches the listeners.
        if (dirtyFlags and 0x2L != 0L) {
            this.titleView.setOnClickListener(this.mCallback3)
            this.imageView.setOnClickListener(this.mCallback2)
        }
    }

    override fun setSectionsFragment(sectionsFragment: SectionsFragment?) {
        this.sectionsFragment = sectionsFragment
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(com.garroro.android.BR.fragment)
        requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * Returns false for ids other than BR.fragment and leaves the fragment unchanged.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId == com.garroro.android.BR.fragment) {
            setSectionsFragment(variable as SectionsFragment?)
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        /**
         * Layout ids for slots 3 to 9; slots 4, 6 and 9 become the screen title, cover name and
         * sections list fields.
         */
        private val viewIds = SparseIntArray()
        init {
            viewIds.put(R.id.container_layout, 3)
            viewIds.put(R.id.screen_title, 4)
            viewIds.put(R.id.reorder, 5)
            viewIds.put(R.id.cover_name, 6)
            viewIds.put(R.id.cover_hint, 7)
            viewIds.put(R.id.cover_divider, 8)
            viewIds.put(R.id.sections_list, 9)
        }
    }
    /**
     * Ten slots, 0 to 9, cover every index the constructor and init cast.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIds))

    override fun onClick(viewId: Int) {
        when (viewId) {
            1 -> {
                val section = sectionsFragment
                if (section != null) {
                    // show enabled/disabled in the UI
                    if (section.selectedSection != null) {
                        // Only 1 maps to 0; any other value, such as 0 or 2, becomes 1.
                        section.selectedSection!!.enabled = if (section.selectedSection!!.enabled == 1) 0 else 1
                    }
                    // The icon follows the new value. With no selected section the second resource
                    // is shown, and showSaveAction runs either way.
                    section.binding.imageView.setImageResource(if (section.selectedSection != null && section.selectedSection!!.enabled == 1) 2131165409 else 2131165372)
                    section.showSaveAction()
                }
            }
            2 -> {
                val sectionsFragment1 = sectionsFragment
                if (sectionsFragment1 != null) {
                    // navigation failures are ignored
                    try {
                        NavHostFragment
                                .findNavController(sectionsFragment1)
                                .navigate(R.id.action_sectionsFragment_to_coverSettingsFragment, null,
                                        null)
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }
}
