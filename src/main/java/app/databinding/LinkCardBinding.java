/*
 * Binds a link card layout onto ListItemWidgetBaseBinding. mapBindings fills a ten-slot array from
 * the id map, seven text and image views go to the base constructor, and the two barriers are only
 * cast. The binding has no variables or observed fields, so its one dirty bit just tracks a
 * pending rebind, which clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.R;
import com.garroro.android.ui.widget.AppyTextView;

public final class LinkCardBinding extends ListItemWidgetBaseBinding {

    /**
     * Nine ids on slots 1 to 9; adding the root's slot gives the 10 passed to mapBindings.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.img_icon, 1);
        viewIds.put(R.id.title, 2);
        viewIds.put(R.id.title_barrier, 3);
        viewIds.put(R.id.photo, 4);
        viewIds.put(R.id.title2, 5);
        viewIds.put(R.id.description, 6);
        viewIds.put(R.id.description2, 7);
        viewIds.put(R.id.barrier, 8);
        viewIds.put(R.id.link, 9);
    }
    public long mDirtyFlags = -1L;

    public LinkCardBinding(DataBindingComponent bindingComponent, View root_) {
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 10, null, viewIds));
    }

    // Takes the views mapped from the layout; index 0 is the root view.
    private LinkCardBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // Order follows the base constructor: slot 6 (description), slot 7 (description2), slot 1
        // (img_icon, cast to a text view), slot 9 (link), slot 4 (photo), slot 2 (title), slot 5
        // (title2).
        super(bindingComponent, root_, (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[9], (ImageView) bindings[4],
                (AppyTextView) bindings[2], (AppCompatTextView) bindings[5]);
        // The barriers are only type-checked, the base class does not keep them.
        Barrier barrier = (Barrier) bindings[8];
        Barrier titleBarrier = (Barrier) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the dataBinding key so the view can be mapped back
        // to it.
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
