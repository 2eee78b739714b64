/*
 * Maps a scrollable event-detail layout onto the fields of SettingsEditBinding. mapBindings fills
 * a 19-slot array: the ScrollView root goes in slot 0 and the ids listed in viewIds fill slots 1
 * to 18. The constructor then passes eleven of those views to the parent in the order the parent
 * declares, cast to Editor, SwitchButton, ConstraintLayout, AppCompatTextView and RecyclerView.
 * There are no variables, so the dirty flags only track whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.R;

public final class EventDetailBindingImpl extends SettingsEditBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    // Slot numbers must stay unique and within 1 to 18, because the constructor casts each slot to
    // a fixed type; moving an id to another slot changes which view each field receives.
    viewIds.put(R.id.container_layout, 1);
    viewIds.put(R.id.left, 2);
    viewIds.put(R.id.right, 3);
    viewIds.put(R.id.section_title, 4);
    viewIds.put(R.id.subtitle, 5);
    viewIds.put(R.id.type_list, 6);
    viewIds.put(R.id.card_video, 7);
    viewIds.put(R.id.card_title, 8);
    viewIds.put(R.id.card_host, 9);
    viewIds.put(R.id.card_text, 10);
    viewIds.put(R.id.show_date_title, 11);
    viewIds.put(R.id.card_show_date, 12);
    viewIds.put(R.id.card_date, 13);
    viewIds.put(R.id.rsvp_title, 14);
    viewIds.put(R.id.card_rsvp, 15);
    viewIds.put(R.id.footer_title, 16);
    viewIds.put(R.id.footer_text, 17);
    viewIds.put(R.id.card_footer, 18);
  }

  // views
  private final android.widget.ScrollView mboundView0;

  public EventDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, viewIds));
  }
  private EventDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's order, not slot order. For example, the first argument is slot
    // 13 (card_date) as an Editor, and the second is slot 18 (card_footer) as a SwitchButton.
    super(bindingComponent, root
        , (com.garroro.android.ui.widget.Editor) bindings[13]
        , (com.kyleduo.switchbutton.SwitchButton) bindings[18]
        , (com.garroro.android.ui.widget.Editor) bindings[9]
        , (com.kyleduo.switchbutton.SwitchButton) bindings[15]
        , (com.kyleduo.switchbutton.SwitchButton) bindings[12]
        , (com.garroro.android.ui.widget.Editor) bindings[10]
        , (com.garroro.android.ui.widget.Editor) bindings[8]
        , (com.garroro.android.ui.widget.Editor) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        );
    // views without a field, only type-checked
    TextView footerText = (TextView) bindings[17];
    AppCompatTextView footerTitle = (AppCompatTextView) bindings[16];
    Guideline left = (Guideline) bindings[2];
    Guideline right = (Guideline) bindings[3];
    AppCompatTextView rsvpTitle = (AppCompatTextView) bindings[14];
    AppCompatTextView showDateTitle = (AppCompatTextView) bindings[11];
    TextView subtitle = (TextView) bindings[5];
    // The ScrollView root is kept in a private field, and its tag is cleared before setRootTag
    // ties the root to this binding.
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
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
