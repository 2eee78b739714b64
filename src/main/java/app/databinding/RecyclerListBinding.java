/*
 * Holds the icon, description text, RecyclerView and root layout of a list item, and offers a
 * static inflate factory that builds the binding for that item's layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garroro.android.R;
import com.garroro.android.ui.widget.AppyTextView;

public abstract class RecyclerListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final AppyTextView descriptionText;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The recyclerList argument comes before rootLayout here, unlike the field order, so a
     * subclass must pass views in this order.
     */
    public RecyclerListBinding(Object bindingComponent, View root
        , ImageView iconView
        , RecyclerView recyclerList
        , ConstraintLayout rootLayout
        , AppyTextView descriptionText
        ) {
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.recyclerList = recyclerList;
        this.rootLayout = rootLayout;
        this.descriptionText = descriptionText;
    }

    /**
     * Inflates R.layout.list_item_menu_section_gallery with the default binding component. The
     * result is typed as RecyclerListBinding, so if the library maps that layout to another
     * binding class the assignment throws ClassCastException. attachToRoot works as in
     * LayoutInflater.inflate.
     */
    public static RecyclerListBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_menu_section_gallery,
                root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
