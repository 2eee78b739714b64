/*
 * Concrete description binding for a layout with a web video. The constructor maps five views by
 * id into a 6-slot array, passes them to DescriptionBinding and registers itself on the root. It
 * has no variables, so its single dirty bit only marks that a pass is due. executeBindings clears
 * that bit without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.garroro.android.R;
import com.garroro.android.ui.widget.AppyTextView;

public final class WebVideoDescriptionBinding extends DescriptionBinding {
	public static final SparseIntArray sViewsWithIds;

	static {
		// Slot 0 has no id entry and holds the ConstraintLayout whose binding tag the constructor
		// clears.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.img_icon, 1);
		sViewsWithIds.put(R.id.title, 2);
		sViewsWithIds.put(R.id.title2, 3);
		sViewsWithIds.put(R.id.web_video, 4);
		sViewsWithIds.put(R.id.description, 5);
	}

	public long mDirtyFlags = -1;

	public WebVideoDescriptionBinding(final DataBindingComponent bindingComponent, final View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
	}

	private WebVideoDescriptionBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		// The order follows DescriptionBinding's parameters: slot 5 (description) is passed first
		// and slot 4 (web_video) last.
		super(bindingComponent, root, (TextView) bindings[5], (AppCompatTextView) bindings[1], (AppyTextView) bindings[2], (TextView) bindings[3], (WebView) bindings[4]);
		((ConstraintLayout) bindings[0]).setTag(null);
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		synchronized (this) {
			// Set under the lock, so hasPendingBindings stays true until the pass scheduled by
			// requestRebind runs.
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
