/*
 * Binds the add-toast section. Five mapped slots give the base binding its button, title, icon and
 * edit field. init clears the tags, creates three click callbacks and asks for a rebind. As in the
 * other bindings, bit 2 of mDirtyFlags makes executeBindings attach every listener, while
 * setFragment's bit 1 only forces a pass. onClick sends each click by the id of its callback: two
 * ids reset a shared position and one calls the fragment's add action.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.garroro.android.generated.callback.ClickCallback as ClickHandler2
import com.garroro.android.R
import com.garroro.android.ui.fragment.sections.ToastsAddFragment
import com.garroro.android.ui.viewmodels.PositionViewModel

/**
 * Slots 1 to 3 come from binding tags, and only slot 4, edit_toast, is found through
 * sViewsWithIds.
 */
class ToastsAddFragmentBinding(
    bindingComponent: DataBindingComponent?,
    view: View
) : ToastsAddBinding(
    bindingComponent, view, views(view)[2] as Button,
    views(view)[1] as TextView,
    views(view)[3] as ImageView,
    views(view)[4] as EditText
),
        ClickHandler2.ClickHandler {
    // fields
    val mCallback3: ClickHandler2
    /**
     * mCallback1 goes on title, mCallback2 on addButton and mCallback3 on icon, and the id each
     * one carries picks the branch in onClick.
     */
    val mCallback1: ClickHandler2
    val mCallback2: ClickHandler2
    // 1 = fragment set, 2 = click listeners still to be bound
    var mDirtyFlags: Long = -1

    // The fragment is held by the base binding under mFragment.
    @set:JvmName("setFragmentAlias")
    private var fragment: ToastsAddFragment?
        get() = mFragment
        set(value) {
            // As in the sub-event binding, the setter is renamed so it does not clash with the
            // setFragment override, and writing only stores mFragment.
            mFragment = value
        }

    override fun onClick(clickId: Int) {
        // Ids 1 and 3 both set the activity-scoped PositionViewModel to position 0. A fragment
        // with no activity throws at activity!!, and nothing catches it.
        if (clickId == 1) {

            fragment?.let {
                ViewModelProvider(it.activity!!)[PositionViewModel::class.java].setPosition(0)
            }
        }else if (clickId == 3) {
            fragment?.let {
                ViewModelProvider(it.activity!!)[PositionViewModel::class.java].setPosition(0)
            }
        }else if (clickId == 2) {
            // With a null fragment this call is skipped, as are both other branches.
            fragment?.onAdd()
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // All three listeners are attached together, only on passes that saw bit 2, which comes
        // from init or invalidateAll.
        if (dirtyFlags and 2L != 0L) {
            this.addButton.setOnClickListener(mCallback2)
            this.title.setOnClickListener(mCallback1)
            this.icon.setOnClickListener(mCallback3)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setFragment(fragment: ToastsAddFragment?) {
        this.fragment = fragment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(com.garroro.android.BR.fragment)
        requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This overwrites any pending bit 1, and the next pass attaches all three listeners
            // again.
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId == com.garroro.android.BR.fragment) {
            setFragment(variable as ToastsAddFragment?)
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        val sViewsWithIds: SparseIntArray?

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.edit_toast, 4)
        }

        private fun views(view: View): Array<Any?> {
            return ViewDataBinding.mapBindings(
                null, view,
                5, null,
                sViewsWithIds
            )
        }
    }

    init {
        this.addButton!!.tag = null
        this.title!!.tag = null
        this.icon!!.tag = null
        (views(view)[0] as ConstraintLayout).tag = null
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        // The callbacks exist before bit 2 is set and a rebind is asked for, so the first pass
        // never attaches a missing callback.
        mCallback3 = ClickHandler2(this, 3)
        mCallback1 = ClickHandler2(this, 1)
        mCallback2 = ClickHandler2(this, 2)
        synchronized(this) {
            mDirtyFlags = 0x2
        }
        requestRebind()
    }
}
