/*
 * Wraps an avatar header layout. It maps the layout's views into a six-slot array, passes them
 * typed to ProfileHeaderBinding2, registers itself on the root view and schedules one rebind. No
 * variables or expressions are bound, so the only state is a dirty flag that executeBindings
 * clears.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garroro.android.R;

public final class AvatarBinding extends ProfileHeaderBinding2 {

    /**
     * Maps each layout id to its slot in the array that mapBindings fills; slot 0 holds the root,
     * so ids use slots 1 to 5 and the array size passed below is 6.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avatar_bg, 1);
        sViewsWithIds.put(R.id.avatar_text, 2);
        sViewsWithIds.put(R.id.avatar, 3);
        sViewsWithIds.put(R.id.dashboard_icon, 4);
        sViewsWithIds.put(R.id.name, 5);
    }
    /**
     * The -1 initializer runs only after super returns and the constructor then stores 1, so a
     * nonzero value just means a rebind is still pending.
     */
    public long mDirtyFlags = -1L;

    public AvatarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private AvatarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.garroro.android.ui.widget.AppyTextView) bindings[5]
            );
        this.container.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
