/*
 * Connects a view tree whose root is a ConstraintLayout holding a name text, a RecyclerView and a
 * camera image to the view fields of RecyclerListBinding. The constructor resolves every view once
 * through mapBindings and the static id table, tags the root with this binding and asks for a
 * first rebind. The library's later executeBindings pass only clears dirtyFlags, because nothing
 * in this layout is bound to data. hasPendingBindings, invalidateAll and executeBindings share
 * dirtyFlags and touch it only under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garroro.android.R;
import com.garroro.android.ui.widget.AppyTextView;

public final class CameraListBinding extends RecyclerListBinding {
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
        // Each view id maps to its slot in the bindings array; slot 0 is taken by the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.list, 2);
        sViewsWithIds.put(R.id.camera, 3);
    }

    public CameraListBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 plus the three ids listed in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private CameraListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[3], (RecyclerView) bindings[2],
                (ConstraintLayout) bindings[0], (AppyTextView) bindings[1]);
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }
}
