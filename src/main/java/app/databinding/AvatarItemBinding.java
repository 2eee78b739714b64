/*
 * Binds an avatar list item layout that has no data variables. mapBindings finds the root and four
 * child views by id, and the private constructor hands them to the base binding. dirtyFlags is the
 * only state. Construction and invalidateAll set it to 1 and request a rebind, executeBindings
 * clears it to 0, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.R;

public final class AvatarItemBinding extends ProfileBaseBinding {
    public long dirtyFlags = -1;
    /**
     * Maps each child view id to its slot in the bindings array. Slot 0 is kept for the root.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.avatar_bg, 1);
        viewsWithIds.put(R.id.avatar_text, 2);
        viewsWithIds.put(R.id.name, 3);
        viewsWithIds.put(R.id.count, 4);
    }

    public AvatarItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots hold the root plus the four mapped ids. Null means the layout has no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewsWithIds));
    }

    // Views found through the id map; index 0 is the layout root.
    private AvatarItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from slot order: count (slot 4) is passed before name (slot
        // 3).
        super(bindingComponent, root, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[3]);
        container.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id, because the layout declares none.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
