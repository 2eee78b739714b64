/*
 * Holds a RecyclerView and a text view in final fields for a subclass to supply, and tracks no
 * observable fields, as the 0 passed to ViewDataBinding shows.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBindingBase extends ViewDataBinding {
    public final RecyclerView listView;
    public final TextView emptyText;

    public ListBindingBase(Object bindingComponent, final View root,final RecyclerView listView,final TextView emptyText) {
        super(bindingComponent, root, 0);
        this.listView = listView;
        this.emptyText = emptyText;
    }
}
