/*
 * Locates the views of a map card layout, including a MapView, and passes them to
 * WidgetLocationBinding. It has no variables or listeners, so dirtyFlags only tracks whether the
 * scheduled binding pass has run. Construction and invalidateAll set 0x1 and call requestRebind,
 * and executeBindings resets the flags to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.R;

public final class MapCardBinding extends WidgetLocationBinding  {

    /**
     * Id-to-slot map for slots 1 to 7; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    
    public long dirtyFlags = -1L;

    // Layout view ids and their indexes in the bindings array
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.img_icon, 1);
        VIEWS_WITH_IDS.put(R.id.title, 2);
        VIEWS_WITH_IDS.put(R.id.title2, 3);
        VIEWS_WITH_IDS.put(R.id.map_container, 4);
        VIEWS_WITH_IDS.put(R.id.map, 5);
        VIEWS_WITH_IDS.put(R.id.clickable_view, 6);
        VIEWS_WITH_IDS.put(R.id.description, 7);
    }

    public MapCardBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots, one past the highest index, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEWS_WITH_IDS));
    }

    private MapCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow WidgetLocationBinding's parameter order; slot 6 (clickable_view)
        // comes first, for example. Each cast must match the layout's view type at that slot.
        super(bindingComponent, root
                , (android.view.View) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (com.google.android.gms.maps.MapView) bindings[5]
                , (com.garroro.android.ui.widget.AppyTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Lets the library retrieve this binding from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // 0x1 keeps hasPendingBindings true until executeBindings runs.
                this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // There are no view values to set, so a pass only clears the flag.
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
        synchronized(this) {
            // Marks a pass as pending again; requestRebind then schedules it.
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
