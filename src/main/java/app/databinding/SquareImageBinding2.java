/*
 * Binds a layout whose only mapped view is the root SquareImageView. mapBindings gets one slot and
 * no id map, so slot 0 becomes imageView. The constructor clears its tag, stores this binding on
 * the root and queues a pass. Nothing is bound, so each pass and each invalidateAll only set or
 * clear mDirtyFlags.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.ui.widget.SquareImageView;

public final class SquareImageBinding2 extends SquareImageBaseBinding {

    /**
     * The -1 initializer runs before the constructor body, which replaces it with 0x1L before
     * requestRebind, so the first pass sees one pending bit.
     */
    public long mDirtyFlags = -1;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    public SquareImageBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                (SquareImageView) mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.imageView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // The initial pass is marked pending before requestRebind().
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
// flag mapping
//   flag 0 (0x1L): null
