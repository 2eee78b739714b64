/*
 * Connects a guest row with a ConstraintLayout root to CheckboxRowBinding. The row holds avatar
 * text, a checkbox, email, name and phone texts, group up and down views, and a mobile icon with
 * its background. The constructor maps eleven slots through the id table, passes the views to the
 * base, clears the root's tag, stores this binding on the root and requests a first rebind. No
 * values are bound, so executeBindings only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.R;

public final class GuestListItemBinding extends CheckboxRowBinding {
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
        // Ten ids fill slots 1 to 10 in the order listed, for example the checkbox at 10 and the
        // name at 7; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.group_up, 1);
        sViewsWithIds.put(R.id.group_down, 2);
        sViewsWithIds.put(R.id.avatar_bg, 3);
        sViewsWithIds.put(R.id.avatar_text, 4);
        sViewsWithIds.put(R.id.mobile_background, 5);
        sViewsWithIds.put(R.id.icon_mobile, 6);
        sViewsWithIds.put(R.id.name, 7);
        sViewsWithIds.put(R.id.email, 8);
        sViewsWithIds.put(R.id.phone, 9);
        sViewsWithIds.put(R.id.checkbox, 10);
    }

    public GuestListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private GuestListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor's order differs from slot order: the avatar text from slot 4 comes
        // first, then the checkbox from 10 and the root from 0.
        super(bindingComponent, root, (TextView) bindings[4], (CheckBox) bindings[10], (ConstraintLayout) bindings[0],
                (TextView) bindings[8], (View) bindings[2], (View) bindings[1], (ImageView) bindings[6],
                (View) bindings[5], (TextView) bindings[7], (TextView) bindings[9]);
        View avatarBackground = (View) bindings[3];
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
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
        // Any nonzero value marks a pending rebind; 1 is also the value the constructor leaves
        // before the first pass.
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
