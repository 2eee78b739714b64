/*
 * Binds an RSVP list item to the views ListHeaderBinding declares: an avatar background and text,
 * a guest name, a button and a list of RSVP widgets. The public constructor maps the tree through
 * viewIndexes. The private constructor forwards the views, marks the root with this binding and
 * requests a first rebind. A single synchronized dirtyFlags word records whether that rebind is
 * still pending, and executeBindings resets it to zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garroro.android.R;

public final class AvatarRsvpItemBinding extends ListHeaderBinding {
 public static final SparseIntArray viewIndexes =
   new SparseIntArray();

 // Binding index of each view id in the layout
 static {
      viewIndexes.put(R.id.avatar_bg, 1);
      viewIndexes.put(R.id.avatar_text, 2);
      viewIndexes.put(R.id.guest_name, 3);
      viewIndexes.put(R.id.button, 4);
      viewIndexes.put(R.id.rsvp_widgets, 5);
 }

 public long dirtyFlags = -1L;

 public AvatarRsvpItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Six slots: the root at 0 and the five table ids at 1 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIndexes));
 }

 // Takes the views already mapped from the layout root
 private AvatarRsvpItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order follows the superclass constructor: avatar background 1, avatar text 2, button 4,
    // guest name 3, RSVP widget list 5.
    super(bindingComponent, root, (AppCompatImageView) bindings[1], (TextView) bindings[2],
          (TextView) bindings[4], (TextView) bindings[3], (RecyclerView) bindings[5]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized(this) {
        this.dirtyFlags = 0x1L;
    }
    // Posts the pending rebind; until it runs, hasPendingBindings returns true because dirtyFlags
    // is 1.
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
