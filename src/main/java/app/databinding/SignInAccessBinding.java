/*
 * Binds an access-requested screen to AccessRequestedBinding and wires its back button to the
 * activity's back action. The constructor maps seven slots, creates one ClickCallback and sets
 * dirtyFlags to 2, so the first executeBindings attaches that callback as the back button's
 * listener. A click reaches onClick, which reads the fragment stored by setAccessRequestedFragment
 * and calls onBackPressed on its activity. Setting the fragment only raises the value 1, which
 * executeBindings clears without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.R;
import com.garroro.android.ui.base.BaseStartFragment;
import com.garroro.android.ui.fragment.startup.SignInAccessRequestedFragment;
import com.garroro.android.ui.widget.AppyTextView;

import com.garroro.android.generated.callback.ClickCallback;

public final class SignInAccessBinding extends AccessRequestedBinding implements ClickCallback.ClickHandler {
    public static final SparseIntArray sViewsWithIds;
    // Bit 1: fragment changed; bit 2: click listener not yet attached.
    public long dirtyFlags;
    /**
     * Created once in the constructor with this as handler and 1 as source id; onClick does not
     * look at the id.
     */
    public final ClickCallback clickCallback;

    @Override
    public final void onClick(int sourceId) {
        // Nothing happens when no fragment has been set or the fragment has no activity.
        BaseStartFragment fragment = this.accessRequestedFragment;
        if (fragment != null) {
            ComponentActivity activity = fragment.getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        }
    }

    @Override
    public final void executeBindings() {
        // Flags are copied and cleared under the lock, so a flag set during this pass stays for
        // the next one. Example: after construction the copy is 2, 2 & 2 is nonzero and the
        // listener is attached. After only setAccessRequestedFragment the copy is 1, 1 & 2 is 0
        // and nothing is done.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 2L) != 0L) {
            this.backButton.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public final void setAccessRequestedFragment(SignInAccessRequestedFragment accessRequestedFragment) {
        this.accessRequestedFragment = accessRequestedFragment;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyChange();
        this.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces any pending 1 with 2, so the next pass re-attaches the click
            // listener.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots start at 2: slot 0 is the root, and slot 1, the back button, has no id entry here.
        sViewsWithIds.put(R.id.background, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.white_background, 4);
        sViewsWithIds.put(R.id.warning, 5);
        sViewsWithIds.put(R.id.bottom_background, 6);
    }

    public SignInAccessBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private SignInAccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[2], (View) bindings[6], (ConstraintLayout) bindings[0],
                (AppCompatTextView) bindings[1], (AppyTextView) bindings[3]);
        TextView warning = (TextView) bindings[5];
        View whiteBackground = (View) bindings[4];
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.backButton.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.clickCallback = new ClickCallback(this, 1);
        synchronized(this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
}
