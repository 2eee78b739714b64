/*
 * Abstract binding that keeps final references to a constraint layout container, an image view and
 * a text view. A subclass locates these views in the inflated tree and hands them in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintImageTextBinding extends ViewDataBinding {

    public final ConstraintLayout container;
    public final ImageView imageView;
    public final TextView textView;

    public ConstraintImageTextBinding(Object _bindingComponent, View _root
        , ConstraintLayout container
        , ImageView imageView
        , TextView textView
        ) {
        // The 0 tells the base class that no observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.imageView = imageView;
        this.textView = textView;
    }
}
