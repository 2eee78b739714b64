/*
 * Concrete image-card binding for a start button. The constructor finds a title, a text and an
 * icon by id, passes them with the root layout to ImageCardBinding and registers itself on the
 * root. With no variables, its dirty bit only marks that a pass is due, and executeBindings ends
 * that pass by clearing the bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.garroro.android.R;

public final class StartButtonBinding extends ImageCardBinding {
	public static final SparseIntArray sViewsWithIds;

	static {
		// Three ids fill slots 1 to 3, and slot 0 has no id entry, so mapBindings is asked for 4
		// slots.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.start_button_title, 1);
		sViewsWithIds.put(R.id.start_button_text, 2);
		sViewsWithIds.put(R.id.start_button_icon, 3);
	}

	public long mDirtyFlags = -1;

	public StartButtonBinding(final DataBindingComponent bindingComponent, final View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
	}

	private StartButtonBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		// Slot 2 (start_button_text) is passed before slot 1 (start_button_title), following
		// ImageCardBinding's parameter order.
		super(bindingComponent, root, (ImageView) bindings[3], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
		layout.setTag(null);
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		synchronized (this) {
			// Bit 1 keeps hasPendingBindings() true until executeBindings() resets
			// it.
			mDirtyFlags = 1;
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
			// Uses the same value as the constructor, so an invalidated binding is in the same
			// state as a new one.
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
