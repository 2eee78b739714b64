/*
 * Binds a guest message list item to the views CaptionItemBinding declares: a background, delete
 * controls, message text, an image, a guest name and a date, laid out around a barrier.
 * Construction maps the tree with viewIndexes, passes the root and five child views up, clears the
 * root tag, registers the binding on the root and requests a rebind. dirtyFlags is read and
 * written only inside synchronized blocks and says whether that rebind is still owed.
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

public final class GuestMessageItemBinding extends CaptionItemBinding {
 public static final SparseIntArray viewIndexes =
   new SparseIntArray();

 // Binding index of each view id in the layout
 static {
      viewIndexes.put(R.id.background, 1);
      viewIndexes.put(R.id.delete, 2);
      viewIndexes.put(R.id.delete_center, 3);
      viewIndexes.put(R.id.message, 4);
      viewIndexes.put(R.id.image, 5);
      viewIndexes.put(R.id.barrier, 6);
      viewIndexes.put(R.id.guest_name, 7);
      viewIndexes.put(R.id.date, 8);
 }

 public long dirtyFlags = -1L;

 public GuestMessageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Nine slots: the root at 0 plus the eight table ids at 1 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIndexes));
 }

 // Takes the views already mapped from the layout root
 private GuestMessageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Here the root itself, bindings[0], is passed up as a ConstraintLayout. It is followed, in
    // superclass order, by date 8, delete 2, guest name 7, image 5 and message 4.
    super(bindingComponent, root, (ConstraintLayout) bindings[0], (TextView) bindings[8],
          (AppCompatTextView) bindings[2], (TextView) bindings[7], (ImageView) bindings[5],
          (TextView) bindings[4]);
    this.rootLayout.setTag(null);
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
