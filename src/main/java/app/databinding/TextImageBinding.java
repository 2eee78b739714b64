/*
 * Holds a title text, an icon and a description text for a layout with no bound variables, filled
 * by a subclass in constructor order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.ui.widget.AppyTextView;

public abstract class TextImageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final AppyTextView descriptionText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The title comes first here, unlike the field order, and the two text types differ, so a
     * swapped argument fails to compile.
     */
    public TextImageBinding(Object bindingComponent, View root
        , AppCompatTextView titleText
        , ImageView iconView
        , AppyTextView descriptionText
        ) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.iconView = iconView;
        this.descriptionText = descriptionText;
    }

}
