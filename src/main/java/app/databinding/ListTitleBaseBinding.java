/*
 * Holds final references to a RecyclerView and a title text view for a list-with-title layout; a
 * subclass passes them in once, and the zero field count means no observable data is watched.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListTitleBaseBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final AppCompatTextView titleView;

    public ListTitleBaseBinding(Object _bindingComponent, View _root, RecyclerView recyclerView,
        AppCompatTextView titleView) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}
