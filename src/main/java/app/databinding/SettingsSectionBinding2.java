/*
 * Binds a settings section layout with no variables. Seven views are located, but only the section
 * title Editor and the show-section switch reach the parent binding. The constructor clears the
 * root's tag and schedules one pass, which only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.R;
import com.garroro.android.ui.widget.Editor;
import com.kyleduo.switchbutton.SwitchButton;

public final class SettingsSectionBinding2 extends AbstractEditorSwitchBinding {

    /**
     * Six ids are looked up here; left, right, show_section_title and app_only are located but not
     * kept in any field.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left, 1);
        sViewsWithIds.put(R.id.right, 2);
        sViewsWithIds.put(R.id.show_section, 3);
        sViewsWithIds.put(R.id.show_section_title, 4);
        sViewsWithIds.put(R.id.section_title, 5);
        sViewsWithIds.put(R.id.app_only, 6);
    }

    public long mDirtyFlags = -1L;

    public SettingsSectionBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private SettingsSectionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is section_title and slot 3 is show_section, as the id table assigns them.
        super(bindingComponent, root, (Editor) bindings[5], (SwitchButton) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 is the only flag and marks a pending pass.
            mDirtyFlags = 1L;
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
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
