/*
 * Wires the toast layout so that a tap on the subtitle text either shows the read-only message or
 * opens a confirmation dialog backed by ToastDeleteTask for the fragment given to setFragment. The
 * choice depends on the activity's main event: with no activity, no main event or a read-only
 * event, the message is shown. dirtyFlags, guarded by the instance lock, links setFragment and
 * invalidateAll to executeBindings, which attaches the click callback when bit 0x2 is set.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.garroro.android.generated.callback.ClickCallback
import app.ui.AlertBuilder
import com.garroro.android.R
import com.garroro.android.ui.fragment.sections.ToastDeleteTask
import com.garroro.android.ui.fragment.sections.ToastFragment

class ToastBinding private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>)
    : ToastFragmentBinding(bindingComponent, view, bindings[4] as TextView, bindings[1] as
        TextView, bindings[5] as TextView, bindings[6] as TextView), ClickCallback.ClickHandler {

    // fields
    var dirtyFlags: Long = -1
    val clickCallback: ClickCallback = ClickCallback(this, 1)

    // constructor
    // the layout's views are looked up once and handed to the superclass
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewsWithIds))

    init {
        // mapBindings found these views through their tags, so the tags are cleared once the views
        // are held.
        subtitleText.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        synchronized(this) {
            // Bit 0x2 is the only bit executeBindings tests, so the first rebind attaches the
            // subtitle's listener.
            dirtyFlags = 0x2
        }
        requestRebind()
    }

    // click callback
    override fun onClick(i: Int) {
        // If no fragment is set, the click does nothing.
        val viewModel = fragment ?: return
        val mainActivity = viewModel.baseActivity
        // The !! runs only after the null check to its left has passed, because || stops at the
        // first true operand.
        if (mainActivity == null || mainActivity.mainEvent == null || mainActivity.mainEvent!!.isReadOnly) {
            // This is a safe call, so with no activity the line does nothing and the click has no
            // visible effect.
            viewModel.baseActivity?.showReadOnlyMessage()
        } else {
            val builder = AlertBuilder(viewModel.baseActivity!!)
            // The yes string is passed as negativeText; AlertBuilder decides which button invokes
            // the ToastDeleteTask listener.
            builder.negativeText = viewModel.getString(R.string.yes)
            builder.title = viewModel.getString(R.string.delete_toast_confirm)
            builder.listener = ToastDeleteTask(viewModel)
            val dialog = builder.create()
            dialog.show()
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
            subtitleText.setOnClickListener(clickCallback)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) return true
        }
        return false
    }

    override fun setFragment (fragment: ToastFragment?) {
        this.fragment = fragment
        synchronized(this) {
            // executeBindings does not test bit 0x1; onClick reads the fragment when the click
            // happens.
            dirtyFlags = dirtyFlags or 0x1
        }
        // Only the fragment property is reported as changed.
        notifyPropertyChanged(com.garroro.android.BR.fragment)
        requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only the fragment variable is handled; other ids return false.
        if (variableId == com.garroro.android.BR.fragment) {
            setFragment(variable as ToastFragment?)
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    // statics
    companion object {
        /**
         * Maps layout ids to slots 2 to 6 of the seven-slot bindings array; slots 0 and 1 come
         * from view tags.
         */
        val viewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.form, 2)
            put(R.id.avatar_bg, 3)
            put(R.id.avatar_text, 4)
            put(R.id.message, 5)
            put(R.id.who, 6)
        }
    }

}
