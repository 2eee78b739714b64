/*
 * Binds a photo card layout, whose root is a ScrollView, to PhotoCardBindingBase. mapBindings
 * fills a seven-slot array, five views go to the base, and the inner container is only cast. No
 * variables or fields are bound, so executeBindings only clears the dirty bit set at construction
 * or by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.R;
import com.garroro.android.ui.widget.SquareImageView;

public final class PhotoCardBinding extends PhotoCardBindingBase {

    /**
     * Six ids on slots 1 to 6, plus the root's slot, match the array size of 7.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.fragment_container_item, 1);
        viewIds.put(R.id.image, 2);
        viewIds.put(R.id.no_image, 3);
        viewIds.put(R.id.title, 4);
        viewIds.put(R.id.subtitle, 5);
        viewIds.put(R.id.text, 6);
    }
    public long mDirtyFlags = -1L;

    public PhotoCardBinding(DataBindingComponent bindingComponent, View root_) {
        this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 7, null, viewIds));
    }

    // Takes the views mapped from the layout; index 0 is the root view.
    private PhotoCardBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // For example, R.id.no_image maps to slot 3, which the base stores as noImage; R.id.text
        // maps to slot 6 and becomes text.
        super(bindingComponent, root_, (SquareImageView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[4]);
        // Only type-checked, the base class does not keep it.
        ConstraintLayout fragmentContainerItem = (ConstraintLayout) bindings[1];
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        root_.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Only bit 0 stays set when requestRebind() runs.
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

    /**
     * Returns true while any bit is set, so a caller checking for pending bindings sees work until
     * executeBindings runs.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
