/*
 * Concrete binding for a small header layout with no variables or expressions. It maps the view
 * tree once into a 4-slot array and casts the slots into the base class's view fields. It then
 * tags the root and schedules a rebind whose executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.R;
import com.garroro.android.ui.widget.AppyTextView;

public final class ImageTitleBinding extends HeaderBindingBase {

    /**
     * Ids map to slots 1 to 3. Slot 0 is the root container, found by its layout tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.img_icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.layout_container, 3);
    }

    public ImageTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ImageTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here follows the base constructor's parameters, not the id map: slot 1 goes
        // first, then slots 3, 0 and 2.
        super(bindingComponent, root
            , (AppCompatTextView) bindings[1]
            , (LinearLayout) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (AppyTextView) bindings[2]
            );
        // Clears the layout tag that mapBindings used to find the root container.
        this.container.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * This all-ones initial value is overwritten with 0x1 by the constructor body, which runs
     * after this initializer.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
