/*
 * Abstract binding that keeps final references to a constraint layout container, a recycler view
 * and a text view, all supplied by a concrete subclass at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContainerListBinding extends ViewDataBinding {

    public final ConstraintLayout container;
    public final RecyclerView recyclerView;
    public final TextView textView;

    public ContainerListBinding(Object _bindingComponent, View _root
        , ConstraintLayout container
        , RecyclerView recyclerView
        , TextView textView
        ) {
        // Passing 0 registers no observable fields, so no data change here can trigger a rebind.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }
}
