/*
 * Binds a layout of an icon, two titles and a RecyclerView under a ConstraintLayout root, passing
 * them to EventsListBinding and registering itself on the root. With no variables or observed
 * fields, executeBindings only clears the dirty flag that the constructor and invalidateAll raise
 * before requesting a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.garroro.android.ui.widget.AppyTextView;

public final class AnswerListBinding extends EventsListBinding  {

    /**
     * Maps each view id to its slot in the array mapBindings returns. Slot 0 is not listed here;
     * it holds the root, which is cast to ConstraintLayout below.
     */
    public static final SparseIntArray viewIndexes;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(com.garroro.android.R.id.img_icon, 1);
        viewIndexes.put(com.garroro.android.R.id.title,    2);
        viewIndexes.put(com.garroro.android.R.id.title2,   3);
        viewIndexes.put(com.garroro.android.R.id.answers_list, 4);
    }

    public long dirtyFlags = -1L;

    public AnswerListBinding(DataBindingComponent bindingComponent, View root) {
        // The size 5 covers the root in slot 0 plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIndexes));
    }

    private AnswerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as 4, 1, 2, 3, which is the order the superclass constructor takes them
        // in.
        super(
                bindingComponent,
                root,
                (RecyclerView) bindings[4],
                (AppCompatTextView) bindings[1],
                (AppyTextView) bindings[2],
                (TextView) bindings[3]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // The flag is raised before requestRebind, so hasPendingBindings reports true until
            // the scheduled executeBindings clears it.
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
        // Accepts every id and stores nothing, so no variable ever marks the binding dirty.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since 0 was passed up, so a change report is never acted on.
        return false;
    }
}
