/*
 * Maps a scrollable stories-section layout into StoriesSectionBinding. mapBindings fills 9 slots:
 * the ScrollView root goes in slot 0 and eight ids fill slots 1 to 8. Four of those views become
 * parent fields and four are only type-checked. Nothing is bound to data, so the dirty flag only
 * marks a pending rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.R;

public final class StoriesSectionBindingImpl extends StoriesSectionBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.left, 1);
    viewIds.put(R.id.right, 2);
    viewIds.put(R.id.show_section, 3);
    viewIds.put(R.id.show_section_title, 4);
    viewIds.put(R.id.section_title, 5);
    viewIds.put(R.id.story_add_title, 6);
    viewIds.put(R.id.stories_add, 7);
    viewIds.put(R.id.stories_list, 8);
  }

  // views
  private final android.widget.ScrollView mboundView0;

  public StoriesSectionBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, viewIds));
  }
  private StoriesSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Traced through viewIds: the parent's title gets slot 7 (stories_add), list gets slot 8
    // (stories_list), editor gets slot 5 (section_title) and toggle gets slot 3 (show_section).
    // bindingComponent goes last to match the parent's parameter order.
    super(root
        , (android.widget.TextView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (com.garroro.android.ui.widget.Editor) bindings[5]
        , (com.kyleduo.switchbutton.SwitchButton) bindings[3]
        , bindingComponent
        );
    // views without a field, only type-checked
    Guideline left = (Guideline) bindings[1];
    Guideline right = (Guideline) bindings[2];
    AppCompatTextView showSectionTitle = (AppCompatTextView) bindings[4];
    AppCompatTextView storyAddTitle = (AppCompatTextView) bindings[6];
    // The root is held in a private field, and its tag is cleared before setRootTag links the root
    // to this binding.
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // hasPendingBindings and executeBindings use the same lock to read and clear this flag.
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
