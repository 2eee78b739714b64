/*
 * Abstract binding holding final references to two image views, two text views and a container. A
 * static inflate helper builds the view tree and its concrete binding in one call.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.R;
import com.garroro.android.ui.widget.AppyTextView;

public abstract class ProfileHeaderBinding2 extends ViewDataBinding {

    public final ConstraintLayout container;
    public final AppyTextView descriptionText;
    public final ImageView imageView;
    public final ImageView secondaryImage;
    public final TextView avatarText;

    public ProfileHeaderBinding2(Object _bindingComponent, View _root
        , ImageView imageView
        , TextView textView
        , ImageView secondaryImage
        , ConstraintLayout container
        , AppyTextView descriptionText
        ) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        // The constructor parameter textView is stored in avatarText.
        this.avatarText = textView;
        this.secondaryImage = secondaryImage;
        this.container = container;
        this.descriptionText = descriptionText;
    }

    public static ProfileHeaderBinding2 inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Inflates the named layout with the process-wide default binding component. When
        // attachToRoot is true, the inflated view is also added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_menu_section_dashboard,
                root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
