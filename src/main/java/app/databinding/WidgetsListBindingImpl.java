/*
 * Maps a widgets list layout into TwoTextListBinding. mapBindings fills 4 slots: the
 * ConstraintLayout root goes in slot 0, and widget_add_title, widget_add and widgets_list fill
 * slots 1 to 3. Nothing is bound to data: setVariable accepts any id, and executeBindings only
 * clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.R;

public final class WidgetsListBindingImpl extends TwoTextListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.widget_add_title, 1);
    viewIds.put(R.id.widget_add, 2);
    viewIds.put(R.id.widgets_list, 3);
  }

  // views
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public WidgetsListBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, viewIds));
  }
  private WidgetsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent takes slot 2 (widget_add) before slot 1 (widget_add_title), then slot 3 as the
    // RecyclerView. Swapping the first two would give each text field the other's view.
    super(bindingComponent, root
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flag value with 0x1, so hasPendingBindings stays true until
    // the first executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
