/*
 * Abstract binding that keeps final references to a container, a text input, a label and two image
 * views, all passed in by a subclass that located them.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FormInputBinding extends ViewDataBinding {
    /**
     * Assigned in a static block rather than at its declaration, so it is not a constant
     * expression and its value, 0, is read at run time.
     */
    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }

    public final ConstraintLayout container;
    public final EditText editText;
    public final ImageView iconView;
    public final ImageView imageView;
    public final AppCompatTextView label;

    public FormInputBinding(Object _bindingComponent, View _root
        , ConstraintLayout container
        , ImageView imageView
        , EditText editText
        , AppCompatTextView label
        , ImageView iconView
        ) {
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.imageView = imageView;
        this.editText = editText;
        this.label = label;
        this.iconView = iconView;
    }
}
