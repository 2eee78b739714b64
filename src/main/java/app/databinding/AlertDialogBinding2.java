/*
 * Binds the views of an alert dialog layout to the fields AlertDialogBinding declares: a close
 * control, a header icon and text, a body, a message field, and cancel and confirm buttons. The
 * public constructor maps the view tree into an array using the static id table. The private
 * constructor hands those views to the superclass, registers this binding on the root and
 * schedules a first rebind. Afterwards dirtyFlags, guarded by synchronized blocks, is the only
 * state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.R;

public final class AlertDialogBinding2 extends AlertDialogBinding {
 public static final SparseIntArray viewIndexes =
   new SparseIntArray();

 // Binding index of each view id in the layout
 static {
      viewIndexes.put(R.id.alert_dialog_close, 1);
      viewIndexes.put(R.id.img_header_icon, 2);
      viewIndexes.put(R.id.alert_dialog_header, 3);
      viewIndexes.put(R.id.alert_dialog_body, 4);
      viewIndexes.put(R.id.alert_edit_message, 5);
      viewIndexes.put(R.id.alert_dialog_cancel, 6);
      viewIndexes.put(R.id.alert_dialog_confirm, 7);
 }

 /**
  * The -1 from the initializer is replaced by 1 in the constructor body; any nonzero value means a
  * rebind is pending.
  */
 public long dirtyFlags = -1L;

 public AlertDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Eight slots: index 0 is the layout root and 1 to 7 come from viewIndexes, each filled with
    // the view whose id the table maps there.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIndexes));
 }

 // Takes the views already mapped from the layout root
 private AlertDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass constructor's order, so the indices are not ascending: body
    // 4, cancel 6, close 1, confirm 7, header 3, message field 5, icon 2.
    super(bindingComponent, root, (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[6],
          (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[7],
          (AppCompatTextView) bindings[3], (EditText) bindings[5], (ImageView) bindings[2]);
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized(this) {
        this.dirtyFlags = 0x1L;
    }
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
