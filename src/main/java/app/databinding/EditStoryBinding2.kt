/*
 * Wires the edit-story layout so that taps on the photo view and on the caption text ask the app's
 * photo controller for camera permission, on behalf of the fragment given to setStoryFragment. A
 * dirtyFlags bit mask, guarded by the instance lock, links the setters to executeBindings. Setters
 * and invalidateAll mark bits and request a rebind. executeBindings then takes and clears the mask
 * and attaches both click callbacks when bit 0x2 is set.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.garroro.android.generated.callback.ClickCallback
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.ui.fragment.editor.EditStoryFragment
import com.garroro.android.ui.widget.AppyPhotoView
import com.garroro.android.ui.widget.Editor

class EditStoryBinding2 private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>): EditStoryBinding(bindingComponent, view, bindings[1] as AppyPhotoView, bindings[4]
        as TextView, bindings[2] as AppCompatTextView, bindings[6] as Editor, bindings[5] as
        Editor), ClickCallback.ClickHandler {

    // fields
    var dirtyFlags: Long = -1
    /**
     * The numbers 1 and 2 are the ids that the when branches in onClick test.
     */
    val firstClickCallback: ClickCallback = ClickCallback(this, 1)
    val secondClickCallback: ClickCallback = ClickCallback(this, 2)

    // constructor
    // the layout's views are looked up once and handed to the superclass
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewsWithIds))

    init {
        // mapBindings found these views through their tags, so the tags are cleared once the views
        // are held.
        photoView.setTag(null)
        captionText.setTag(null)
        (bindings[0] as ScrollView).setTag(null)
        // Stores this binding on the root view, which is where the data binding library looks it
        // up for that view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        synchronized(this) {
            // Bit 0x2 is the only bit executeBindings tests, so setting it here makes the first
            // rebind attach the click listeners.
            dirtyFlags = 0x2
        }
        requestRebind()
    }

    // click callback
    override fun onClick(i: Int) {
        // The fragment is read when the click happens; if none is set, the click does nothing.
        val viewModel = storyFragment ?: return
        // Both ids lead to the same permission request.
        when (i) {
            1 -> MainApp.requireInstance().photoController.requestCameraPermissions(viewModel.baseActivity!!, viewModel, false)
            2 -> MainApp.requireInstance().photoController.requestCameraPermissions(viewModel.baseActivity!!, viewModel, false)
        }
    }

    override fun executeBindings() {
        val flags: Long
        synchronized(this) {
            flags = dirtyFlags
            // The mask is copied and cleared under the lock, so a bit set by another thread during
            // the rebind stays for the next pass instead of being lost.
            dirtyFlags = 0
        }
        if ((flags and 0x2L) != 0L) {
            photoView.setOnClickListener(firstClickCallback)
            captionText.setOnClickListener(secondClickCallback)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) return true
        }
        return false
    }

    override fun setStoryFragment (fragment: EditStoryFragment?) {
        this.storyFragment = fragment
        synchronized(this) {
            // executeBindings does not test bit 0x1. The callbacks read the fragment only when
            // clicked, so no listener needs rewiring.
            dirtyFlags = dirtyFlags or 0x1
        }
        // notifyChange reports every property as changed, not only the fragment.
        notifyChange()
        requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only the fragment variable is accepted; any other id returns false, so the caller can
        // tell it was not handled.
        if (variableId == com.garroro.android.BR.fragment) {
            setStoryFragment(variable as EditStoryFragment?)
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    // statics
    companion object {
        /**
         * Maps layout ids to slots 3 to 6 of the seven-slot bindings array; slots 0 to 2 come from
         * view tags.
         */
        val viewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.container_layout, 3)
            put(R.id.image_hint, 4)
            put(R.id.title, 5)
            put(R.id.text, 6)
        }
    }

}
