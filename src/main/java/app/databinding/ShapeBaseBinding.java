/*
 * Holds a shape view and its constraint layout. It also offers a static inflate that builds a
 * binding from the list_item_menu_section_close_up layout with the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.R;

public abstract class ShapeBaseBinding extends ViewDataBinding {

    public final ConstraintLayout root;
    public final View shapeView;

    public ShapeBaseBinding(Object _bindingComponent, View _root, ConstraintLayout root, View shapeView) {
        super(_bindingComponent, _root, 0);
        this.root = root;
        this.shapeView = shapeView;
    }

    public static ShapeBaseBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // inflateInternal inflates the layout and returns the binding that data binding creates
        // for it, typed as ShapeBaseBinding through the generic return.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_menu_section_close_up,
                root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
