/*
 * Binds a guests list screen to BaseListBinding. The id table gives mapBindings a five-slot array,
 * and the constructor passes the button, root, list and screen title up, tags the root with this
 * binding and schedules a first pass. No data is bound; dirtyFlags only tracks whether a pass is
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garroro.android.R;
import com.garroro.android.ui.widget.AppyTextView;

public final class GuestsListBinding2 extends BaseListBinding {
    /**
     * Slot 0 is the root, and the ids fill slots 1 to 4, so 5 slots are requested.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.screen_title, 1);
        sViewsWithIds.put(R.id.button, 2);
        sViewsWithIds.put(R.id.list_title, 3);
        sViewsWithIds.put(R.id.guests_list, 4);
    }

    public long dirtyFlags = -1;

    public GuestsListBinding2(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private GuestsListBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Passed in the order button (2), root (0), guests_list (4), screen_title (1).
        super(bindingComponent, root, (TextView) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (RecyclerView) bindings[4]
        , (AppyTextView) bindings[1]
        );
        // Clears the plain tag of the base class's container view once mapping is done.
        this.container.setTag(null);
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
