/*
 * Keeps final references to a header text view, a ConstraintLayout, a RecyclerView and an
 * empty-state text view, each set once by a subclass constructor.
 */
package app.databinding;

import android.view.View;

public abstract class BaseListBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.TextView header;
    public final com.garroro.android.ui.widget.AppyTextView emptyText;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final androidx.recyclerview.widget.RecyclerView list;

    /**
     * The parameters run header, container, list, emptyText, which is not the field order above; a
     * subclass must pass its views in this parameter order.
     */
    public BaseListBinding(Object _bindingComponent, View _root, android.widget.TextView header
        , androidx.constraintlayout.widget.ConstraintLayout container
        , androidx.recyclerview.widget.RecyclerView list
        , com.garroro.android.ui.widget.AppyTextView emptyText
    ) {
        // Zero observed local fields, so only explicit calls on a subclass can mark the binding
        // dirty.
        super(_bindingComponent, _root, 0);
        this.header = header;
        this.container = container;
        this.list = list;
        this.emptyText = emptyText;
    }

}
