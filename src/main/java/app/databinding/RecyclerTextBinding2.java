/*
 * Abstract binding keeping final references to a recycler view and two text views, a title and a
 * body. A subclass supplies these after finding them in the inflated layout, and no observable
 * fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garroro.android.ui.widget.AppyTextView;

public abstract class RecyclerTextBinding2 extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final AppCompatTextView titleView;
    public final AppyTextView textView;

    public RecyclerTextBinding2(Object _bindingComponent, View _root
        , RecyclerView recyclerView
        , AppCompatTextView titleView
        , AppyTextView textView
        ) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.textView = textView;
    }
}
