/*
 * Binds a circle layout whose root is a ConstraintLayout holding two views with ids. mapBindings
 * fills a three-slot array, the inner and outer views go to CircleBindingBase, and the binding
 * marks itself dirty and requests a rebind. No variables or fields are bound, so executeBindings
 * just clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.R;

public final class CircleBinding extends CircleBindingBase {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.circle_outer, 1);
        viewIds.put(R.id.circle, 2);
    }
    public long mDirtyFlags = -1L;

    public CircleBinding(DataBindingComponent bindingComponent, View root_) {
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 3, null, viewIds));
    }

    // Takes the views mapped from the layout; index 0 is the root view.
    private CircleBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // Slot 2 (R.id.circle) becomes circle and slot 1 (R.id.circle_outer) becomes circleOuter,
        // the reverse of their order in the map.
        super(bindingComponent, root_, (View) bindings[2], (View) bindings[1]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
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

    /**
     * True from construction or invalidateAll until executeBindings has run and cleared every bit.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
