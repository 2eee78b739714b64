/*
 * Binds an event list item layout. mapBindings finds the root and nine child views by id, and the
 * private constructor passes all ten to the base binding in its own argument order. The
 * constructor and invalidateAll both set the flag and then call requestRebind, which schedules
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.R;
import com.garroro.android.ui.widget.AppyTextView;

/**
 * No bound variables. Pending state is one dirty flag, which executeBindings() clears.
 */
public final class EventItemBinding extends EventDetailBaseBinding {
    public long dirtyFlags = -1;
    /**
     * Nine ids fill slots 1 to 9. Slot 0 is the root, so mapBindings is asked for ten slots.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.name, 1);
        viewsWithIds.put(R.id.day, 2);
        viewsWithIds.put(R.id.rsvp, 3);
        viewsWithIds.put(R.id.line, 4);
        viewsWithIds.put(R.id.event_name, 5);
        viewsWithIds.put(R.id.time, 6);
        viewsWithIds.put(R.id.round, 7);
        viewsWithIds.put(R.id.plus, 8);
        viewsWithIds.put(R.id.count, 9);
    }

    public EventItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewsWithIds));
    }

    // Views found through the id map; index 0 is the layout root.
    private EventItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run count (9), day (2), event_name (5), line (4), root (0), name (1), plus
        // (8), round (7), rsvp (3), time (6). Several are TextViews, so position alone decides
        // which field each fills.
        super(bindingComponent, root, (TextView) bindings[9], (TextView) bindings[2], (TextView) bindings[5], (View) bindings[4], (ConstraintLayout) bindings[0], (AppyTextView) bindings[1], (TextView) bindings[8], (AppCompatImageView) bindings[7], (ImageView) bindings[3], (TextView) bindings[6]);
        // Clears the tag the layout gave the root. The binding itself is stored under a separate
        // tag id on the next line.
        container.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Set under the same lock as executeBindings() and hasPendingBindings(), so
            // hasPendingBindings() returns true until executeBindings() runs.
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
            // 0x1L is the same value as the 1 set in the constructor.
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
        // No observable fields are registered, so no change ever marks this binding dirty.
        return false;
    }
}
