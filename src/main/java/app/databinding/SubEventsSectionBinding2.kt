/*
 * Wires the sub-events section so that a tap on the icon image stores a bitmap of the section's
 * container in the activity-scoped MenuViewModel and then navigates to the sub-events destination.
 * The fragment arrives through setFragment or setVariable and is kept in the base binding's
 * mFragment through a private alias property. onClick reads it at click time. Setters and
 * invalidateAll mark dirtyFlags under the instance lock, and executeBindings clears the mask and
 * attaches the click callback when bit 0x2 is set.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garroro.android.generated.callback.ClickCallback
import com.garroro.android.R
import com.garroro.android.viewToBitmap
import com.garroro.android.ui.fragment.sections.SubEventsSectionFragment
import com.garroro.android.ui.viewmodels.MenuViewModel
import com.garroro.android.ui.widget.AppyTextView

class SubEventsSectionBinding2 private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>): SubEventsSectionBinding(view, bindings[3] as TextView, bindings[1] as AppCompatImageView, bindings[0] as ConstraintLayout, bindings[6] as RecyclerView, bindings[5] as SwipeRefreshLayout, bindings[4] as AppyTextView, bindingComponent)
        , ClickCallback.ClickHandler {

    // fields
    var dirtyFlags: Long = -1
    val clickCallback: ClickCallback = ClickCallback(this, 1)

    // The fragment is held by the base binding under mFragment.
    @set:JvmName("setFragmentAlias")
    private var fragment: SubEventsSectionFragment?
        get() = mFragment
        set(value) {
            mFragment = value
        }

    // constructor
    // the layout's views are looked up once and handed to the superclass
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewsWithIds))

    init {
        // mapBindings found these views through their tags, so the tags are cleared once the views
        // are held.
        containerLayout.setTag(null)
        iconImage.setTag(null)
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        synchronized(this) {
            // Bit 0x2 is the only bit executeBindings tests, so the first rebind attaches the
            // icon's listener.
            dirtyFlags = 0x2
        }
        requestRebind()
    }

    // click callback
    override fun onClick(i: Int) {
        // If no fragment is set, the click does nothing.
        val viewModel = fragment ?: return
        // Any exception from the three steps below is dropped. If one fails before navigate, no
        // navigation happens, and only the steps that already ran take effect.
        try {
            // Scoping to the activity returns the same MenuViewModel instance that other fragments
            // of that activity obtain.
            val menuViewModel = ViewModelProvider(viewModel.baseActivity!!).get(MenuViewModel::class.java)
            // The image is stored before navigate is called, so it is already in the view model
            // when the destination is entered.
            menuViewModel.setMenuImage(viewModel.binding.containerLayout.viewToBitmap())
            androidx.navigation.fragment.NavHostFragment.findNavController(viewModel).navigate(R.id.action_global_subEventsFragment, null, null)
        } catch (ignore: Exception) { }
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
            iconImage.setOnClickListener(clickCallback)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) return true
        }
        return false
    }

    override fun setFragment (fragment: SubEventsSectionFragment?) {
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
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only the fragment variable is handled; other ids return false.
        if (variableId == com.garroro.android.BR.fragment) {
            setFragment(variable as SubEventsSectionFragment?)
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
            put(R.id.background, 2)
            put(R.id.loading_indicator, 3)
            put(R.id.section_title, 4)
            put(R.id.refresh_layout, 5)
            put(R.id.sub_events_list, 6)
        }
    }

}
