/*
 * Keeps a final reference to one TextView passed in by a subclass and tracks no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBindingBase extends ViewDataBinding  {

    public final TextView textView;

    public TextBindingBase(Object bindingComponent, View root, TextView textView) {
        super (bindingComponent, root, 0);
        this.textView = textView;
    }
}
