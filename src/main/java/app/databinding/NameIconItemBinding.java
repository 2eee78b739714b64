/*
 * Binds a list item with a name and an icon to the views LabelItemBinding declares. The public
 * constructor maps the tree through viewIndexes. The private constructor forwards the icon, root
 * and name to the superclass, clears the root tag, registers this binding on the root and
 * schedules a first rebind. dirtyFlags then tracks whether that rebind has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.R;
import com.garroro.android.ui.widget.AppyTextView;

public final class NameIconItemBinding extends LabelItemBinding {
 public static final SparseIntArray viewIndexes =
   new SparseIntArray();

 // Binding index of each view id in the layout
 static {
      viewIndexes.put(R.id.name, 1);
      viewIndexes.put(R.id.icon, 2);
 }

 public long dirtyFlags = -1L;

 public NameIconItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Three slots: the root at 0, name at 1 and icon at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIndexes));
 }

 // Takes the views already mapped from the layout root
 private NameIconItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // This superclass constructor takes root first and the binding component last, with icon 2,
    // root layout 0 and name 1 in between.
    super(root, (ImageView) bindings[2], (ConstraintLayout) bindings[0], (AppyTextView) bindings[1],
          bindingComponent);
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized(this) {
        // Nonzero, so hasPendingBindings() returns true until executeBindings() clears it.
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
