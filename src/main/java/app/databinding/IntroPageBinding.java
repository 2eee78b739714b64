/*
 * Binds an intro page layout of seven mapped ids that has no data variables. The public
 * constructor maps the tree once into an 8-slot array, passes only the three dot images and the
 * root ConstraintLayout to AvatarPickerBinding, clears rootLayout's tag and registers itself on
 * the root view. dirtyFlags is 1 after construction or invalidateAll and 0 after executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.R;

public final class IntroPageBinding extends AvatarPickerBinding {
  public static final SparseIntArray VIEW_INDEXES;
  
  // Index of each view id in the array returned by ViewDataBinding.g
  static {
    VIEW_INDEXES = new SparseIntArray();
    VIEW_INDEXES.put(R.id.bg, 1);
    VIEW_INDEXES.put(R.id.logo, 2);
    VIEW_INDEXES.put(R.id.title, 3);
    VIEW_INDEXES.put(R.id.subtitle, 4);
    VIEW_INDEXES.put(R.id.dot1, 5);
    VIEW_INDEXES.put(R.id.dot2, 6);
    VIEW_INDEXES.put(R.id.dot3, 7);
  }
  
  public long dirtyFlags = -1L;
  
  public IntroPageBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    // 8 is one past dot3's index 7; slots 1 to 4 (bg, logo, title and subtitle) are filled but not
    // passed on.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 8, null, VIEW_INDEXES));
  }
  
  // Receives the views mapped once from the root view
  private IntroPageBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] bindings) {
    super(paramDataBindingComponent, paramView, (AppCompatImageView)bindings[5], (AppCompatImageView)bindings[6], (AppCompatImageView)bindings[7], (ConstraintLayout)bindings[0]);
    this.rootLayout.setTag(null);
    paramView.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized (this) {
      this.dirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  // No variables are bound; only the pending flag is cleared
  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public final boolean hasPendingBindings() {
    // Any non-zero value counts as pending, so the initial -1 would as well, though the
    // constructor replaces it with 1 before it returns.
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
      return false;
    } 
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1L;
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
