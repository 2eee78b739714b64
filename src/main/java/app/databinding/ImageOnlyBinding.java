/*
 * Abstract binding whose only content is a final reference to one image view, set by a subclass;
 * it registers no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageOnlyBinding extends ViewDataBinding {

    public final ImageView imageView;

    public ImageOnlyBinding(Object _bindingComponent, View _root
        , ImageView imageView
        ) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
    }
}
