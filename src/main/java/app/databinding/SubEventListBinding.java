/*
 * Concrete binding for a layout with a list, a title and plus and minus controls, but no variables
 * or expressions. The public constructor maps the view tree into a 9-slot array, and the private
 * one casts seven slots into the base class's fields. The root is then tagged and a rebind is
 * requested whose executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garroro.android.R;

public final class SubEventListBinding extends GroupAccessBinding {

    /**
     * Ids fill slots 1 to 8. Slot 0 is the root container, found by its layout tag rather than an
     * id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.plus_title, 2);
        sViewsWithIds.put(R.id.plus_count, 3);
        sViewsWithIds.put(R.id.plus_text, 4);
        sViewsWithIds.put(R.id.plus, 5);
        sViewsWithIds.put(R.id.minus, 6);
        sViewsWithIds.put(R.id.list_title, 7);
        sViewsWithIds.put(R.id.sub_event_list, 8);
    }

    public SubEventListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private SubEventListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The TextView arguments from slots 6, 5 and 4 share a type, so reordering them would
        // compile but bind the wrong views.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (AppCompatImageView) bindings[3]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[8]
            , (AppCompatTextView) bindings[1]
            );
        // Clears the root's layout tag once mapBindings has used it.
        this.container.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            this.mDirtyFlags = 0x1L;
        }
        // Schedules the first executeBindings. With no bindings to apply, that call only clears
        // mDirtyFlags.
        requestRebind();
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
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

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
