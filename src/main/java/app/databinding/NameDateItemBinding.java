/*
 * Abstract data-binding base for a row holding a root layout, two texts and an image, with no
 * variables of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class NameDateItemBinding extends ViewDataBinding {
    public final ConstraintLayout main;

    public final TextView menuText;

    public final ImageView menuText2;

    public final TextView menuText3;

    /**
     * menuText2 holds the ImageView, while the two TextViews are menuText and menuText3. The 0
     * passed on means there are no observable fields.
     */
    public NameDateItemBinding(Object _bindingComponent, View _root,
        ConstraintLayout main, TextView menuText, ImageView menuText2, TextView menuText3) {
        super(_bindingComponent, _root, 0);
        this.main = main;
        this.menuText = menuText;
        this.menuText2 = menuText2;
        this.menuText3 = menuText3;
    }
}
