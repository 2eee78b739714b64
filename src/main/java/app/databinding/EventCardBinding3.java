/*
 * Wraps an event card layout for EventDetailsBinding3. A thirteen-slot array from mapBindings is
 * cast view by view into the parent constructor, the root is tagged with this binding, and one
 * rebind is queued. With no variables, executeBindings only clears the dirty flag that
 * hasPendingBindings reads.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garroro.android.R;

public final class EventCardBinding3 extends EventDetailsBinding3 {

    /**
     * Slots 1 to 12 hold views located by id; slot 0 is the root ConstraintLayout, which is why
     * the array size below is 13, one more than the highest slot.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.green_background, 1);
        sViewsWithIds.put(R.id.upper_line, 2);
        sViewsWithIds.put(R.id.settings, 3);
        sViewsWithIds.put(R.id.date, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.short_statuses, 6);
        sViewsWithIds.put(R.id.please, 7);
        sViewsWithIds.put(R.id.time, 8);
        sViewsWithIds.put(R.id.address, 9);
        sViewsWithIds.put(R.id.calendar, 10);
        sViewsWithIds.put(R.id.wide_statuses, 11);
        sViewsWithIds.put(R.id.collapsed, 12);
    }
    public long mDirtyFlags = -1L;

    public EventCardBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private EventCardBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, so slot 9 (the address
        // id) comes first and slot 0 is fourth; adding a view means changing the map, the size and
        // this list together.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            , (com.garroro.android.ui.widget.AppyTextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            );
        // Clears the plain tag on the container; the keyed tag set on the next line is separate
        // and holds this binding.
        this.container.setTag(null);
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
        // Nothing is bound, so running bindings only marks them done.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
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
