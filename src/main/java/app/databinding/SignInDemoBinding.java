/*
 * Binds the demo sign-in layout and turns a click on its StartButton into navigation. mapBindings
 * fills eight slots, and the constructor creates one ClickCallback and queues a pass with flag
 * 0x2L. executeBindings then attaches that callback to the button. setSignInDemoFragment stores
 * the fragment under flag 0x1L, and onClick navigates from it only when it is not null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.garroro.android.R;
import com.garroro.android.ui.customviews.StartButton;
import com.garroro.android.ui.fragment.startup.SignInDemoFragment;

import com.garroro.android.generated.callback.ClickCallback;

public final class SignInDemoBinding extends SignInDemoBaseBinding implements ClickCallback.ClickHandler {

    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        // Slot 1 is not listed because it is the StartButton, filled from a view tag that the
        // constructor then clears; R.id.demo_list goes to slot 5 and becomes demoList.
        sViewIds.put(R.id.background, 2);
        sViewIds.put(R.id.title, 3);
        sViewIds.put(R.id.subtitle, 4);
        sViewIds.put(R.id.demo_list, 5);
        sViewIds.put(R.id.photo_credit, 6);
        sViewIds.put(R.id.description, 7);
    }

    public long mDirtyFlags = -1;

    public final ClickCallback callback;

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only 0x2L sets the listener, and a pass caused by setSignInDemoFragment, which sets only
        // 0x1L, just clears the flags. Example: after construction the flags are 0x2, then 0 after
        // the first pass, 0x1 after the setter, and 0 again after the next pass.
        if ((dirtyFlags & 0x2L) != 0) {
            this.startButton.setOnClickListener(this.callback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    public SignInDemoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewIds));
    }

    private SignInDemoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ImageView) bindings[2],
                (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[5],
                (StartButton) bindings[1],
                (AppCompatTextView) bindings[3]);
        this.root.setTag(null);
        this.startButton.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Must be assigned before requestRebind() runs, so executeBindings() never attaches a null listener.
        this.callback = new ClickCallback(this, 1);
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the generic setVariable path never sets the fragment;
        // setSignInDemoFragment must be called directly.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setSignInDemoFragment(SignInDemoFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyChange tells property listeners that every property may have changed, not only the
        // fragment.
        notifyChange();
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        SignInDemoFragment fragment = this.fragment;

        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            NavController controller = androidx.navigation.fragment.NavHostFragment.findNavController(fragment);
            try {
                // Any exception from navigate (for example when the action is not defined for the
                // current destination) is swallowed, leaving the click without effect.
                controller.navigate(R.id.action_signInDemoFragment_to_createAccountPreFragment, null, null);
            } catch (Exception e) {}
        }
    }

}
// flag mapping
//   flag 0 (0x1L): fragment
//   flag 1 (0x2L): null
