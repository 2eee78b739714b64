/*
 * Keeps final references to an ImageView and an AppCompatTextView supplied by a subclass. It binds
 * no variables and tracks no observable fields, as the 0 passed up shows.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class IconTitleViewBase extends ViewDataBinding  {

    public final ImageView          imageView;
    public final AppCompatTextView  captionText;

    public IconTitleViewBase(
            Object                 bindingComponent,
            View                   root,
            ImageView              imageView,
            AppCompatTextView      captionText) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.captionText = captionText;
    }
}
