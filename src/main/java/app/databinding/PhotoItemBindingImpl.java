/*
 * Maps a photo item layout into PhotoItemBinding2. mapBindings fills 7 slots: the ConstraintLayout
 * root goes in slot 0 and six ids fill slots 1 to 6. The constructor passes them in the parent's
 * parameter order. The root doubles as the parent's layout field, so no separate private root
 * reference is kept. Dirty flags only record that a rebind is pending, since nothing is bound to
 * data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.R;

public final class PhotoItemBindingImpl extends PhotoItemBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.icon, 1);
    viewIds.put(R.id.background, 2);
    viewIds.put(R.id.title, 3);
    // The guideline has slot 4 but no field; the constructor only casts it to Guideline.
    viewIds.put(R.id.guideline, 4);
    viewIds.put(R.id.check_background, 5);
    viewIds.put(R.id.check, 6);
  }

  public PhotoItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, viewIds));
  }
  private PhotoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Example of the reordering: slot 2 (background) is the first argument and slot 6 (check) is
    // the second.
    super(bindingComponent, root
        , (com.garroro.android.ui.widget.AppyPhotoView) bindings[2]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    // view without a field, only type-checked
    Guideline guideline = (Guideline) bindings[4];
    this.layout.setTag(null);
    setRootTag(root);
    // Replaces the field initializer's all-ones value with 0x1, so exactly one rebind is pending.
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
