/*
 * Keeps final references to an ImageViewWithRatio and its ConstraintLayout, both passed in by a
 * subclass, and registers no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.ui.widget.ImageViewWithRatio;

public abstract class ImageRatioBindingBase extends ViewDataBinding  {

    public final ImageViewWithRatio   imageRatio;
    public final ConstraintLayout     layoutRoot;

    public ImageRatioBindingBase(Object bindingComponent, View root, ImageViewWithRatio imageRatio, ConstraintLayout layoutRoot) {
        super (bindingComponent, root, 0);
        this.imageRatio = imageRatio;
        this.layoutRoot = layoutRoot;
    }
}
