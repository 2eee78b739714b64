/*
 * Binds a show section layout. mapBindings fills eight slots, the root plus the seven ids in
 * sViewIds, but the private constructor keeps only three: slot 5 as editor, slot 7 as spinner and
 * slot 3 as toggle. It registers on the root and queues one pass that only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.R;
import com.garroro.android.ui.widget.Editor;
import com.kyleduo.switchbutton.SwitchButton;

public final class ShowSectionBinding2 extends ShowSectionBaseBinding {

    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        // Each id maps to a slot, and the view type must match the cast made for it.
        // R.id.section_title is slot 5 and must be an Editor, R.id.select_sub_event is slot 7 and
        // must be a Spinner, and R.id.show_section is slot 3 and must be a SwitchButton.
        sViewIds.put(R.id.left, 1);
        sViewIds.put(R.id.right, 2);
        sViewIds.put(R.id.show_section, 3);
        sViewIds.put(R.id.show_section_title, 4);
        sViewIds.put(R.id.section_title, 5);
        sViewIds.put(R.id.select_sub_event_title, 6);
        sViewIds.put(R.id.select_sub_event, 7);
    }

    public long mDirtyFlags = -1;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    public ShowSectionBinding2(DataBindingComponent bindingComponent, View root) {
        // Eight slots: index 0 for the root and 1 to 7 from sViewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewIds));
    }

    private ShowSectionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (Editor) bindings[5],
                (Spinner) bindings[7],
                (SwitchButton) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // The initial pass is marked pending before requestRebind().
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
