package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.garroro.android.ui.widget.Editor;

public final class EditorSectionBinding extends EditorFormBinding  {

    public static final SparseIntArray viewIndexes;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(com.garroro.android.R.id.section_title, 1);
        viewIndexes.put(com.garroro.android.R.id.first_name,    2);
        viewIndexes.put(com.garroro.android.R.id.last_name,     3);
        viewIndexes.put(com.garroro.android.R.id.email,         4);
        viewIndexes.put(com.garroro.android.R.id.role_edit,     5);
        viewIndexes.put(com.garroro.android.R.id.role_underline, 6);
    }

    public long dirtyFlags = -1L;

    public EditorSectionBinding(DataBindingComponent bindingComponent, View root) {
        // The count 7 covers slots 0 to 6; role_underline at 6 is the largest index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIndexes));
    }

    private EditorSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three arguments are Editor (slots 2, 3 and 4: first name, last name, e-mail, as the save reads them), so a swap still compiles and binds email,
        // first_name or last_name to the wrong field.
        super(
                bindingComponent,
                root,
                (Editor) bindings[2],
                (Editor) bindings[3],
                (ConstraintLayout) bindings[0],
                (Editor) bindings[4],
                (Spinner) bindings[5],
                (AppCompatTextView) bindings[1]
        );
        // The role underline is mapped but not passed on
        View roleUnderline = (View) bindings[6];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // This stores the binding on the root view under the androidx.databinding.library.R.id.dataBinding key.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // It is set before requestRebind(), so e() returns true from here until d() clears it.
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
