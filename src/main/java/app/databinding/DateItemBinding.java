/*
 * Binds a dated list item layout that has no data variables. mapBindings finds the root and eleven
 * child views by id. The private constructor casts ten of them to their types and passes them to
 * the base binding. dirtyFlags is the only state: it is set to 1 on construction and
 * invalidateAll, cleared by executeBindings, and read by hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.R;
import com.garroro.android.ui.widget.AppyTextView;

public final class DateItemBinding extends ListItemSubEventBinding {
    public long dirtyFlags = -1;
    /**
     * Eleven ids fill slots 1 to 11, so with the root the array has twelve slots.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.view_up, 1);
        viewsWithIds.put(R.id.view_down, 2);
        viewsWithIds.put(R.id.view_empty_colored, 3);
        viewsWithIds.put(R.id.view_empty_white, 4);
        viewsWithIds.put(R.id.arrow_right, 5);
        viewsWithIds.put(R.id.date_image, 6);
        viewsWithIds.put(R.id.topTextView, 7);
        viewsWithIds.put(R.id.centerTextView, 8);
        viewsWithIds.put(R.id.bottomTextView, 9);
        viewsWithIds.put(R.id.name, 10);
        viewsWithIds.put(R.id.time, 11);
    }

    public DateItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewsWithIds));
    }

    // Views found through the id map; index 0 is the layout root.
    private DateItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments don't follow slot order: bottom, center, root, image, name, time, top,
        // view_down, view_empty_colored, view_up. Slots 4 and 5 are found but not passed on. Slot
        // 3 must be an AppCompatImageView or the cast throws.
        super(bindingComponent, root, (TextView) bindings[9], (TextView) bindings[8], (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[6], (AppyTextView) bindings[10], (TextView) bindings[11], (TextView) bindings[7], (View) bindings[2], (AppCompatImageView) bindings[3], (View) bindings[1]);
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id, because the layout declares none.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
