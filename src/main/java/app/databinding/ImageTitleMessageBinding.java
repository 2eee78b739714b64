/*
 * Binds a layout of an icon, two titles and a message field into EditTextBinding. mapBindings
 * fills five slots, which the constructor casts and passes as img_icon, message, title, then
 * title2. The root tag is cleared, this binding is stored on root, and one pass is requested,
 * which only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.garroro.android.R;
import com.garroro.android.ui.widget.AppyTextView;

public final class ImageTitleMessageBinding extends EditTextBinding {

    /**
     * img_icon maps to slot 1, title to 2, title2 to 3 and message to 4; slot 0 is the root
     * ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.title2, 3);
        sViewsWithIds.put(R.id.message, 4);
    }
    public long mDirtyFlags = -1L;

    public ImageTitleMessageBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots cover indexes 0 to 4, message being the highest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ImageTitleMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is slots 1, 4, 2, 3, so the EditText from slot 4 comes second.
        super(bindingComponent, root
            , (AppCompatTextView) bindings[1]
            , (EditText) bindings[4]
            , (AppyTextView) bindings[2]
            , (TextView) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Executes no expressions; clearing the flag is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Marks every binding dirty again; the scheduled pass then clears it.
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for all ids and keeps no value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
