/*
 * Keeps final references to one ConstraintLayout and two text views of an inflated view tree, so
 * callers reach them as fields; a subclass constructor fills them once.
 */
package app.databinding;

import android.view.View;

public abstract class BaseContentBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout layout;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final android.widget.TextView subtitleText;

    public BaseContentBinding(Object _bindingComponent, View _root, androidx.constraintlayout.widget.ConstraintLayout layout
        , androidx.appcompat.widget.AppCompatTextView titleText
        , android.widget.TextView subtitleText
    ) {
        // The trailing 0 is the count of observed local fields, so no observable field can ever
        // trigger a rebind of this binding.
        super(_bindingComponent, _root, 0);
        this.layout = layout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
