/*
 * Binds a layout whose root is a single ImageView. mapBindings gets one slot and no id map, so
 * slot 0, the root itself, becomes imageView.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class IconBinding2 extends ImageOnlyBinding {

    public long mDirtyFlags = -1L;

    public IconBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root
            , (android.widget.ImageView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
            );
        // imageView is the root view, so its plain tag is cleared while the keyed binding tag is
        // set next.
        this.imageView.setTag(null);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
