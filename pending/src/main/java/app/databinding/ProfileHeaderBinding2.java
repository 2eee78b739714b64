package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.ui.widget.AppyTextView;

/**
 * View references for a profile header. All are final and set only here.
 */
public abstract class ProfileHeaderBinding2 extends ViewDataBinding {

    public final ConstraintLayout container;
    public final AppyTextView descriptionText;
    public final ImageView imageView;
    public final ImageView secondaryImage;
    public final TextView textView;

    /**
     * Parameter order (imageView, textView, secondaryImage, container, descriptionText) must match
     * callers, not the field order.
     */
    public ProfileHeaderBinding2(Object _bindingComponent, View _root
        , ImageView imageView
        , TextView textView
        , ImageView secondaryImage
        , ConstraintLayout container
        , AppyTextView descriptionText
        ) {
        super(0, _root, _bindingComponent);
        this.imageView = imageView;
        this.textView = textView;
        this.secondaryImage = secondaryImage;
        this.container = container;
        this.descriptionText = descriptionText;
    }
}
