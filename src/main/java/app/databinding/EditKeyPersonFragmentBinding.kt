/*
 * Binds the key-person editor layout. The companion maps the view tree into 13 slots, and the
 * constructor passes eight of them to EditKeyPersonBinding. init clears the binding tags, creates
 * two click callbacks and asks for a first rebind. mDirtyFlags is the shared state: init and
 * invalidateAll set bit 2, setFragment adds bit 1, and executeBindings takes and clears the bits,
 * attaching listeners only when bit 2 was set.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.garroro.android.generated.callback.ClickCallback as ClickHandler2
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.ui.fragment.editor.EditKeyPersonFragment
import com.garroro.android.ui.widget.AppyPhotoView
import com.garroro.android.ui.widget.Editor

/**
 * The arguments come from mapBindings slots. A view whose id is in sViewsWithIds lands at its
 * mapped index; for example, R.id.about goes to 12 and becomes the first Editor. Slots 1 and 2 are
 * filled from binding tags. Each views(view) call runs a full mapping pass of its own.
 */
class EditKeyPersonFragmentBinding(
    bindingComponent: DataBindingComponent?,
    view: View
) : EditKeyPersonBinding(
    bindingComponent, view,
    views(view)[12] as Editor,
    views(view)[6] as Editor,
    views(view)[10] as Spinner,
    views(view)[1] as AppyPhotoView,
    views(view)[4] as TextView,
    views(view)[2] as AppCompatTextView,
    views(view)[7] as Editor,
    views(view)[8] as Editor
),
        ClickHandler2.ClickHandler {
    // fields
    val mCallback2: ClickHandler2
    /**
     * mCallback1 carries id 1 and goes on photoView. mCallback2 carries id 2 and goes on
     * saveButton.
     */
    val mCallback1: ClickHandler2
    // 1 = fragment set, 2 = click listeners still to be bound
    var mDirtyFlags: Long = -1

    override fun onClick(clickId: Int) {
        // Both ids do the same thing. With no fragment set the click is ignored, and a fragment
        // whose baseActivity is null throws at the !!.
        if (clickId == 1) {
            fragment?.let {
                MainApp.requireInstance().photoController.requestCameraPermissions(it.baseActivity!!, it,false)
            }
        } else if (clickId == 2) {
            fragment?.let {
                MainApp.requireInstance().photoController.requestCameraPermissions(it.baseActivity!!, it,false)
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // The flags are read and reset under the same lock the writers use, so a bit set at the
        // same moment either joins this pass or waits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // Trace: init leaves 0x2 and setFragment makes it 0x3. This pass sees 0x3, and 0x3 and 2
        // is 2, so the listeners are attached. A later setFragment gives 0x1, and 0x1 and 2 is 0,
        // so nothing is attached again.
        if (dirtyFlags and 2L != 0L) {
            this.photoView.setOnClickListener(mCallback1)
            this.saveButton.setOnClickListener(mCallback2)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Setting bit 1 causes a rebind pass but changes no views, because onClick reads fragment
     * at click time.
     */
    override fun setFragment(fragment: EditKeyPersonFragment?) {
        this.fragment = fragment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(com.garroro.android.BR.fragment)
        requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so a pending bit 1 is dropped and the next pass
            // attaches both listeners again.
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId == com.garroro.android.BR.fragment) {
            setFragment(variable as EditKeyPersonFragment?)
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        val sViewsWithIds: SparseIntArray?

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.container_layout, 3)
            sViewsWithIds.put(R.id.image_hint, 4)
            sViewsWithIds.put(R.id.image_round, 5)
            sViewsWithIds.put(R.id.first_name, 6)
            sViewsWithIds.put(R.id.last_name, 7)
            sViewsWithIds.put(R.id.title, 8)
            sViewsWithIds.put(R.id.group, 9)
            sViewsWithIds.put(R.id.group_edit, 10)
            sViewsWithIds.put(R.id.group_underline, 11)
            sViewsWithIds.put(R.id.about, 12)
        }

        private fun views(view: View): Array<Any?> {
            return ViewDataBinding.mapBindings(
                null, view,
                13, null,
                sViewsWithIds
            )
        }
    }

    init {
        this.photoView!!.tag = null
        this.saveButton!!.tag = null
        (views(view)[0] as ScrollView).tag = null
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        mCallback2 = ClickHandler2(this, 2)
        mCallback1 = ClickHandler2(this, 1)
        synchronized(this) {
            mDirtyFlags = 0x2
        }
        requestRebind()
    }
}
