package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding with the root layout and the view that draws the shape.
 */
public abstract class ShapeBaseBinding extends ViewDataBinding {

    public final ConstraintLayout root;
    public final View shapeView;

    public ShapeBaseBinding(Object _bindingComponent, View _root, ConstraintLayout root, View shapeView) {
        super(0, _root, _bindingComponent);
        this.root = root;
        this.shapeView = shapeView;
    }
}
