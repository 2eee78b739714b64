/*
 * Binds a choices layout whose root is a ScrollView. mapBindings fills nine slots by view id,
 * seven of those views go to ChoiceBindingBase along with the root, and the binding registers
 * itself on the root view. It binds no variables and watches no fields, so the dirty flag raised
 * in the constructor and in invalidateAll only lasts until the requested executeBindings clears
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.garroro.android.ui.customviews.ButtonSwitcher;
import com.garroro.android.ui.widget.Editor;

public final class ChoiceBinding extends ChoiceBindingBase  {

    /**
     * Slot numbers for each id. The ScrollView root takes slot 0 and is not listed.
     */
    public static final SparseIntArray viewIndexes;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(com.garroro.android.R.id.widget_root, 1);
        viewIndexes.put(com.garroro.android.R.id.flag_caption, 2);
        viewIndexes.put(com.garroro.android.R.id.flag, 3);
        viewIndexes.put(com.garroro.android.R.id.title, 4);
        viewIndexes.put(com.garroro.android.R.id.text, 5);
        viewIndexes.put(com.garroro.android.R.id.choices_caption, 6);
        viewIndexes.put(com.garroro.android.R.id.choices_add, 7);
        viewIndexes.put(com.garroro.android.R.id.choices, 8);
    }

    public long dirtyFlags = -1L;

    public ChoiceBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root plus the eight ids in viewIndexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIndexes));
    }

    private ChoiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go out as 8, 7, 6, 3, 2, 5, 4. The two Editor views (slots 5 and 4) share a type,
        // as do the two AppCompatTextView views (slots 6 and 2), so swapping either pair still
        // compiles but hands each view to the other's parameter.
        super(
                bindingComponent,
                root,
                (RecyclerView) bindings[8],
                (TextView) bindings[7],
                (AppCompatTextView) bindings[6],
                (ButtonSwitcher) bindings[3],
                (AppCompatTextView) bindings[2],
                (Editor) bindings[5],
                (Editor) bindings[4]
        );
        // The widget root is mapped but not passed on
        ConstraintLayout widgetRoot = (ConstraintLayout) bindings[1];
        ((ScrollView) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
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
