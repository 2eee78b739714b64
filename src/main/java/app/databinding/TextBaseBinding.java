/*
 * Abstract base holding a single TextView, set once by the subclass constructor, with no observed
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextBaseBinding extends ViewDataBinding {
    public final android.widget.TextView titleView;

    public TextBaseBinding(Object _bindingComponent, View _root
        , android.widget.TextView titleView
    ) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
    }
}
