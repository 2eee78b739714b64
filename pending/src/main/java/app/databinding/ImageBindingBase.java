package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBindingBase extends ViewDataBinding  {

    public final ImageView imageView;

    /**
     * Stores the view as given; no null or type check happens here.
     */
    public ImageBindingBase(Object bindingComponent, View root, ImageView imageView) {
        super (0, root, bindingComponent);
        this.imageView = imageView;
    }
}
