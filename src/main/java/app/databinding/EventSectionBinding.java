/*
 * Binds an event section form layout that has no data variables. mapBindings finds a ScrollView
 * root and seventeen child views by id. The private constructor passes six of them to the base
 * binding; the rest are found but not kept. dirtyFlags alone tracks pending work: 1 after
 * construction or invalidateAll, 0 after executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garroro.android.R;
import com.garroro.android.ui.widget.Editor;
import com.kyleduo.switchbutton.SwitchButton;

public final class EventSectionBinding extends SwitchEditorBaseBinding {
    public long dirtyFlags = -1;
    /**
     * Seventeen ids fill slots 1 to 17. Slot 0 is the root, giving eighteen slots.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.left, 1);
        viewsWithIds.put(R.id.right, 2);
        viewsWithIds.put(R.id.show_section, 3);
        viewsWithIds.put(R.id.show_section_title, 4);
        viewsWithIds.put(R.id.section_title, 5);
        viewsWithIds.put(R.id.counter_public, 6);
        viewsWithIds.put(R.id.counter_private, 7);
        viewsWithIds.put(R.id.public_icon, 8);
        viewsWithIds.put(R.id.public_text, 9);
        viewsWithIds.put(R.id.private_icon, 10);
        viewsWithIds.put(R.id.private_text, 11);
        viewsWithIds.put(R.id.sub_events_add, 12);
        viewsWithIds.put(R.id.sub_events_add_title, 13);
        viewsWithIds.put(R.id.rsvp_header, 14);
        viewsWithIds.put(R.id.privacy_header, 15);
        viewsWithIds.put(R.id.sub_event_list, 16);
        viewsWithIds.put(R.id.note, 17);
    }

    public EventSectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, viewsWithIds));
    }

    // Views found through the id map; index 0 is the layout root.
    private EventSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes counter_private (7) before counter_public (6), then section_title (5),
        // show_section (3), sub_event_list (16) and sub_events_add (12). The root in slot 0 is
        // cast to ScrollView, which throws if the layout's root is another type.
        super(bindingComponent, root, (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[6], (Editor) bindings[5], (SwitchButton) bindings[3], (RecyclerView) bindings[16], (TextView) bindings[12]);
        ((ScrollView) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Marks the binding dirty, so hasPendingBindings stays true until executeBindings
            // runs.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // This only clears the flag; no view values are written.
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
    // Returns true for any id, because the layout declares no variables to set.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
