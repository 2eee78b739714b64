/*
 * Maps a settings layout into MenuShortcutsBinding. mapBindings fills 8 slots: the
 * ConstraintLayout root goes in slot 0 and seven ids fill slots 1 to 7, and all eight views are
 * passed to the parent. No data is bound: setVariable accepts any id without storing it, and
 * executeBindings only clears the flag that invalidateAll raises.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.R;

public final class SettingsBindingImpl extends MenuShortcutsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.name, 1);
    viewIds.put(R.id.editor_mode, 2);
    viewIds.put(R.id.editor_mode_title, 3);
    viewIds.put(R.id.rsvp_arrow, 4);
    viewIds.put(R.id.rsvp_title, 5);
    viewIds.put(R.id.sections_arrow, 6);
    viewIds.put(R.id.sections_title, 7);
  }

  // views
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public SettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, viewIds));
  }
  private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's order. First comes slot 2 (editor_mode) as a SwitchButton,
    // then its title, then the root, then slot 1 (name) as an AppyTextView, and finally the rsvp
    // and sections arrow and title pairs.
    super(bindingComponent, root
        , (com.kyleduo.switchbutton.SwitchButton) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.garroro.android.ui.widget.AppyTextView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    // The same slot-0 object passed to the parent above is also kept here as mboundView0. Its tag
    // is then cleared before setRootTag runs.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
    // Accepts any id without storing a value.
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
