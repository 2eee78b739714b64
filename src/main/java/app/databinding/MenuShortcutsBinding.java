/*
 * Holds the views of the menu shortcuts row and inflates that layout. inflate passes the layout id
 * and the default binding component to ViewDataBinding.inflateInternal. That call creates the
 * layout's concrete binding and returns it as this type. The constructor stores each view in a
 * public final field and registers 0 observed fields, so the row's state is set through these
 * fields.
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
import com.kyleduo.switchbutton.SwitchButton;

/**
 * The side menu's shortcuts row (list_item_menu_section_shortcuts): the section title, the editing
 * mode switch with its label, and two icon / text shortcut pairs. Parameter order is the one
 * SettingsBindingImpl passes.
 */
public abstract class MenuShortcutsBinding extends ViewDataBinding {
    public final SwitchButton editingSwitch;
    public final TextView editingText;
    public final ConstraintLayout container;
    public final AppyTextView sectionText;
    public final ImageView editIcon;
    public final TextView textView1;
    public final ImageView imageView2;
    public final TextView textView2;

    /**
     * textView1, textView2 and editingText are all TextViews, and editIcon and imageView2 are both
     * ImageViews. Swapping any of them compiles and puts a view in the wrong field.
     */
    public MenuShortcutsBinding(Object bindingComponent, View root, SwitchButton editingSwitch,
            TextView editingText, ConstraintLayout container, AppyTextView sectionText,
            ImageView editIcon, TextView textView1, ImageView imageView2, TextView textView2) {
        super(bindingComponent, root, 0);
        this.editingSwitch = editingSwitch;
        this.editingText = editingText;
        this.container = container;
        this.sectionText = sectionText;
        this.editIcon = editIcon;
        this.textView1 = textView1;
        this.imageView2 = imageView2;
        this.textView2 = textView2;
    }

    /**
     * As with LayoutInflater.inflate, true adds the inflated row to root. With false, root only
     * supplies layout parameters and the caller adds the row itself.
     */
    public static MenuShortcutsBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.list_item_menu_section_shortcuts,
                root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
