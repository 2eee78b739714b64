/*
 * Holds the views of a toasts list screen, a TextView, an AppyTextView title, a RecyclerView and
 * the root ConstraintLayout, with a setFragment hook for a ToastsListFragment. The constructor
 * only stores the views and declares no local observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garroro.android.ui.fragment.sections.ToastsListFragment;
import com.garroro.android.ui.widget.AppyTextView;

public abstract class AbstractToastsListBinding extends ViewDataBinding {

    public final AppyTextView title;
    public final TextView titleText;

    /**
     * The only non-final field; set through the setFragment implementation.
     */
    public ToastsListFragment fragment;

    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;

    public AbstractToastsListBinding(Object d, View v, TextView titleText, ConstraintLayout root,
            AppyTextView title, RecyclerView recyclerView) {
        super(d, v, 0);
        this.titleText = titleText;
        this.rootLayout = root;
        this.title = title;
        this.recyclerView = recyclerView;
    }

    public abstract void setFragment(ToastsListFragment Fragment);
}
