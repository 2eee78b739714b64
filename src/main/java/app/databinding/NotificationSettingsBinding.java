/*
 * Binds a notification settings screen to the views PlayerSettingsBinding declares. These include
 * a section switcher, a requests panel with count, list and empty text, and a notifications panel
 * with texts and a switch. There is also a delivery seek bar with push, email and combined labels,
 * and a daily digest switch. The public constructor maps twenty slots from the view tree; the
 * private one forwards twelve of them, clears the root tag, registers the binding and requests a
 * rebind. A synchronized dirtyFlags value is the only state, set by invalidateAll and cleared by
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garroro.android.R;
import com.garroro.android.ui.customviews.ButtonSwitcher;
import com.kyleduo.switchbutton.SwitchButton;

public final class NotificationSettingsBinding extends PlayerSettingsBinding {
 public static final SparseIntArray viewIndexes =
   new SparseIntArray();

 // Binding index of each view id in the layout
 static {
      viewIndexes.put(R.id.sub_section, 1);
      viewIndexes.put(R.id.requests_layout, 2);
      viewIndexes.put(R.id.requests_underline, 3);
      viewIndexes.put(R.id.requests_count, 4);
      viewIndexes.put(R.id.requests_list, 5);
      viewIndexes.put(R.id.requests_empty, 6);
      viewIndexes.put(R.id.notifications_layout, 7);
      viewIndexes.put(R.id.notifications_title, 8);
      viewIndexes.put(R.id.notifications_text, 9);
      viewIndexes.put(R.id.notifications_text_more, 10);
      viewIndexes.put(R.id.notifications_more, 11);
      viewIndexes.put(R.id.notifications_switch, 12);
      viewIndexes.put(R.id.deliver_title, 13);
      viewIndexes.put(R.id.deliver_via_seek_bar, 14);
      viewIndexes.put(R.id.push, 15);
      viewIndexes.put(R.id.email, 16);
      viewIndexes.put(R.id.push_and_email, 17);
      viewIndexes.put(R.id.daily_digest_text, 18);
      viewIndexes.put(R.id.daily_digest_switch, 19);
 }

 public long dirtyFlags = -1L;

 public NotificationSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Twenty slots: the root at 0 and the nineteen table ids at 1 to 19.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, viewIndexes));
 }

 // Takes the views already mapped from the layout root
 private NotificationSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order follows the superclass: root 0, digest switch 19, seek bar 14, notifications
    // layout 7, more 11, notifications switch 12, more text 10, requests count 4, requests empty
    // 6, requests layout 2, requests list 5, section switcher 1.
    super(bindingComponent, root, (ConstraintLayout) bindings[0], (SwitchButton) bindings[19],
          (SeekBar) bindings[14], (ConstraintLayout) bindings[7], (TextView) bindings[11],
          (SwitchButton) bindings[12], (TextView) bindings[10], (TextView) bindings[4],
          (TextView) bindings[6], (ConstraintLayout) bindings[2], (RecyclerView) bindings[5],
          (ButtonSwitcher) bindings[1]);
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized(this) {
        this.dirtyFlags = 0x1L;
    }
    // Queues the first rebind; hasPendingBindings stays true until executeBindings clears
    // dirtyFlags.
    requestRebind();
 }

 @Override
 public final void executeBindings() {
    synchronized(this) {
            this.dirtyFlags = 0;
    }
 }

 @Override
 public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
 }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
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
