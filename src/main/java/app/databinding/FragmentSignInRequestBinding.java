/*
 * Builds the access request binding and wires its single click. The constructor maps eight slots,
 * passes them to SignInRequestBaseBinding, creates a ClickCallback with id 1 and invalidates
 * everything. The first executeBindings sees bit 2 and attaches the callback to actionView. A
 * later tap runs onClick, which reads the current fragment and calls requestAccess on it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.garroro.android.R;
import com.garroro.android.generated.callback.ClickCallback;
import com.garroro.android.ui.fragment.startup.SignInRequestAccessFragment;
import com.garroro.android.ui.widget.AppyTextView;

/**
 * Binds fragment_sign_in_request: slot 0 is the root, slots 1 to 7 carry ids. A tap on the send
 * label asks the fragment to request access.
 */
public class FragmentSignInRequestBinding extends SignInRequestBaseBinding implements ClickCallback.ClickHandler {
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.message, 3);
        sViewsWithIds.put(R.id.input, 4);
        sViewsWithIds.put(R.id.underline, 5);
        sViewsWithIds.put(R.id.send, 6);
        sViewsWithIds.put(R.id.title, 7);
    }

    /**
     * Created once per binding and reused. The 1 is the source id handed to onClick.
     */
    private final ClickCallback sendCallback;
    private long mDirtyFlags = -1L;

    public FragmentSignInRequestBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentSignInRequestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (View) bindings[2], (ConstraintLayout) bindings[0],
                (TextView) bindings[3], (EditText) bindings[4], (View) bindings[5],
                (AppCompatTextView) bindings[6], (AppyTextView) bindings[7]);
        this.container.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Must be assigned before invalidateAll, so that the callback exists by the time
        // executeBindings installs it.
        this.sendCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    /**
     * Returns false for every variable id, so the fragment can only be given through setFragment.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setFragment(SignInRequestAccessFragment fragment) {
        // Sets only bit 1. The listener reads mFragment at click time, so a new fragment takes
        // effect without reinstalling it.
        this.mFragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Only a full invalidation (bit 2) installs the listener. A pass caused by setFragment
        // alone (bit 1) leaves the existing listener in place.
        if ((dirtyFlags & 2L) != 0L) {
            this.actionView.setOnClickListener(sendCallback);
        }
    }

    @Override
    public void onClick(int sourceId) {
        SignInRequestAccessFragment fragment = mFragment;
        if (fragment != null) {
            fragment.requestAccess();
        }
    }
}
