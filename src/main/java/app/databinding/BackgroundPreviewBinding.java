/*
 * Binds a three-view background preview layout to BackgroundPreviewBindingBase. A static id table
 * tells mapBindings where each view goes, and the constructor passes the found views up, tags the
 * root with this binding and schedules a first pass. No values are bound: dirtyFlags only records
 * whether a pass is pending, and invalidateAll sets it while executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.R;

public final class BackgroundPreviewBinding extends BackgroundPreviewBindingBase {
    /**
     * Maps view ids to slots in the bindings array. Slot 0 is kept for the root layout, so the
     * array needs one slot more than there are entries, which is why 3 is passed below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.preview, 2);
    }

    public long dirtyFlags = -1;

    public BackgroundPreviewBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private BackgroundPreviewBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 1 (background) becomes backgroundView, slot 2 (preview) becomes previewImage and
        // slot 0 becomes rootLayout.
        super(bindingComponent, root, (View) bindings[1]
        , (AppCompatImageView) bindings[2]
        , (ConstraintLayout) bindings[0]
        );
        this.rootLayout.setTag(null);
        // Lets the data-binding library find this binding again from its root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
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
