/*
 * Binds a broadcast list layout, handing its root ConstraintLayout, section title, placeholder
 * text and RecyclerView to RecyclerBinding. Construction maps the inflated views into a four-slot
 * array, tags the root with this binding and schedules a first pass. executeBindings then only
 * clears the dirty flag, as it sets no view values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.garroro.android.R;

public final class BroadcastListBinding extends RecyclerBinding {

    /**
     * Maps view ids to slots in the bindings array: section_title to 1, placeholder to 2,
     * broadcast_list to 3, with slot 0 holding the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.section_title, 1);
        sViewsWithIds.put(R.id.placeholder, 2);
        sViewsWithIds.put(R.id.broadcast_list, 3);
    }
    /**
     * The -1L initializer is overwritten with 1L by the constructor; any nonzero value means a
     * rebind is pending.
     */
    public long mDirtyFlags = -1L;

    public BroadcastListBinding(DataBindingComponent bindingComponent, View root) {
        // Length 4 covers slots 0 to 3; the null argument means no included layouts are tracked.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private BroadcastListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of numeric order, 3, 0, 2, 1, to match the RecyclerBinding
        // parameter list.
        super(bindingComponent, root
            , (RecyclerView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        this.container.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings instead of running it now; until it runs, hasPendingBindings
        // reports true.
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

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts every id and stores nothing, so setting a variable on this binding has no effect on
    // the views.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
