/*
 * Binds an event photo layout to DashboardHeaderBinding. A seven-entry id table lets mapBindings
 * fill an eight-slot array, and the constructor passes seven of those views up, tags the root and
 * schedules a first pass. No data is bound, and dirtyFlags only marks a pending pass.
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

public final class EventPhotoBinding extends DashboardHeaderBinding {
    /**
     * Slot 0 is the root, and the ids fill slots 1 to 7: delete, container_layout, photo_bg,
     * photo_logo, photo, title, date.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.delete, 1);
        sViewsWithIds.put(R.id.container_layout, 2);
        sViewsWithIds.put(R.id.photo_bg, 3);
        sViewsWithIds.put(R.id.photo_logo, 4);
        sViewsWithIds.put(R.id.photo, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.date, 7);
    }

    public long dirtyFlags = -1;

    public EventPhotoBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private EventPhotoBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The base class receives container_layout (2), date (7), delete (1), photo (5), photo_bg
        // (3), photo_logo (4) and title (6), in that order. The root in slot 0 is used only to
        // clear its tag.
        super(bindingComponent, root, (ConstraintLayout) bindings[2]
        , (TextView) bindings[7]
        , (TextView) bindings[1]
        , (ImageView) bindings[5]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (TextView) bindings[6]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // A single pending bit keeps hasPendingBindings() true until executeBindings() runs.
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
        // Returns false for every id, so this binding reports that it takes no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
