/*
 * Locates the views of the main frame layout and hands them to MainListBinding. It binds no
 * variables, so dirtyFlags only records whether the scheduled binding pass has run. The
 * constructor and invalidateAll set bit 0x1 and call requestRebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.R;

public final class MainFrameBinding extends MainListBinding {

    /**
     * Ids for slots 1 to 11; slot 0, the root ConstraintLayout, is not in this map.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Starts at -1 until the constructor narrows it to 0x1.
     */
    public long dirtyFlags = -1L;

    // Layout view ids and their indexes in the bindings array
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.fragment_frame, 1);
        VIEWS_WITH_IDS.put(R.id.my_base_host_fragment, 2);
        VIEWS_WITH_IDS.put(R.id.progress_center, 3);
        VIEWS_WITH_IDS.put(R.id.sections_bg, 4);
        VIEWS_WITH_IDS.put(R.id.nav_sections, 5);
        VIEWS_WITH_IDS.put(R.id.nav_closer, 6);
        VIEWS_WITH_IDS.put(R.id.nav_closer_click, 7);
        VIEWS_WITH_IDS.put(R.id.toolbar_right_under, 8);
        VIEWS_WITH_IDS.put(R.id.toolbar_right, 9);
        VIEWS_WITH_IDS.put(R.id.toolbar_right_text, 10);
        VIEWS_WITH_IDS.put(R.id.blocker, 11);
    }

    public MainFrameBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root at 0 plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, VIEWS_WITH_IDS));
    }

    private MainFrameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow MainListBinding's parameter order, and each cast must match the
        // view type at that slot or construction throws ClassCastException.
        super(bindingComponent, root
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.view.View) bindings[11]
                , (android.widget.FrameLayout) bindings[1]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.ProgressBar) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (android.widget.ImageView) bindings[8]
                );
        this.rootLayout.setTag(null);
        // Registers this binding on the root view so the library can find it from that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // Starts dirty so hasPendingBindings() reports a pending bind until
                // executeBindings() clears it.
                this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // There are no values to apply, so a pass only clears the flag.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (this.dirtyFlags != 0) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public void invalidateAll() {
        // Setting 0x1 keeps hasPendingBindings true until the pass that requestRebind schedules
        // clears it.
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
        // Returning false tells the library that no field change needs a rebind.
        return false;
    }
}
