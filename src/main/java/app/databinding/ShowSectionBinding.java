/*
 * Binds a section header with a title editor and a show switch, with no data variables.
 * mapBindings finds a ConstraintLayout root and five children by id. Only the editor and the
 * switch reach the base binding. dirtyFlags is 1 after construction or invalidateAll and 0 after
 * executeBindings.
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

public final class ShowSectionBinding extends EditorSwitchBaseBinding {
    public long dirtyFlags = -1;
    /**
     * Five ids fill slots 1 to 5. Slot 0 is the root, so there are six slots.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.left, 1);
        viewsWithIds.put(R.id.right, 2);
        viewsWithIds.put(R.id.show_section, 3);
        viewsWithIds.put(R.id.show_section_title, 4);
        viewsWithIds.put(R.id.section_title, 5);
    }

    public ShowSectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewsWithIds));
    }

    // Views found through the id map; index 0 is the layout root.
    private ShowSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // section_title (slot 5) is cast to Editor and show_section (slot 3) to the switch. left,
        // right and show_section_title are found but not passed on.
        super(bindingComponent, root, (Editor) bindings[5], (SwitchButton) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // This only clears the flag; nothing is written to the views.
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so this never reports a change.
    return false;
  }
}
