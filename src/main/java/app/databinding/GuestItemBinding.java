/*
 * Connects a LinearLayout row holding a name EditText and a remove image to EditTextImageBinding.
 * The constructor maps three views, clears the root's tag, stores this binding on the root and
 * requests a first rebind. executeBindings then only clears dirtyFlags, and hasPendingBindings
 * stays true from construction until that first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.R;

public final class GuestItemBinding extends EditTextImageBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    static {
        // The remove image takes slot 1 and the name field slot 2; slot 0 is the root
        // LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.remove, 1);
        sViewsWithIds.put(R.id.name, 2);
    }

    public GuestItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private GuestItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the EditText from slot 2 before the image from slot 1.
        super(bindingComponent, root, (EditText) bindings[2], (ImageView) bindings[1]);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        // Setting the flag back to 1 makes hasPendingBindings true again until the rebind runs.
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
