/*
 * Pairs a RecyclerView with a title text from one layout; the constructor stores both and
 * registers no local observable fields with ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractRecyclerTitleBinding extends ViewDataBinding {

    public final AppCompatTextView titleText;

    public final RecyclerView recyclerView;

    public AbstractRecyclerTitleBinding(Object d, View v, RecyclerView recyclerView,
            AppCompatTextView titleText) {
        super(d, v, 0);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}
