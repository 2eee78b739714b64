/*
 * Builds the guest list binding from an inflated tree. mapBindings fills a ten-slot array, with
 * the root in slot 0 and the nine ids of sViewIds in slots 1 to 9. The private constructor casts
 * each slot into the base fields, tags the root with this binding and queues one pass. No
 * variables are bound, so a pass only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garroro.android.R;

public final class GuestListBinding extends GuestListBaseBinding {

    /**
     * Slot numbers decide which view each field gets: R.id.search maps to 8, which becomes
     * searchInput, and R.id.guests_list maps to 9, which becomes guestsList.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.header, 1);
        sViewIds.put(R.id.header_icon, 2);
        sViewIds.put(R.id.accept, 3);
        sViewIds.put(R.id.decline, 4);
        sViewIds.put(R.id.maybe, 5);
        sViewIds.put(R.id.empty, 6);
        sViewIds.put(R.id.count, 7);
        sViewIds.put(R.id.search, 8);
        sViewIds.put(R.id.guests_list, 9);
    }

    public long mDirtyFlags = -1;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    public GuestListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewIds));
    }

    private GuestListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ImageView) bindings[3],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[7],
                (ImageView) bindings[4],
                (ImageView) bindings[6],
                (RecyclerView) bindings[9],
                (TextView) bindings[1],
                (ImageView) bindings[2],
                (ImageView) bindings[5],
                (EditText) bindings[8]);
        this.root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The flag is written under the same lock that hasPendingBindings and executeBindings use,
        // so a pass on another thread sees either the old or the new value.
        synchronized (this) {
            // The initial pass is marked pending before requestRebind().
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
