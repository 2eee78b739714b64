/*
 * Abstract base holding a profile row's icon, title, subtitle, caption and container as final
 * fields, assigned once from the subclass constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileBaseBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    public final android.widget.TextView captionView;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final android.widget.TextView subtitleView;
    public final androidx.appcompat.widget.AppCompatTextView titleView;

    /**
     * Parameter order differs from field order, with title second and caption last; subclasses
     * must pass views in this order.
     */
    public ProfileBaseBinding(Object _bindingComponent, View _root
        , androidx.appcompat.widget.AppCompatImageView iconView
        , androidx.appcompat.widget.AppCompatTextView titleView
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.TextView subtitleView
        , android.widget.TextView captionView
    ) {
        // Passes zero local field observers, as the base binds no observables.
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.captionView = captionView;
        this.container = container;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
