/*
 * Binds the RSVP list layout to RsvpsBindingBase. mapBindings fills a four-slot array from the id
 * map, and all four entries, root included, go to the base. The binding then marks itself dirty
 * and requests a rebind. With no variables, executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garroro.android.R;
import com.garroro.android.ui.widget.AppyTextView;

public final class RsvpsListBinding extends RsvpsBindingBase {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.loading_indicator, 1);
        viewIds.put(R.id.screen_title, 2);
        viewIds.put(R.id.rsvps_list, 3);
    }
    public long mDirtyFlags = -1L;

    public RsvpsListBinding(DataBindingComponent bindingComponent, View root_) {
        this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 4, null, viewIds));
    }

    // Takes the views mapped from the layout; index 0 is the root view.
    private RsvpsListBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // After the root come slot 1 (loading_indicator), slot 3 (rsvps_list) and slot 2
        // (screen_title), in the base constructor's order.
        super(bindingComponent, root_, (ConstraintLayout) bindings[0], (AppyTextView) bindings[1],
                (RecyclerView) bindings[3], (AppCompatTextView) bindings[2]);
        // root is the base field set by super(), so this line must follow that call.
        root.setTag(null);
        root_.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

  /**
   * Sets bit 0 again and schedules a rebind, which clears it.
   */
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
