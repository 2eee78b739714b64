/*
 * Binds a toasts list layout to its fragment through one click listener. The constructor locates
 * five views, clears the tags on the title text and the root, creates callback 1 and sets bit 0x2,
 * so the first executeBindings pass attaches that callback to titleText. setFragment stores the
 * fragment under bit 0x1, which that pass ignores. A click sets the position in the fragment's
 * view model to -1, reading the fragment field at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garroro.android.generated.callback.ClickCallback;

import com.garroro.android.R;
import com.garroro.android.ui.fragment.sections.ToastsListFragment;
import com.garroro.android.ui.viewmodels.PositionViewModel;
import com.garroro.android.ui.widget.AppyTextView;

public final class ToastsListBinding extends AbstractToastsListBinding implements ClickCallback.ClickHandler {

    /**
     * Slots 2 to 4 are found by id; add_icon in slot 4 is located but not passed to the parent.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.toasts_list, 3);
        sViewsWithIds.put(R.id.add_icon, 4);
    }
    public final ClickCallback mCallback1;

    public long mDirtyFlags = -1L;

    public ToastsListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ToastsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 and 1 come from layout tags, which is why the constructor clears the tags on
        // titleText and rootLayout.
        super(bindingComponent, root, (TextView) bindings[1], (ConstraintLayout) bindings[0],
                (AppyTextView) bindings[2], (RecyclerView) bindings[3]);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Created before the rebind request, since executeBindings attaches it.
        mCallback1 = new ClickCallback(this, 1);
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void setFragment(ToastsListFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // Sets bit 0x1 only. With flags 1, the test 1 & 2 is 0 and the listener stays as it
            // is; onClick still reads the new fragment on each click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.garroro.android.BR.fragment);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen under one lock, so a setFragment arriving during the pass
            // keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After construction plus setFragment, flags are 3, and 3 & 2 is 2, so the listener is
        // attached on that first pass.
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleText.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        // sourceId is not checked because only callback 1 exists. A second callback would need a
        // switch on it. A null fragment makes the click do nothing.
        ToastsListFragment fragment = this.fragment;
        if (fragment != null) {
            fragment.getViewModel().setPosition(-1);
        }
    }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Resetting to 2 drops bit 0x1, which executeBindings never reads.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any id is accepted and ignored; setFragment is the only setter for the fragment.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
