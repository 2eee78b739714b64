/*
 * Concrete event-card binding for a layout of six views. The constructor maps the views into an
 * array through sViewsWithIds, hands them to EventCardBinding and registers itself on the root. It
 * has no variables, so its single dirty bit only records that a pass is due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.garroro.android.R;

public final class CircleCheckBinding extends EventCardBinding {
	public static final SparseIntArray sViewsWithIds;

	static {
		// Ids fill slots 1 to 5, and slot 0 has no id entry, so mapBindings is asked for 6 slots.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.image, 1);
		sViewsWithIds.put(R.id.circle_inner, 2);
		sViewsWithIds.put(R.id.check, 3);
		sViewsWithIds.put(R.id.title, 4);
		sViewsWithIds.put(R.id.text, 5);
	}

	public long mDirtyFlags = -1;

	public CircleCheckBinding(final DataBindingComponent bindingComponent, final View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
	}

	private CircleCheckBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		// All six slots are passed on, with slot 0 as the ConstraintLayout; each cast must match
		// the layout's view type or construction throws ClassCastException.
		super(bindingComponent, root, (AppCompatTextView) bindings[3], (View) bindings[2], (ConstraintLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[5], (AppCompatTextView) bindings[4]);
		layout.setTag(null);
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		synchronized (this) {
			mDirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	public final void executeBindings() {
		// No views need updating, so clearing the bit is the whole pass and ends the pending
		// state.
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
