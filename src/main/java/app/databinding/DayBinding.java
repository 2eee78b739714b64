/*
 * Binds a day cell layout to DayBindingBase: a stripe, two empty-state images, and day-of-week and
 * day-of-month texts. A five-entry id table drives mapBindings, and the constructor hands the
 * found views up and schedules a pass. The pending flag is the only state: the constructor and
 * invalidateAll set it, and executeBindings clears it without updating any view.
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

public final class DayBinding extends DayBindingBase {
    /**
     * Ids map to slots 1 to 5 and slot 0 is the root, so mapBindings is asked for 6 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.stripe, 1);
        sViewsWithIds.put(R.id.view_empty_colored, 2);
        sViewsWithIds.put(R.id.view_empty_white, 3);
        sViewsWithIds.put(R.id.day_of_week, 4);
        sViewsWithIds.put(R.id.day_of_month, 5);
    }

    public long dirtyFlags = -1;

    public DayBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DayBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The slot order here differs from the id table. day_of_month (5) comes before day_of_week
        // (4), then stripe (1) and the two empty views (2, 3), following DayBindingBase's
        // parameter order.
        super(bindingComponent, root, (ConstraintLayout) bindings[0]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (View) bindings[1]
        , (AppCompatImageView) bindings[2]
        , (AppCompatImageView) bindings[3]
        );
        this.rootLayout.setTag(null);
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
