/*
 * Binds a story item with an image, a title and a date to the views NameDateItemBinding declares.
 * The constructor pair maps the view tree, forwards the root and three children, clears the tag on
 * main, registers this binding on the root and requests a rebind. dirtyFlags then marks whether
 * that rebind is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.R;

public final class StoryImageItemBinding extends NameDateItemBinding {
 public static final SparseIntArray viewIndexes =
   new SparseIntArray();

 // Binding index of each view id in the layout
 static {
      viewIndexes.put(R.id.image, 1);
      viewIndexes.put(R.id.title, 2);
      viewIndexes.put(R.id.date, 3);
 }

 public long dirtyFlags = -1L;

 public StoryImageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Four slots: the root at 0, image 1, title 2, date 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIndexes));
 }

 // Takes the views already mapped from the layout root
 private StoryImageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Superclass order: root layout 0, date 3, image 1, title 2.
    super(bindingComponent, root, (ConstraintLayout) bindings[0], (TextView) bindings[3],
          (ImageView) bindings[1], (TextView) bindings[2]);
    // main is a superclass field; its tag is cleared after mapping, as the root tag is in the
    // other item bindings.
    this.main.setTag(null);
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
