/*
 * Holds the five views of a search list layout in final fields set once by the constructor;
 * passing 0 to ViewDataBinding tracks no observable fields. Parameters are taken by position as
 * rootLayout, itemsList, searchInput, clearButton, titleText. This differs from the field
 * declaration order, so subclasses must follow the parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchListBindingBase extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView clearButton;
    public final EditText searchInput;
    public final RecyclerView itemsList;
    public final AppCompatTextView titleText;

    public SearchListBindingBase(Object bindingComponent, final View root,final ConstraintLayout rootLayout,final RecyclerView itemsList,final EditText searchInput,final ImageView clearButton,final AppCompatTextView titleText) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.itemsList = itemsList;
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.titleText = titleText;
    }
}
