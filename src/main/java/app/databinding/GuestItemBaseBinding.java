/*
 * Holds the access request row's views in final fields and inflates the layout they come from.
 * inflate goes through ViewDataBinding.inflateInternal with the default component, which builds
 * the binding for list_item_menu_section_access_request and returns it typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.R;
import com.garroro.android.ui.widget.AppyTextView;

/**
 * The side menu's access request row (list_item_menu_section_access_request): the section title,
 * the requesting guest's name, email and message, and accept / decline buttons. Parameter order is
 * the one GuestItemBinding2 passes.
 */
public abstract class GuestItemBaseBinding extends ViewDataBinding {
    public final ImageButton primaryButton;
    public final TextView messageText;
    public final ImageButton secondaryButton;
    public final TextView subtitleText;
    public final TextView namesText;
    public final ConstraintLayout rootLayout;
    public final AppyTextView titleText;

    /**
     * primaryButton and secondaryButton are both ImageButton, and messageText, subtitleText and
     * namesText are all TextView, so swapping them still compiles but binds the wrong view. The 0
     * declares no observable fields.
     */
    public GuestItemBaseBinding(Object bindingComponent, View root, ImageButton primaryButton,
            TextView messageText, ImageButton secondaryButton, TextView subtitleText,
            TextView namesText, ConstraintLayout rootLayout, AppyTextView titleText) {
        super(bindingComponent, root, 0);
        this.primaryButton = primaryButton;
        this.messageText = messageText;
        this.secondaryButton = secondaryButton;
        this.subtitleText = subtitleText;
        this.namesText = namesText;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    /**
     * With attachToRoot false, root only supplies layout params and the caller adds the view
     * itself. With true, the inflated view is added to root at once.
     */
    public static GuestItemBaseBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.list_item_menu_section_access_request,
                root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
