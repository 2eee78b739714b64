/*
 * Binds a layout of an icon and a name, handing the ImageView, the root ConstraintLayout and an
 * AppyTextView to ImageTextBinding with the component last. The constructor maps three slots,
 * clears the container tag, stores this binding on root and requests a first pass. That pass sets
 * no view values and only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.garroro.android.R;
import com.garroro.android.ui.widget.AppyTextView;

public final class IconNameBinding extends ImageTextBinding {

    /**
     * icon goes to slot 1 and name to slot 2; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.name, 2);
    }
    public long mDirtyFlags = -1L;

    public IconNameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private IconNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the superclass as 1, 0, 2, so the icon comes before the root layout.
        super(root
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (AppyTextView) bindings[2]
            , bindingComponent
            );
        this.container.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Value 1 marks the binding dirty so the scheduled pass runs.
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1L equals the 1L the constructor sets, so invalidateAll returns the binding to its
            // just-constructed dirty state.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id while storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
