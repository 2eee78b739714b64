/*
 * Concrete settings-section binding with no variables. Construction maps eight ids into a
 * nine-slot array, passes four of the slots to the superclass, tags the root and schedules a first
 * pass. The dirty bitmask is its only state: construction and invalidateAll set bit 0,
 * executeBindings clears it and binds nothing, and hasPendingBindings reports whether any bit is
 * set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garroro.android.R;
import com.garroro.android.ui.widget.Editor;
import com.kyleduo.switchbutton.SwitchButton;

public final class SettingsSectionBindingImpl extends SettingsSectionBinding {

    /**
     * Slot 0 is kept for the root, so the ids take slots 1 to 8.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.left, 1);
        viewIdMap.put(R.id.right, 2);
        viewIdMap.put(R.id.show_section, 3);
        viewIdMap.put(R.id.show_section_title, 4);
        viewIdMap.put(R.id.section_title, 5);
        viewIdMap.put(R.id.add_title, 6);
        viewIdMap.put(R.id.add, 7);
        viewIdMap.put(R.id.settings_list, 8);
    }

    public SettingsSectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 9 slots are the root plus the eight mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }
    private SettingsSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike most bindings here, this superclass takes the root first and the binding
        // component last.
        super(root
                , (TextView) bindings[7]
                , (RecyclerView) bindings[8]
                , (Editor) bindings[5]
                , (SwitchButton) bindings[3]
                , bindingComponent
                );
        ((ScrollView) bindings[0]).setTag(null);
        // Lets the data-binding runtime find this binding again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Bit 0 keeps hasPendingBindings true until the scheduled pass runs; the field
            // initializer that sets every bit has already run by this point, so this value wins.
            dirtyFlags = 1L;
        }
        // The pass runs later, not inside the constructor.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all the pass does, since no view takes a bound value.
            dirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that the writers use.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The same single bit as construction, so invalidation only forces an empty pass.
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields, so no change can mark this binding dirty.
    return false;
  }
}
