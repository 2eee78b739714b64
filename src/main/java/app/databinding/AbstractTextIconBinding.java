/*
 * Holds a text, an icon, an AppyTextView and the root ConstraintLayout of a menu item layout, and
 * offers a static inflate that builds the binding from that layout resource. The constructor
 * stores its arguments, placing textTitle in description and iconView in icon.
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

public abstract class AbstractTextIconBinding extends ViewDataBinding {

    public final AppyTextView appyText;

    public final TextView description;
    public final ImageView icon;
    public final ConstraintLayout rootLayout;

    public AbstractTextIconBinding(Object d, View v, TextView textTitle, ImageView iconView,
            ConstraintLayout root, AppyTextView appyText) {
        super(d, v, 0);
        this.description = textTitle;
        this.icon = iconView;
        this.rootLayout = root;
        this.appyText = appyText;
    }

    public static AbstractTextIconBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // inflateInternal inflates list_item_menu_section_welcome with the default
        // DataBindingComponent; attachToRoot has the usual LayoutInflater meaning, so false leaves
        // the new view unattached to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_menu_section_welcome,
                root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
