/*
 * Binds the access-settings layout with no variables. The static map gives four layout ids fixed
 * slots, mapBindings fills a five-view array from the inflated tree, and the private constructor
 * passes three of those views to AccessSettingsBindingBase. Nothing is bound or observed, so the
 * dirty flag only records that a rebind was requested, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.R;
import com.kyleduo.switchbutton.SwitchButton;

public final class AccessSettingsBinding extends AccessSettingsBindingBase {

    /**
     * Maps each layout id to its slot in the bindings array; the highest slot is 4, so with the
     * root's slot the array needs the 5 passed to mapBindings.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.title, 1);
        viewIds.put(R.id.max_pos, 2);
        viewIds.put(R.id.has_access, 3);
        viewIds.put(R.id.is_public, 4);
    }
    /**
     * Set to -1 once the base constructor returns, then narrowed to 1 by the constructor body.
     */
    public long mDirtyFlags = -1L;

    public AccessSettingsBinding(DataBindingComponent bindingComponent, View root_) {
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 5, null, viewIds));
    }

    // Takes the views mapped from the layout; index 0 is the root view.
    private AccessSettingsBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // Slots come from the map above: has_access is slot 3 and becomes hasAccessSwitch,
        // is_public is slot 4 and becomes publicLabel, and title is slot 1 and becomes titleText.
        super(bindingComponent, root_, (SwitchButton) bindings[3], (AppCompatTextView) bindings[4],
                (TextView) bindings[1]);
        // Only type-checked, the base class does not keep it.
        Barrier maxPos = (Barrier) bindings[2];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the dataBinding key so the view can be traced back
        // to it.
        root_.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Only bit 0 stays set when requestRebind() runs.
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings instead of running it now; until it runs, hasPendingBindings
        // reports true.
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    /**
     * Returns true for any id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
