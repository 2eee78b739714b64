/*
 * Holds the single image view of an icon layout as a final field, passed in once by a subclass,
 * with no observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconBaseBinding extends ViewDataBinding {

    public final AppCompatImageView imageView;

    public IconBaseBinding(Object _bindingComponent, View _root, AppCompatImageView imageView) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
    }
}
