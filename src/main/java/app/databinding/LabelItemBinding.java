/*
 * Abstract binding for a menu-section row that keeps an icon, a root layout and a label text. It
 * offers a static inflate that goes through the data-binding runtime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.R;
import com.garroro.android.ui.widget.AppyTextView;

/**
 * Holds a labelled row with an icon. It exposes views only.
 */
public abstract class LabelItemBinding extends ViewDataBinding {
    public final ImageView iconImage;

    public final ConstraintLayout rootLayout;

    public final AppyTextView labelText;

    /**
     * Unlike most bindings here, the root comes first and the binding component last; checkSign
     * becomes iconImage, list becomes rootLayout and title becomes labelText.
     */
    public LabelItemBinding(View _root, ImageView checkSign, ConstraintLayout list, AppyTextView title,
        Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.iconImage = checkSign;
        this.rootLayout = list;
        this.labelText = title;
    }

    public static LabelItemBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Inflates list_item_menu_section_home with the default binding component and passes
        // attachToRoot straight through. The runtime builds the binding class it has registered
        // for that layout, and the generic call casts the result to this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_menu_section_home,
                root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
