/*
 * Binds a fonts list layout whose root is a ScrollView. mapBindings fills a four-slot array from
 * the id map, and the list and screen title go to ListTitleBaseBinding, while the container layout
 * is only cast. The class is final and concrete despite the Base suffix. With no variables,
 * executeBindings just clears the dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garroro.android.R;

public final class FontsListBindingBase extends ListTitleBaseBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.container_layout, 1);
        viewIds.put(R.id.screen_title, 2);
        viewIds.put(R.id.fonts_list, 3);
    }
    public long mDirtyFlags = -1L;

    public FontsListBindingBase(DataBindingComponent bindingComponent, View root_) {
        this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 4, null, viewIds));
    }

    // Takes the views mapped from the layout; index 0 is the root view.
    private FontsListBindingBase(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // Slot 3 (fonts_list) is the RecyclerView and slot 2 (screen_title) the title, in the
        // order ListTitleBaseBinding's constructor takes them; the root at slot 0 must be a
        // ScrollView or the cast below throws ClassCastException.
        super(bindingComponent, root_, (RecyclerView) bindings[3], (AppCompatTextView) bindings[2]);
        // Only type-checked, the base class does not keep it.
        ConstraintLayout containerLayout = (ConstraintLayout) bindings[1];
        ((ScrollView) bindings[0]).setTag(null);
        root_.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * True while any bit is set; the constructor leaves bit 0 set, so this stays true until the
     * requested rebind has run.
     */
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
      mDirtyFlags = 1L;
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
