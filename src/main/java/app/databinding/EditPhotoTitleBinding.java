/*
 * Binds the photo caption editor layout to its fragment through two click listeners. The
 * constructor locates six views and clears the tags on the root and the two clickable views. It
 * then creates callbacks 1 and 2 and sets bit 0x2, so the first executeBindings pass attaches
 * them. setFragment stores the fragment under bit 0x1, which that pass ignores. A click on
 * iconView calls finishWithProgressHidden on the fragment's base activity, and a click on
 * captionText calls onSave on the fragment; both read the fragment field at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.generated.callback.ClickCallback;

import com.garroro.android.R;
import com.garroro.android.ui.base.BaseActivity;
import com.garroro.android.ui.base.BaseFragment;
import com.garroro.android.ui.fragment.editor.EditPhotoTitleFragment;

public final class EditPhotoTitleBinding extends AbstractEditPhotoTitleBinding implements ClickCallback.ClickHandler {

    /**
     * Slots 3 to 5 are found by id; slots 0 to 2, which the constructor untags, come from layout
     * tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_center_text, 4);
        sViewsWithIds.put(R.id.caption, 5);
    }
    public final ClickCallback mCallback2;
    public final ClickCallback mCallback1;

    public long mDirtyFlags = -1L;

    public EditPhotoTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private EditPhotoTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the parent constructor: the caption EditText is slot 5, the
        // toolbar view is slot 3 and the root is slot 0.
        super(bindingComponent, root, (EditText) bindings[5], (ConstraintLayout) bindings[0], (View) bindings[3],
                (ImageView) bindings[1], (TextView) bindings[2]);
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.captionText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Created before the rebind request, because executeBindings attaches both.
        mCallback2 = new ClickCallback(this, 2);
        mCallback1 = new ClickCallback(this, 1);
        synchronized (this) {
            // Bit 0x2 schedules listener attachment on the first pass.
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
    public final void setFragment(EditPhotoTitleFragment Fragment) {
        this.fragment = Fragment;
        // Only bit 0x1 is set, so a pass triggered by this call leaves the listeners untouched;
        // they already read the new fragment on the next click.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.garroro.android.BR.fragment);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen under the lock, so a setFragment arriving mid-pass leaves its
            // bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: flags of 3 after construction plus setFragment give 3 & 2 = 2, so both
        // listeners are set; flags of 1 alone give 0 and skip this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.iconView.setOnClickListener(mCallback1);
            this.captionText.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        switch(sourceId) {
            // Callback 2, attached to captionText, saves through the fragment; a null fragment
            // makes the click do nothing.
            case 2: {
                EditPhotoTitleFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.onSave();
                }
                break;
            }
            case 1: {
                // Held as BaseFragment, the type that provides getBaseActivity. The returned
                // activity may be null, and then the click is ignored.
                BaseFragment fragment = this.fragment;
                if (fragment != null) {
                    BaseActivity fragmentGetBaseActivity = fragment.getBaseActivity();
                    if (fragmentGetBaseActivity != null) {
                        fragmentGetBaseActivity.finishWithProgressHidden();
                    }
                }
                break;
            }
            default:
                break;
        }
    }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Resets to 2 and drops bit 0x1, which executeBindings never acts on.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any id without storing it; setFragment is the only way to set the fragment.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
