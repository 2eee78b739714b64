/*
 * Binds the onboarding layout. mapBindings fills seven slots, and the private constructor casts
 * them into inherited fields, creates the ClickCallback and queues a pass with flag 0x2L.
 * executeBindings attaches that callback to titleText when the flag is set. setFragment stores the
 * fragment under flag 0x1L, and onClick navigates from it only when it is not null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.garroro.android.R;
import com.garroro.android.ui.fragment.startup.CreateAccountPreFragment;

import com.garroro.android.generated.callback.ClickCallback;

/**
 * Onboarding binding. It sends title clicks through one ClickCallback and navigates from the bound
 * fragment.
 */
public final class OnboardingBinding extends CreateAccountPreBinding implements ClickCallback.ClickHandler {

    /**
     * Slot 1 has no id entry, so mapBindings fills it from a view tag rather than an id; R.id.dots
     * maps to slot 3, which the constructor casts to RecyclerView.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.images, 2);
        sViewIds.put(R.id.dots, 3);
        sViewIds.put(R.id.title, 4);
        sViewIds.put(R.id.items, 5);
        sViewIds.put(R.id.transparent, 6);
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
        // Only bit 0x2L attaches the listener, and a pass caused by setFragment, which sets only
        // 0x1L, just clears the flags. Example: after construction the flags are 0x2, and the
        // first pass sets the listener and leaves 0. setFragment then makes them 0x1, and the next
        // pass resets them to 0.
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleText.setOnClickListener(this.callback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    public OnboardingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewIds));
    }

    private OnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (AppCompatTextView) bindings[1],
                (RecyclerView) bindings[3],
                (ConstraintLayout) bindings[0],
                (ViewPager2) bindings[2],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[4]);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Must be assigned before requestRebind() runs, so executeBindings() never attaches a null listener.
        this.callback = new ClickCallback(this, 1);
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void setFragment(CreateAccountPreFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding's fragment property are told of the change before the pass is
        // queued.
        notifyPropertyChanged(com.garroro.android.BR.fragment);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        CreateAccountPreFragment fragment = this.fragment;

        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            NavController controller = androidx.navigation.fragment.NavHostFragment.findNavController(fragment);
            try {
                // Only navigate is inside the try, so any exception it throws (for example when
                // the action is not defined for the current destination) is dropped and the click
                // has no effect.
                controller.navigate(R.id.action_createAccountPreFragment_to_createAccountFragment, null, null);
            } catch (Exception e) {}
        }
    }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so a pending 0x1L bit is replaced; executeBindings ignores that
      // bit anyway, and the pass redoes only the listener attachment.
      mDirtyFlags = 0x2L;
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
