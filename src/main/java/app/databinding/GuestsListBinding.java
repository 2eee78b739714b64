/*
 * Binds a guests list screen whose root is a ScrollView around a ConstraintLayout, a header, a
 * search EditText and two RecyclerViews, guests_list_added and guests_list_denied. Views are
 * gathered into a seven-slot array and handed to RecyclerEditBinding in a fixed order. The binding
 * then marks itself dirty once and schedules a pass that does nothing but clear the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.garroro.android.R;

public final class GuestsListBinding extends RecyclerEditBinding {

    /**
     * container_layout lands in slot 1, header in 2, search in 3, guests_list_added in 4,
     * not_added_title in 5 and guests_list_denied in 6; slot 0 is the ScrollView root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_layout, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.search, 3);
        sViewsWithIds.put(R.id.guests_list_added, 4);
        sViewsWithIds.put(R.id.not_added_title, 5);
        sViewsWithIds.put(R.id.guests_list_denied, 6);
    }
    public long mDirtyFlags = -1L;

    public GuestsListBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots cover indexes 0 to 6, the highest being guests_list_denied.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private GuestsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order is container, added list, denied list, header, search, which differs
        // from slot order: slots 1, 4, 6, 2, 3.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[1]
            , (RecyclerView) bindings[4]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[2]
            , (EditText) bindings[3]
            );
        ((ScrollView) bindings[0]).setTag(null);
        // Registers this binding as the root view's data binding tag, which
        // DataBindingUtil.getBinding reads back.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 1L;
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
            // Any set bit counts as pending; this read and the write in executeBindings use the
            // same lock.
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
    // Schedules a fresh pass after marking the binding dirty again.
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
