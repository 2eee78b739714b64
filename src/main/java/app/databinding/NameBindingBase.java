/*
 * Holds a root layout and a name text view, and offers an inflate helper for the
 * list_item_menu_section layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.R;
import com.garroro.android.ui.widget.AppyTextView;

public abstract class NameBindingBase extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final AppyTextView nameText;

    public NameBindingBase(Object bindingComponent, final View root,final ConstraintLayout rootLayout,final AppyTextView nameText) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.nameText = nameText;
    }

    /**
     * Inflates list_item_menu_section through the default DataBindingComponent. The result's type
     * is inferred as NameBindingBase, so the binding the library creates for that layout must
     * extend this class or the cast fails.
     */
    public static NameBindingBase inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_menu_section,
                root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
