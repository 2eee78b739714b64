/*
 * Binds a layout whose root is itself the ImageView, handing that view to ImageBindingBase and
 * registering the binding on it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

public final class ImageBinding extends ImageBindingBase  {

    public long dirtyFlags = -1L;

    public ImageBinding(DataBindingComponent bindingComponent, View root) {
        // With one slot and no id table, mapBindings returns only the root in slot 0; the cast
        // requires that root to be an ImageView.
        super(
                bindingComponent,
                root,
                (ImageView) mapBindings(bindingComponent, root, 1, null, null)[0]);
        // Clears the root's plain tag. The keyed binding tag set next is stored separately by
        // View.
        imageView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // Raised before requestRebind, so a rebind is pending until executeBindings clears it.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
