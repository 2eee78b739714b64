/*
 * Binds the account profile layout to an AccountProfileFragment: it maps the inflated views into
 * the base binding, installs four click listeners, and routes their clicks to the fragment. State
 * lives in mDirtyFlags, guarded by synchronized(this): bit 0x2 means the listeners must be
 * installed, and bit 0x1 marks a fragment change. The constructor and invalidateAll set 0x2 and
 * request a rebind. executeBindings then takes the flags and clears them, installing the listeners
 * only when 0x2 was set. onClick reads the fragment at click time, so a later setFragment takes
 * effect without reinstalling anything.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.garroro.android.generated.callback.ClickCallback as ClickHandler
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.ui.fragment.startup.AccountProfileFragment
import app.ui.AlertBuilder

/**
 * Binds four clickable views of the profile layout to the fragment. Each listener carries a fixed
 * id, and onClick switches on that id.
 */
class AccountProfileBinding2: AccountProfileBinding, ClickHandler.ClickHandler {
    /**
     * Starts with every bit set, but the constructor overwrites it with 0x2. Only executeBindings
     * resets it to zero.
     */
    private var mDirtyFlags: Long = -1

    // The fragment is held by the base binding; setFragment and the listeners use this name.
    private var mFragment: AccountProfileFragment?
        get() = fragment
        set(value) {
            fragment = value
        }

    /**
     * Each callback holds this binding and a fixed id from 1 to 4. executeBindings attaches them
     * to avatarEditIcon, countryLabel, zipLabel and clearIcon in that order.
     */
    private val mCallback1: ClickHandler

    private val mCallback2: ClickHandler

    private val mCallback3: ClickHandler

    private val mCallback4: ClickHandler

    /**
     * mapBindings walks the root and fills 19 slots. Slots 5 to 18 come from sViewsWithIds; slots
     * 0 to 4 are the views this class clears tags on in the private constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds))

    /**
     * Each slot index is cast to the type the base constructor expects at that position, so
     * reordering either side breaks the binding. Slots 5 and 6 (the guidelines) are mapped but not
     * passed on.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<out Any?>) : super(bindingComponent, root, bindings[13] as EditText?, bindings[14] as EditText?, bindings[8] as ImageView?, bindings[1] as AppCompatImageView?, bindings[15] as EditText?, bindings[18] as EditText?, bindings[11] as EditText?, bindings[9] as EditText?, bindings[2] as AppCompatTextView?, bindings[10] as EditText?, bindings[7] as AppCompatTextView?, bindings[12] as EditText?, bindings[3] as AppCompatTextView?, bindings[4] as ImageView?, bindings[16] as EditText?, bindings[17] as EditText?) {
        // Clears the tags that identified these views and the root layout as bound slots during
        // mapping.
        avatarEditIcon.setTag(null)
        countryLabel.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        zipLabel.setTag(null)
        clearIcon.setTag(null)
        // Registers this object on the root so the data binding library can find the binding from
        // the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        // Ids 1 to 4 must match the branches of onClick.
        mCallback1 = ClickHandler(this, 1)
        mCallback2 = ClickHandler(this, 2)
        mCallback3 = ClickHandler(this, 3)
        mCallback4 = ClickHandler(this, 4)
        // Requesting a full bind here makes the first executeBindings attach all four listeners.
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * Returns true from construction or any change until executeBindings clears the flags to zero.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Marks bit 0x1 and schedules a rebind. executeBindings acts only on 0x2, so no listener is
     * reattached; clicks reach the new fragment because onClick reads mFragment each time.
     */
    override fun setFragment(Fragment: AccountProfileFragment?) {
        this.mFragment = Fragment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(com.garroro.android.BR.fragment)
        super.requestRebind()
    }

    /**
     * Assigns rather than ORs, so any pending 0x1 is replaced. That is harmless because 0x2
     * reattaches all listeners anyway.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * Only the fragment variable is known; any other id returns false. A value that is not an
     * AccountProfileFragment or null makes the cast throw.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId == com.garroro.android.BR.fragment) {
            setFragment(variable as AccountProfileFragment?)
            return true
        }
        return false
    }

    /**
     * No observable fields are bound, so field changes never trigger a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    public override fun executeBindings() {
        // The flags are read and zeroed under the lock, so a setFragment arriving during the work
        // is kept for the next pass. Example: flags 0x3 give a snapshot of 0x3, the field becomes
        // 0, and the 0x2 test passes.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        if ((dirtyFlags and 0x2L) != 0L) {
            avatarEditIcon.setOnClickListener(mCallback1)
            countryLabel.setOnClickListener(mCallback2)
            zipLabel.setOnClickListener(mCallback3)
            clearIcon.setOnClickListener(mCallback4)
        }
    }

    // callback impls
    // Dispatches clicks from the listeners created in the constructor by their source id
    override fun onClick(sourceId: Int) {
        // A null fragment makes every branch do nothing, and ids outside 1 to 4 match no branch.
        // Ids 1 and 2 do the same thing: they request camera permissions with false, and
        // startScreenActivity()!! throws if it returns null.
        when (sourceId) {
            1 -> {
                val fragment = mFragment
                if (fragment != null) {
                    MainApp.requireInstance().photoController.requestCameraPermissions(fragment.startScreenActivity()!!, fragment, false)
                }
            }
            2 -> {
                val fragment = mFragment
                if (fragment != null) {
                    MainApp.requireInstance().photoController.requestCameraPermissions(fragment.startScreenActivity()!!, fragment, false)
                }
            }
            // The dialog title embeds the current text of the fragment's addressField. The
            // positive button's handling is left to ResetPasswordCallback.
            3 -> {
                val fragment = mFragment
                if (fragment != null) {
                    val dialog = AlertBuilder(fragment.startScreenActivity()!!)
                    dialog.title = fragment.getString(R.string.reset_password_warning, fragment.binding.addressField.text.toString())
                    dialog.negativeText = fragment.getString(R.string.cancel)
                    dialog.positiveText = fragment.getString(R.string.send)
                    dialog.listener = AccountProfileFragment.ResetPasswordCallback(fragment)
                    dialog.create().show()
                }
            }
            // Id 4 comes from clearIcon and calls onSave with a null argument.
            4 -> {
                val fragment = mFragment
                if (fragment != null) {
                    fragment.onSave(null)
                }
            }
        }
    }

    /**
     * A static table filled once when the class loads and shared by every instance. It maps layout
     * ids of untagged views to slots, e.g. R.id.country to slot 18, which the private constructor
     * casts to EditText.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.guideline_left, 5)
            sViewsWithIds.put(R.id.guideline_right, 6)
            sViewsWithIds.put(R.id.my_profile, 7)
            sViewsWithIds.put(R.id.avatar, 8)
            sViewsWithIds.put(R.id.first_name, 9)
            sViewsWithIds.put(R.id.last_name, 10)
            sViewsWithIds.put(R.id.email, 11)
            sViewsWithIds.put(R.id.phone, 12)
            sViewsWithIds.put(R.id.address_line1, 13)
            sViewsWithIds.put(R.id.address_line2, 14)
            sViewsWithIds.put(R.id.city, 15)
            sViewsWithIds.put(R.id.state, 16)
            sViewsWithIds.put(R.id.zip, 17)
            sViewsWithIds.put(R.id.country, 18)
        }
    }
}
