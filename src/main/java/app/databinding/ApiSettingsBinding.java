/*
 * Binds the API settings layout without any variables. The constructor locates seven views, passes
 * five of them to the parent binding and marks the binding dirty so that one pass runs. That pass
 * only clears the flags, because no view properties or listeners are set here. hasPendingBindings
 * therefore turns false after the first pass, and again after each pass requested by
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.R;
import com.garroro.android.ui.widget.Editor;
import com.kyleduo.switchbutton.SwitchButton;

public final class ApiSettingsBinding extends AbstractSpinnerEditorBinding {

    /**
     * Ids 1 to 6 are looked up by id; slot 0, the root, is found by its layout tag.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.custom_api, 1);
        sViewsWithIds.put(R.id.custom_api_title, 2);
        sViewsWithIds.put(R.id.prefix, 3);
        sViewsWithIds.put(R.id.port, 4);
        sViewsWithIds.put(R.id.locale_title, 5);
        sViewsWithIds.put(R.id.locale, 6);
    }

    public long mDirtyFlags = -1L;

    public ApiSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ApiSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 5 (custom_api_title and locale_title) are located but not handed on, so no
        // field refers to those views.
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (SwitchButton) bindings[1],
                (Spinner) bindings[6], (Editor) bindings[4], (Editor) bindings[3]);
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 is the only flag this class uses; it marks that a binding pass is pending.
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
        // Nothing is bound, so the pass reduces to clearing the flag that hasPendingBindings
        // reports.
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
