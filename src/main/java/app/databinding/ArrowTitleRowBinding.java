/*
 * Binds a row layout with an arrow, a title and a listed-as label to the two text views
 * TitleSubtitleBinding declares. Construction maps the view tree, passes the text views up, tags
 * the root with this binding and schedules a rebind. After that, dirtyFlags alone tracks whether a
 * rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.R;
import com.garroro.android.ui.widget.AppyTextView;

public final class ArrowTitleRowBinding extends TitleSubtitleBinding {
 public static final SparseIntArray viewIndexes =
   new SparseIntArray();

 // Binding index of each view id in the layout
 static {
      viewIndexes.put(R.id.arrow, 1);
      viewIndexes.put(R.id.title, 2);
      viewIndexes.put(R.id.listed_as, 3);
 }

 public long dirtyFlags = -1L;

 public ArrowTitleRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Four slots: the root at 0 plus the three table entries at 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIndexes));
 }

 // Takes the views already mapped from the layout root
 private ArrowTitleRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // listed_as (index 3) goes before title (index 2) to match the superclass parameter order.
    super(bindingComponent, root, (AppyTextView) bindings[3], (AppyTextView) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Storing this under the dataBinding tag is what lets DataBindingUtil.getBinding(root) return
    // this instance later.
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
