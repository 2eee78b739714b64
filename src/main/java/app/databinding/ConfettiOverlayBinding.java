/*
 * Concrete data binding for an overlay with a confetti view, a progress bar and a blocker view.
 * The constructor has mapBindings collect the views into a four-slot array by the ids in
 * viewIdMap. It then casts the slots into the superclass constructor, tags the root with this
 * binding and schedules a first pass. With no variables, the dirty bitmask is the only state: the
 * constructor and invalidateAll set bit 0, executeBindings clears it, and hasPendingBindings
 * reports whether it is non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.R;
import com.garroro.android.ui.customviews.ConfettiView;

/**
 * Concrete overlay binding with no variables. Its only state is the dirty bitmask, so
 * executeBindings() has nothing to bind.
 */
public final class ConfettiOverlayBinding extends ConfettiBindingBase {
    /**
     * Maps each layout view id to its slot in the array that mapBindings fills; slot 0 is reserved
     * for the root, so the ids take slots 1 to 3.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Field initializers run after the superclass constructor returns, so this all-bits value
     * holds only until the constructor body replaces it with 1.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.confetti, 1);
        viewIdMap.put(R.id.progress_center, 2);
        viewIdMap.put(R.id.blocker, 3);
    }

    public ConfettiOverlayBinding(DataBindingComponent bindingComponent, View root) {
        // Size 4 covers the root plus the three mapped ids; the null means there are no included
        // layouts to map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private ConfettiOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read by the indices set in viewIdMap: 0 is the root, 1 confetti, 2
        // progress_center and 3 blocker; the blocker's slot 3 is passed right after the root.
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (View) bindings[3],
                (ConfettiView) bindings[1], (ProgressBar) bindings[2]);
        // Clears the layout tag on the root once mapping is done, so it does not stay on the view.
        this.rootLayout.setTag(null);
        // Registering under the dataBinding key lets the data-binding runtime find this binding
        // again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Bit 0 makes hasPendingBindings() report pending work until executeBindings() runs
            // once.
            dirtyFlags = 1L;
        }
        // Schedules executeBindings for later rather than running it now, so hasPendingBindings
        // stays true until that pass.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only the flags need resetting, since no view takes a bound value.
            dirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 0 alone, the same single bit as the constructor, so a forced rebind still
            // does no view work and only clears the flag.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notification ever marks this binding dirty.
        return false;
    }
}
