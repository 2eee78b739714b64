/*
 * Binds a profile settings row that has no data variables. A name title, an avatar text and a
 * notifications SwitchButton are handed to ToggleRowBinding from an 8-slot array mapped once from
 * the root. The binding stores itself on the root view under the dataBinding key and keeps a
 * single dirtyFlags value: the constructor and invalidateAll set it to 1 and call requestRebind,
 * and executeBindings resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.R;
import com.garroro.android.ui.widget.AppyTextView;
import com.kyleduo.switchbutton.SwitchButton;

public final class ProfileSettingsBinding extends ToggleRowBinding {
  public static final SparseIntArray VIEW_INDEXES;
  
  // Index of each view id in the array returned by ViewDataBinding.g
  static {
    VIEW_INDEXES = new SparseIntArray();
    VIEW_INDEXES.put(R.id.guideline_left, 1);
    VIEW_INDEXES.put(R.id.guideline_right, 2);
    VIEW_INDEXES.put(R.id.name_title, 3);
    VIEW_INDEXES.put(R.id.avatar_bg, 4);
    VIEW_INDEXES.put(R.id.avatar_text, 5);
    VIEW_INDEXES.put(R.id.notifications_title, 6);
    VIEW_INDEXES.put(R.id.notifications_switch, 7);
  }
  
  public long dirtyFlags = -1L;
  
  public ProfileSettingsBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    // 8 slots hold the root at 0 plus seven ids up to notifications_switch at 7; the guidelines at
    // 1 and 2, avatar_bg at 4 and notifications_title at 6 are mapped but not passed on.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 8, null, VIEW_INDEXES));
  }
  
  // Receives the views mapped once from the root view
  private ProfileSettingsBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] bindings) {
    super(paramDataBindingComponent, paramView, (TextView)bindings[5], (AppyTextView)bindings[3], (SwitchButton)bindings[7]);
    ((ConstraintLayout)bindings[0]).setTag(null);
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
    // Returns true for any id without storing the value.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means a field change never asks for a rebind.
    return false;
  }
}
