/*
 * Holds the single image view of its layout in a final field; the 0 passed to ViewDataBinding
 * means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBindingBase2 extends ViewDataBinding {
    public final ImageView imageView;

    public ImageBindingBase2(Object bindingComponent, final View root,final ImageView imageView) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
    }
}
