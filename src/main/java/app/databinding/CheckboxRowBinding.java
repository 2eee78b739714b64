/*
 * Holds the ten views of a list row that has a check box, title, subtitle, label and value texts,
 * an arrow icon and three divider views. It declares no variables or listeners, so callers set
 * text and check state directly on these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CheckboxRowBinding extends ViewDataBinding {

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View separatorView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View topDivider;

    @NonNull
    public final TextView valueText;

    /**
     * Several parameters share a type (four TextViews, three Views), so a subclass that swaps two
     * arguments gets no compile error, only the wrong view in a field.
     */
    public CheckboxRowBinding(Object bindingComponent, View root
        , TextView titleText
        , CheckBox checkBox
        , ConstraintLayout rootLayout
        , TextView subtitleText
        , View topDivider
        , View bottomDivider
        , ImageView arrowIcon
        , View separatorView
        , TextView valueText
        , TextView labelText
        ) {
        // 0 observable local fields are tracked.
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.checkBox = checkBox;
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.arrowIcon = arrowIcon;
        this.separatorView = separatorView;
        this.valueText = valueText;
        this.labelText = labelText;
    }

}
