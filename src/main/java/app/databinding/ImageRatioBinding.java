/*
 * Binds an ImageViewWithRatio inside a ConstraintLayout root: mapBindings fills two slots, both go
 * to ImageRatioBindingBase, and the binding registers itself on the root. It binds no variables,
 * so executeBindings only clears the flag that the constructor and invalidateAll raise.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.garroro.android.ui.widget.ImageViewWithRatio;

public final class ImageRatioBinding extends ImageRatioBindingBase  {

    public static final SparseIntArray viewIndexes;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(com.garroro.android.R.id.image, 1);
    }

    public long dirtyFlags = -1L;

    public ImageRatioBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root in 0 and the image id in 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIndexes));
    }

    private ImageRatioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                (ImageViewWithRatio) bindings[1],
                (ConstraintLayout) bindings[0]);
        // layoutRoot is slot 0, the root view, so its plain tag is cleared before the keyed
        // binding tag is set.
        layoutRoot.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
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
        // Accepts every id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
