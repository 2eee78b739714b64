/*
 * Binds the age counter layout: thirteen views with ids, plus the root. mapBindings fills a
 * fourteen-slot array using the static id map. The private constructor passes twelve of those
 * views to AgeCounterBindingBase, then marks the binding dirty and asks for a rebind. With no
 * variables or observed fields, executeBindings only clears the dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.R;
import com.garroro.android.ui.widget.AppyTextView;

public final class AgeCounterBinding extends AgeCounterBindingBase {

    /**
     * Each id gets its own slot from 1 to 13, so together with the root's slot the array needs the
     * 14 passed to mapBindings.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.name, 1);
        viewIds.put(R.id.years_value, 2);
        viewIds.put(R.id.months_value, 3);
        viewIds.put(R.id.days_value, 4);
        viewIds.put(R.id.value_baseline, 5);
        viewIds.put(R.id.hours_value, 6);
        viewIds.put(R.id.minutes_value, 7);
        viewIds.put(R.id.years_text, 8);
        viewIds.put(R.id.months_text, 9);
        viewIds.put(R.id.days_text, 10);
        viewIds.put(R.id.text_baseline, 11);
        viewIds.put(R.id.hours_text, 12);
        viewIds.put(R.id.minutes_text, 13);
    }
    public long mDirtyFlags = -1L;

    public AgeCounterBinding(DataBindingComponent bindingComponent, View root_) {
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 14, null, viewIds));
    }

    // Takes the views mapped from the layout; index 0 is the root view.
    private AgeCounterBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // Argument order follows the base constructor, not the slot numbers: days_text is slot 10
        // and lands in daysText, years_value is slot 2 and lands in yearsValue, and the root at
        // slot 0 becomes container.
        super(bindingComponent, root_, (TextView) bindings[10], (TextView) bindings[4], (TextView) bindings[12],
                (TextView) bindings[6], (ConstraintLayout) bindings[0], (TextView) bindings[13],
                (TextView) bindings[7], (TextView) bindings[9], (TextView) bindings[3],
                (AppyTextView) bindings[1], (TextView) bindings[8], (TextView) bindings[2]);
        // The baselines are only type-checked, the base class does not keep them.
        TextView textBaseline = (TextView) bindings[11];
        TextView valueBaseline = (TextView) bindings[5];
        // Runs after super(), so the base field container is already assigned; it clears the
        // root's plain tag, while the keyed tag below links the view to this binding.
        container.setTag(null);
        root_.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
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
