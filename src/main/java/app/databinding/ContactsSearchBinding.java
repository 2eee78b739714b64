/*
 * Collects the views of a contacts search screen by id and passes seven of them to
 * ContactsImportBinding, in the order that superclass declares. Construction registers the binding
 * on the root view and marks it dirty, requestRebind asks the base class to schedule a pass, and
 * executeBindings only clears the flag because nothing is bound. Every read and write of the flag
 * holds the instance lock.
 */
package app.databinding;

import android.view.View;

public final class ContactsSearchBinding extends app.databinding.ContactsImportBinding  {

    /**
     * The ids take slots 1 to 7, and slot 0 holds the root view.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garroro.android.R.id.cancel, 1);
        sViewsWithIds.put(com.garroro.android.R.id.select_contacts, 2);
        sViewsWithIds.put(com.garroro.android.R.id.import_guests, 3);
        sViewsWithIds.put(com.garroro.android.R.id.search_background, 4);
        sViewsWithIds.put(com.garroro.android.R.id.search, 5);
        sViewsWithIds.put(com.garroro.android.R.id.search_clear, 6);
        sViewsWithIds.put(com.garroro.android.R.id.contacts_list, 7);
    }

    public ContactsSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 8 covers slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ContactsSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is the superclass's, not slot order: cancel (slot 1) comes first, then
        // contacts_list (7), the root (0), import_guests (3), search (5), search_clear (6) and
        // select_contacts (2). A type mismatch fails with ClassCastException during construction.
        super(bindingComponent, root, (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        rootLayout.setTag(null);
        // Lets the library find this binding again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Non-zero marks a pending rebind until executeBindings resets it.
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
