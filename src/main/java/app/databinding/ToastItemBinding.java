/*
 * Binds a toast item: mapBindings finds an avatar image, avatar text, name and description by id.
 * The three texts and the ConstraintLayout root go to InvitationBinding, and the binding registers
 * itself on the root. With no variables or observed fields, the dirty flag only spans the gap
 * between the constructor or invalidateAll and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class ToastItemBinding extends InvitationBinding  {

    public static final SparseIntArray viewIndexes;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(com.garroro.android.R.id.img_toast_avatar, 1);
        viewIndexes.put(com.garroro.android.R.id.avatar_text,      2);
        viewIndexes.put(com.garroro.android.R.id.txt_toast_name,   3);
        viewIndexes.put(com.garroro.android.R.id.txt_toast_description, 4);
    }

    public long dirtyFlags = -1L;

    public ToastItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root in 0 and the four ids in 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIndexes));
    }

    private ToastItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go out as 2, 0, 4, 3, with the description before the name. All three texts are
        // TextView, so a swap would still compile.
        super(
                bindingComponent,
                root,
                (TextView) bindings[2],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[4],
                (TextView) bindings[3]);
        // The avatar image is mapped but not passed on
        View avatarImage = (View) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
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
