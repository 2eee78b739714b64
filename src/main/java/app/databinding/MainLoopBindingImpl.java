/*
 * Binds a ViewPager screen whose image button routes clicks back into this class. Two dirty bits
 * are used: 0x2 means a full rebind and 0x1 means the fragment variable changed. executeBindings
 * attaches mCallback1 to the button only when 0x2 is set. A click then calls
 * setBlurredBackground(null) on the fragment's BaseActivity.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.BR;
import com.garroro.android.R;
import com.garroro.android.ui.base.BaseActivity;
import com.garroro.android.ui.base.BaseFragment;
import com.garroro.android.ui.fragment.sections.MainLoopFragment;

import com.garroro.android.generated.callback.ClickCallback;

public final class MainLoopBindingImpl extends MainLoopBinding implements ClickCallback.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    // Only the pager is listed here, at slot 2; the root at slot 0 and the button at slot 1 are
    // not found through this table.
    viewIds.put(R.id.fragments, 2);
  }

  public final ClickCallback mCallback1;

  public MainLoopBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, viewIds));
  }
  private MainLoopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.viewpager.widget.ViewPager) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        );
    this.button.setTag(null);
    this.layout.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ClickCallback(this, 1);
    // This call must come after mCallback1 is created, because the 0x2 flag it sets makes
    // executeBindings attach mCallback1, which would otherwise still be null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only BR.fragment is accepted, and any other id returns false. The value is cast to
    // MainLoopFragment, so an object of another type throws ClassCastException.
    if (BR.fragment == variableId) {
      setFragment((com.garroro.android.ui.fragment.sections.MainLoopFragment) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public final void setFragment(MainLoopFragment Fragment) {
    this.mFragment = Fragment;
    synchronized(this) {
      // Traced example: after construction the flags are 0x2, and setFragment makes them 0x3, so
      // executeBindings sees 0x2 and attaches the listener. A later setFragment sets only 0x1, so
      // the next pass changes no view. Clicks still use the new fragment, because onClick reads
      // mFragment when it runs.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.fragment);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // the click listener is only attached on a full rebind
    if ((dirtyFlags & 0x2L) != 0) {
        this.button.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void onClick(int arg0) {
    // localize variables for thread safety
    BaseFragment fragment = mFragment;
    // fragment != null
    boolean fragmentJavaLangObjectNull = false;
    fragmentJavaLangObjectNull = (fragment) != (null);
    if (fragmentJavaLangObjectNull) {
      // A fragment whose getBaseActivity returns null makes the click do nothing.
      BaseActivity activity = fragment.getBaseActivity();
      if (activity != null) {
        // The argument passed to onClick is ignored, so every click id takes this path.
        activity.setBlurredBackground(null);
      }
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
