/*
 * Binds a search screen to SearchListBindingBase: a title, a search field, a clear button and a
 * list. mapBindings fills a five-slot array from the id table, and the constructor passes the
 * views up, tags the root with this binding and schedules a first pass. The only state is
 * dirtyFlags, set by the constructor and invalidateAll and cleared by executeBindings, which
 * updates no views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garroro.android.R;

public final class SearchListBinding extends SearchListBindingBase {
    /**
     * Slot 0 is the root, and title, search, search_clear and list take slots 1 to 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.search, 2);
        sViewsWithIds.put(R.id.search_clear, 3);
        sViewsWithIds.put(R.id.list, 4);
    }

    public long dirtyFlags = -1;

    public SearchListBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SearchListBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Passed as root (0), list (4), search (2), search_clear (3), title (1), matching the base
        // constructor's rootLayout, itemsList, searchInput, clearButton, titleText order.
        super(bindingComponent, root, (ConstraintLayout) bindings[0]
        , (RecyclerView) bindings[4]
        , (EditText) bindings[2]
        , (ImageView) bindings[3]
        , (AppCompatTextView) bindings[1]
        );
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // Writes to the 64-bit flag happen under the instance lock, so readers in
            // hasPendingBindings see a whole value across threads.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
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
