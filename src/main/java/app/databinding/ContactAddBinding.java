/*
 * Wires a contact-entry view tree to the FormFieldsBinding fields. The static id table tells
 * mapBindings which views to collect, and the private constructor hands six of them, slot 0
 * included, to the superclass and registers itself on the root. A single dirty flag drives the
 * rebind cycle. No variables or observable fields are bound, so executeBindings only clears the
 * flag, and construction and invalidateAll are the only steps here that set it.
 */
package app.databinding;

import android.view.View;

public final class ContactAddBinding extends app.databinding.FormFieldsBinding  {

    /**
     * Maps each view id to its slot in the array mapBindings returns; the ids fill slots 1 to 13,
     * and slot 0 is left for the tagged root view.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garroro.android.R.id.left, 1);
        sViewsWithIds.put(com.garroro.android.R.id.right, 2);
        sViewsWithIds.put(com.garroro.android.R.id.avatar_bg, 3);
        sViewsWithIds.put(com.garroro.android.R.id.avatar_text, 4);
        sViewsWithIds.put(com.garroro.android.R.id.add_title, 5);
        sViewsWithIds.put(com.garroro.android.R.id.please_add, 6);
        sViewsWithIds.put(com.garroro.android.R.id.white_background, 7);
        sViewsWithIds.put(com.garroro.android.R.id.import_from_contacts, 8);
        sViewsWithIds.put(com.garroro.android.R.id.contact, 9);
        sViewsWithIds.put(com.garroro.android.R.id.first_name, 10);
        sViewsWithIds.put(com.garroro.android.R.id.last_name, 11);
        sViewsWithIds.put(com.garroro.android.R.id.email, 12);
        sViewsWithIds.put(com.garroro.android.R.id.hidden, 13);
    }

    public ContactAddBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 14 is the array size, one more than the highest slot 13. If a mapped view is missing
        // from the layout its slot stays null, and casting null succeeds, so the matching field is
        // simply null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private ContactAddBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: avatar_text (slot 4)
        // comes first, then the root layout (slot 0), then email (12), first_name (10),
        // import_from_contacts (8) and last_name (11). A view whose real type differs from its
        // cast throws ClassCastException here.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.EditText) bindings[11]
            );
        // Clears the layout tag on the inherited rootLayout view now that mapping is finished.
        rootLayout.setTag(null);
        // Stores this binding on the root under the data-binding key, so the library can later
        // return it for that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The field initializer has already set every bit. Lowering the flag to 1 keeps it
        // non-zero, so hasPendingBindings reports true until executeBindings runs, and the change
        // is made under the instance lock like every other access to the flag.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * No variables are applied, so a rebind only resets the flag to 0, after which
     * hasPendingBindings returns false.
     */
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
