/*
 * Keeps final references to a ConstraintLayout and three TextViews, all supplied by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ToastLayoutBindingBase extends ViewDataBinding  {
    public final ConstraintLayout layoutRoot;
    public final TextView         textFirst;
    public final TextView         textSecond;
    public final TextView         textThird;

    /**
     * The layout is the second view parameter and the three TextViews share a type, so argument
     * order alone decides which field each one lands in.
     */
    public ToastLayoutBindingBase(Object bindingComponent, View root, TextView textFirst, ConstraintLayout layoutRoot, TextView textSecond, TextView textThird) {
        super(bindingComponent, root, 0);
        this.textFirst = textFirst;
        this.layoutRoot = layoutRoot;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }
}
