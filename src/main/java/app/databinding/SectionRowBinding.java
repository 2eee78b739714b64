/*
 * Binds a section row with delete, edit, name, visibility, RSVP and reorder controls to the views
 * SwitchPanelBinding declares. The public constructor maps the view tree through viewIndexes. The
 * private constructor forwards six views, clears the root tag, registers this binding on the root
 * and schedules a rebind. After that, dirtyFlags records whether the rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.R;
import com.kyleduo.switchbutton.SwitchButton;

public final class SectionRowBinding extends SwitchPanelBinding {
 public static final SparseIntArray viewIndexes =
   new SparseIntArray();

 // Binding index of each view id in the layout
 static {
      viewIndexes.put(R.id.delete, 1);
      viewIndexes.put(R.id.container_layout, 2);
      viewIndexes.put(R.id.edit, 3);
      viewIndexes.put(R.id.name, 4);
      viewIndexes.put(R.id.visibility, 5);
      viewIndexes.put(R.id.rsvp, 6);
      viewIndexes.put(R.id.reorder, 7);
 }

 public long dirtyFlags = -1L;

 public SectionRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Eight slots: the root at 0 and the seven table ids at 1 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIndexes));
 }

 // Takes the views already mapped from the layout root
 private SectionRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Superclass order: delete 1, edit 3, name 4, reorder 7, RSVP switch 6, visibility 5.
    super(bindingComponent, root, (ImageView) bindings[1], (AppCompatTextView) bindings[3],
          (TextView) bindings[4], (ImageView) bindings[7], (SwitchButton) bindings[6],
          (ImageView) bindings[5]);
    ((ConstraintLayout) bindings[0]).setTag(null);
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


    /**
     * Setting the flag back to 1 and requesting a rebind means executeBindings runs again on the
     * next scheduled pass.
     */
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
