/*
 * Exposes the single ImageView of a binding and a static factory for the list_item_menu_image
 * layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.R;

public abstract class ImageBindingBase extends ViewDataBinding  {

    public final ImageView imageView;

    public ImageBindingBase(Object bindingComponent, View root, ImageView imageView) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
    }

    public static ImageBindingBase inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Uses the default binding component. When attachToRoot is false, root only supplies
        // layout parameters and the inflated view is not added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_menu_image,
                root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
