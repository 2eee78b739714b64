/*
 * Binds a sub-events layout into ViewPagerBinding: the root ConstraintLayout, a stripe View, a
 * ViewPager and a RecyclerView. The constructor maps four slots, clears a tag, registers itself on
 * root and requests one pass, which only clears the dirty flag. The refresh override does no work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garroro.android.R;

public final class SubEventsBinding extends ViewPagerBinding {

    /**
     * stripe maps to slot 1, sub_events_list to 2 and sub_events to 3; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stripe, 1);
        sViewsWithIds.put(R.id.sub_events_list, 2);
        sViewsWithIds.put(R.id.sub_events, 3);
    }
    public long mDirtyFlags = -1L;

    public SubEventsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private SubEventsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ViewPager from slot 3 is passed before the RecyclerView from slot 2.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (View) bindings[1]
            , (ViewPager) bindings[3]
            , (RecyclerView) bindings[2]
            );
        // this.root is the superclass field, while the root parameter gets the dataBinding tag on
        // the next line.
        this.root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // Uses 2L where most bindings in this package use 1L; hasPendingBindings only checks
            // for nonzero, so either value marks a pass as pending.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Empty, so calling refresh on this binding changes nothing.
     */
    @Override
    public final void refresh() {
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Matches the constructor's 2L so an invalidated binding is dirty in the same way as a
            // new one.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable as handled without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
