/*
 * Wires the registry-settings layout so that a tap on the title text opens a WidgetPicker for the
 * registry location, tied to the fragment given to setSettingsFragment. Setters and invalidateAll
 * mark dirtyFlags under the instance lock and request a rebind. executeBindings takes and clears
 * the mask and attaches the single click callback when bit 0x2 is set.
 */
package app.databinding

import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.garroro.android.generated.callback.ClickCallback
import com.garroro.android.R
import com.garroro.android.ui.fragment.editor.section.RegistrySettingsFragment
import com.garroro.android.ui.fragment.editor.section.RegistrySettingsWidgetTypeListener
import com.garroro.android.ui.pickers.WidgetPicker
import com.garroro.android.ui.widget.Editor
import com.garroro.datalayer.enums.WidgetLocations
import com.kyleduo.switchbutton.SwitchButton

class RegistrySettingsBinding2 private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>): RegistrySettingsBinding(view, bindings[1]
        as TextView, bindings[8] as RecyclerView, bindings[6] as Editor, bindings[4] as
        SwitchButton, bindingComponent), ClickCallback.ClickHandler {

    // fields
    var dirtyFlags: Long = -1
    val clickCallback: ClickCallback = ClickCallback(this, 1)

    // constructor
    // the layout's views are looked up once and handed to the superclass
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, viewsWithIds))

    init {
        (bindings[0] as ScrollView).setTag(null);
        // mapBindings found these views through their tags, so the tags are cleared once the views
        // are held.
        titleText.setTag(null)
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        synchronized(this) {
            // Bit 0x2 is the only bit executeBindings tests, so the first rebind always attaches
            // the title's click listener.
            dirtyFlags = 0x2
        }
        requestRebind()
    }

    // click callback
    override fun onClick(i: Int) {
        // The fragment is read at click time; if none is set, the click opens nothing.
        val viewModel = settingsFragment ?: return
        WidgetPicker().apply {
            arguments = Bundle().apply {
                // The value is the enum constant's name, so the picker receives "TYPE" mapped to
                // the string "REGISTRY".
                putString("TYPE", WidgetLocations.REGISTRY.name)
            }
            // The listener is built around the fragment that was current at the moment of the
            // click.
            listener = RegistrySettingsWidgetTypeListener(viewModel)
            // The picker is shown through the fragment's child fragment manager with an empty tag,
            // so it is attached to the fragment rather than the activity.
            show(viewModel.childFragmentManager, "")
        }
    }

    override fun executeBindings() {
        val flags: Long
        synchronized(this) {
            flags = dirtyFlags
            // The mask is copied and cleared under the lock, so a bit set during the rebind is
            // kept for the next pass.
            dirtyFlags = 0
        }
        if ((flags and 0x2L) != 0L) {
            titleText.setOnClickListener(clickCallback)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) return true
        }
        return false
    }

    override fun setSettingsFragment (fragment: RegistrySettingsFragment?) {
        this.settingsFragment = fragment
        synchronized(this) {
            // executeBindings does not test bit 0x1; the click reads the fragment when it happens.
            dirtyFlags = dirtyFlags or 0x1
        }
        // Unlike notifyChange, this reports only the fragment property as changed.
        notifyPropertyChanged(com.garroro.android.BR.fragment)
        requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only the fragment variable is handled; other ids return false.
        if (variableId == com.garroro.android.BR.fragment) {
            setSettingsFragment(variable as RegistrySettingsFragment?)
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    // statics
    companion object {
        /**
         * Maps layout ids to slots 2 to 8 of the nine-slot bindings array; slots 0 and 1 come from
         * view tags.
         */
        val viewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.left, 2)
            put(R.id.right, 3)
            put(R.id.show_section, 4)
            put(R.id.show_section_title, 5)
            put(R.id.section_title, 6)
            put(R.id.widget_add_title, 7)
            put(R.id.widgets_list, 8)
        }
    }

}
