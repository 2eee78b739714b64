/*
 * Binds a contact row to the fields of CheckboxItemBindingBase. mapBindings fills a five-slot
 * array from the id map, with a ConstraintLayout at the root, and the constructor passes all five
 * entries to the base class. The binding holds no variables, so rebinding only clears the dirty
 * bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.R;

public final class ContactItemBinding extends CheckboxItemBindingBase {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.first_letter, 1);
        viewIds.put(R.id.checkbox, 2);
        viewIds.put(R.id.name, 3);
        viewIds.put(R.id.phone, 4);
    }
    public long mDirtyFlags = -1L;

    public ContactItemBinding(DataBindingComponent bindingComponent, View root_) {
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 5, null, viewIds));
    }

    // Takes the views mapped from the layout; index 0 is the root view.
    private ContactItemBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // Slot 2 is the checkbox, slot 1 the first letter, and slots 3 and 4 the name and phone;
        // the argument order follows the base constructor's parameters, not the slot numbers.
        super(bindingComponent, root_, (CheckBox) bindings[2], (ConstraintLayout) bindings[0],
                (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[4]);
        // Uses the base field root, which super() has just set, so this line must stay after that
        // call.
        root.setTag(null);
        root_.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    /**
     * Reports every id as accepted by returning true, and keeps nothing.
     */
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
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
