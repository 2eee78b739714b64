/*
 * Builds the color item binding from an inflated view tree and runs its bind passes. The public
 * constructor has mapBindings collect five views into an array using sViewIds. The private one
 * casts each slot to a field, stores this binding on the root and marks one pass pending. No
 * variables or fields are bound, so each pass only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.R;

public final class ColorItemBinding extends ColorItemBaseBinding {

    /**
     * Maps each view id to its slot in the mapBindings array; for example R.id.delete goes to slot
     * 1, which the private constructor passes up as deleteButton, and R.id.reorder to slot 4 for
     * reorderButton.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.delete, 1);
        sViewIds.put(R.id.edit, 2);
        sViewIds.put(R.id.color, 3);
        sViewIds.put(R.id.reorder, 4);
    }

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
    public ColorItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five is the array size: slot 0 for the root plus the four ids listed in sViewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewIds));
    }

    private ColorItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (View) bindings[3],
                (ConstraintLayout) bindings[0],
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (ImageView) bindings[4]);
        this.root.setTag(null);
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
