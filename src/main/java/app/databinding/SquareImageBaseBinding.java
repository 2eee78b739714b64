/*
 * Holds the single SquareImageView of a square image layout as a final field, passed in once by a
 * subclass, and watches no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garroro.android.ui.widget.SquareImageView;

public abstract class SquareImageBaseBinding extends ViewDataBinding {

    public final SquareImageView imageView;

    public SquareImageBaseBinding(Object _bindingComponent, View _root, SquareImageView imageView) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
    }
}
