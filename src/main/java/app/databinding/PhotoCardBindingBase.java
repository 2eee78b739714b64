/*
 * Holds a photo card's square image, its placeholder text view and three more text views, all
 * passed in by a concrete binding; no observed fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PhotoCardBindingBase extends ViewDataBinding {

    /**
     * Typed as the app's SquareImageView, so the slot given for it must hold that view type.
     */
    public final com.garroro.android.ui.widget.SquareImageView image;
    public final android.widget.TextView noImage;
    public final android.widget.TextView subtitle;
    public final android.widget.TextView text;
    public final android.widget.TextView title;

    public PhotoCardBindingBase(Object _bindingComponent, View _root, com.garroro.android.ui.widget.SquareImageView image, android.widget.TextView noImage, android.widget.TextView subtitle, android.widget.TextView text, android.widget.TextView title) {
        super(_bindingComponent, _root, 0);
        this.image = image;
        this.noImage = noImage;
        this.subtitle = subtitle;
        this.text = text;
        this.title = title;
    }

}
