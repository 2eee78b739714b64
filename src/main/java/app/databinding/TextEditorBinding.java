/*
 * Passes a text editor's title, input field, counter and default button to TextPairBinding2 and
 * clears the tag on the inherited root layout. Construction registers the binding and marks it
 * dirty, and rebinds then only clear that flag, since there are no variables or observable fields
 * to apply.
 */
package app.databinding;

import android.view.View;

public final class TextEditorBinding extends app.databinding.TextPairBinding2  {

    /**
     * Slots 1 to 4 hold title_editor, text_field, counter and default_button.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garroro.android.R.id.title_editor, 1);
        sViewsWithIds.put(com.garroro.android.R.id.text_field, 2);
        sViewsWithIds.put(com.garroro.android.R.id.counter, 3);
        sViewsWithIds.put(com.garroro.android.R.id.default_button, 4);
    }

    public TextEditorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root at 0 plus four views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private TextEditorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order: counter (slot 3) first, then default_button (4), the root (0), the
        // EditText (2) and the title (1). counter and default_button are both TextView casts, so
        // their order matters without any type check to catch a swap.
        super(bindingComponent, root, (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the tag on the inherited rootLayout.
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks a pending rebind.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    // non-zero while a rebind is pending
    public long mDirtyFlags = 0xffffffffffffffffL;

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
