/*
 * Holds the three views of the background preview layout in final public fields. The 0 passed to
 * ViewDataBinding registers no observable fields, so only the subclass's pending flag drives
 * rebinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BackgroundPreviewBindingBase extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final View backgroundView;
    public final AppCompatImageView previewImage;

    public BackgroundPreviewBindingBase(Object bindingComponent, final View root,final View backgroundView,final AppCompatImageView previewImage,final ConstraintLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.backgroundView = backgroundView;
        this.previewImage = previewImage;
        this.rootLayout = rootLayout;
    }
}
