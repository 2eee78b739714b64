/*
 * Creates the contact row binding from an inflated layout. mapBindings fills a seven-slot array
 * using sViewIds, and the private constructor casts each slot to a field, registers this binding
 * on the root and queues one pass. No variables or fields are bound, so each pass only resets
 * mDirtyFlags to zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.R;

public final class ContactBinding extends ContactBaseBinding {

    /**
     * View id to slot index: R.id.accept goes to slot 6, which the constructor hands up as
     * acceptButton, and R.id.name goes to slot 1 for nameView.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.name, 1);
        sViewIds.put(R.id.email, 2);
        sViewIds.put(R.id.type, 3);
        sViewIds.put(R.id.data, 4);
        sViewIds.put(R.id.decline, 5);
        sViewIds.put(R.id.accept, 6);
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
    public ContactBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0 and the six listed ids at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewIds));
    }

    private ContactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ImageButton) bindings[6],
                (TextView) bindings[4],
                (ImageButton) bindings[5],
                (TextView) bindings[2],
                (TextView) bindings[1],
                (TextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the data-binding tag key, which is how
        // DataBindingUtil.getBinding finds it from the view.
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
