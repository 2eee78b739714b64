/*
 * Stores the inner and outer circle views given by a concrete binding; both are typed as plain
 * View, so callers get only View methods without a cast.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CircleBindingBase extends ViewDataBinding {

    public final android.view.View circle;
    public final android.view.View circleOuter;

    public CircleBindingBase(Object _bindingComponent, View _root, android.view.View circle, android.view.View circleOuter) {
        super(_bindingComponent, _root, 0);
        this.circle = circle;
        this.circleOuter = circleOuter;
    }

}
