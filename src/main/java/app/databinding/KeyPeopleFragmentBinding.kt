/*
 * Binds the key people layout's views to a KeyPeopleFragment and routes taps on the add button to
 * a settings screen. Dirty flags held under the binding's lock decide when executeBindings must
 * attach the listener. Construction and invalidateAll set 0x2, which attaches it; setting the
 * fragment sets 0x1, which requests a rebind but attaches nothing.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.navigation.fragment.NavHostFragment
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garroro.android.generated.callback.ClickCallback
import com.garroro.android.R
import com.garroro.android.ui.fragment.sections.KeyPeopleFragment
import com.garroro.android.ui.viewmodels.MenuViewModel
import com.garroro.android.ui.widget.AppyTextView
import com.garroro.android.viewToBitmap

class KeyPeopleFragmentBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : KeyPeopleBinding(bindingComponent, root,
    bindings[2] as ImageView,
    bindings[1] as AppCompatImageView,
    bindings[0] as ConstraintLayout,
    bindings[5] as RecyclerView,
    bindings[3] as AppyTextView,
    bindings[4] as SwipeRefreshLayout
), ClickCallback.ClickHandler {
    /**
     * Begins as -1, so every bit reads as pending until init sets exactly 0x2.
     */
    private var dirtyFlags = -1L
    private val mCallback6: ClickCallback

    init {
        addButton.setTag(null)
        fragmentContainer.setTag(null)
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        // Only one callback exists, so onClick does not check viewId and treats every call as a
        // tap on the add button.
        this.mCallback6 = ClickCallback(this,1)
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
            // Copying and then zeroing under the lock means bits set by a concurrent setter
            // survive for the next pass rather than being lost.
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        if (dirtyFlags and 0x2L != 0L) {
            addButton.setOnClickListener(mCallback6)
        }
    }

    override fun setKeyPeopleFragment(keyPeopleFragment: KeyPeopleFragment?) {
        this.keyPeopleFragment = keyPeopleFragment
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

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId == com.garroro.android.BR.fragment) {
            setKeyPeopleFragment(variable as KeyPeopleFragment?)
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        /**
         * Slots 2 to 5 of the binding array come from these layout ids (background,
         * loading_indicator, refresh_layout, key_people_list), matching the ImageView,
         * AppyTextView, SwipeRefreshLayout and RecyclerView casts.
         */
        private val viewIds = SparseIntArray()
        init {
            viewIds.put(R.id.background, 2)
            viewIds.put(R.id.loading_indicator, 3)
            viewIds.put(R.id.refresh_layout, 4)
            viewIds.put(R.id.key_people_list, 5)
        }
    }
    override fun onClick(viewId: Int) {
        // Nothing happens until a fragment is set; the fragment is read at click time, not at bind
        // time.
        val keyPeople= keyPeopleFragment
        if (keyPeople!= null) {
            try {
                // The view model comes from the activity's provider, so it is shared beyond this
                // fragment. A null baseActivity makes the !! throw, which the catch swallows, and
                // navigation is skipped.
                val menuViewModel = ViewModelProvider(keyPeople.baseActivity!!).get(MenuViewModel::class.java)
                menuViewModel.setMenuImage(keyPeople.binding.fragmentContainer.viewToBitmap())
                NavHostFragment.findNavController(keyPeople).navigate(R.id.action_global_keyPeopleSettingsFragment, null, null)
            } catch (e: Exception) {
                // errors are ignored
            }

        }
    }
    /**
     * Six slots, indices 0 to 5, cover every index cast in the private constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View): this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,6, null, viewIds))
}
