/*
 * Binds the sub-event section. Three mapped slots give the base binding its image, root layout and
 * widgets list. init clears the tags, looks up title by id, creates one click callback and asks
 * for a rebind. The fragment is kept in the base binding's mFragment and reached through a private
 * alias property. Bit 2 of mDirtyFlags makes executeBindings attach the callback to image. A click
 * turns the fragment's root layout into a bitmap for a shared MenuViewModel and then navigates to
 * the sub-event editor.
 */
package app.databinding

import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.garroro.android.generated.callback.ClickCallback as ClickHandler2
import com.garroro.android.R
import com.garroro.android.viewToBitmap
import com.garroro.android.ui.fragment.sections.SubEventFragment
import com.garroro.android.ui.viewmodels.MenuViewModel

/**
 * widgets_list is the only id in sViewsWithIds and maps to slot 2. Slots 0 and 1 come from binding
 * tags.
 */
class SubEventFragmentBinding(
    bindingComponent: DataBindingComponent?,
    view: View
) : SubEventBinding(
    bindingComponent, view, views(view)[1] as AppCompatImageView,
    views(view)[0] as ConstraintLayout,
    views(view)[2] as RecyclerView
),
        ClickHandler2.ClickHandler {
    // fields
    val mCallback1: ClickHandler2
    // 1 = fragment set, 2 = click listeners still to be bound
    var mDirtyFlags: Long = -1

    // The fragment is held by the base binding under mFragment.
    @set:JvmName("setFragmentAlias")
    private var fragment: SubEventFragment?
        get() = mFragment
        set(value) {
            // The setter gets a different JVM name because its default name, setFragment, would
            // clash with the setFragment override below. Writing here only stores mFragment and
            // leaves the dirty flags alone.
            mFragment = value
        }

    // Slot 0, the root ConstraintLayout, is named layout in the base binding.
    private val SubEventBinding.fragmentContainer: ConstraintLayout
        get() = layout

    override fun onClick(clickId: Int) {
        fragment?.let { fr ->
            try {

                // Because the view model is scoped to the activity, the image outlives this
                // fragment across the navigation. A null baseActivity throws inside the try and is
                // dropped, like any navigation failure.
                val shared: MenuViewModel =
                    ViewModelProvider(fr.baseActivity!!).get(MenuViewModel::class.java)
                // viewToBitmap runs before navigate, while this fragment's layout is still in
                // place.
                shared.setMenuImage(fr.binding.fragmentContainer.viewToBitmap())
                NavHostFragment.findNavController(fr).navigate(R.id.action_global_editSubEventFragment, Bundle().apply {
                    // subEventId is read from the fragment at click time and passed under the key
                    // "subEventId".
                    putInt("subEventId", fr.subEventId)
                }, null)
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
        // If setFragment alone ran since the last pass, the flags are 0x1 and this gives 0, so
        // image keeps its current listener.
        if (dirtyFlags and 2L != 0L) {
            this.image.setOnClickListener(mCallback1)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setFragment(fragment: SubEventFragment?) {
        this.fragment = fragment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(com.garroro.android.BR.fragment)
        requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId == com.garroro.android.BR.fragment) {
            setFragment(variable as SubEventFragment?)
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        val sViewsWithIds: SparseIntArray?

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.widgets_list, 2)
        }

        private fun views(view: View): Array<Any?> {
            return ViewDataBinding.mapBindings(null,
                view,
                3,
                null, sViewsWithIds
            )
        }
    }

    init {
        image!!.tag = null
        fragmentContainer!!.tag = null
        // title is not among the mapped slots, so it is looked up by id. findViewById returns null
        // if no view under view has that id.
        title = view.findViewById(R.id.title)
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        mCallback1 = ClickHandler2(this, 1)
        synchronized(this) {
            mDirtyFlags = 0x2
        }
        requestRebind()
    }
}
