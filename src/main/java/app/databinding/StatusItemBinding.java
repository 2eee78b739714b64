/*
 * Connects a status row with a ConstraintLayout root to TwoTextBinding, passing the status text
 * and the status name text. The constructor maps three slots, clears the root's tag, stores this
 * binding on the root and requests a first rebind. executeBindings then only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.R;

public final class StatusItemBinding extends TwoTextBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    static {
        // status_name takes slot 1 and status slot 2; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_name, 1);
        sViewsWithIds.put(R.id.status, 2);
    }

    public StatusItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private StatusItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives slot 2 before slot 1, so swapping these casts would swap the two
        // texts.
        super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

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
        // Resetting to 1 makes hasPendingBindings true until the requested pass clears it.
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
