/*
 * Binds an icon and a title found by id under a ConstraintLayout root and passes both to
 * IconTextBinding2. With no variables or observed fields, executeBindings only clears the dirty
 * flag raised at construction and by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class IconTitleBinding2 extends IconTextBinding2  {

    public static final SparseIntArray viewIndexes;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(com.garroro.android.R.id.icon,  1);
        viewIndexes.put(com.garroro.android.R.id.title, 2);
    }

    public long dirtyFlags = -1L;

    public IconTitleBinding2(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root in 0, the icon in 1 and the title in 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIndexes));
    }

    private IconTitleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two views differ in type, so passing them in swapped order would not compile.
        super(
                bindingComponent,
                root,
                (ImageView) bindings[1],
                (AppCompatTextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // Marks a pending rebind; hasPendingBindings returns true until executeBindings runs.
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
        // Accepts any id without keeping the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
