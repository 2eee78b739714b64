/*
 * Abstract data-binding base for a sub-events section holding a title, an icon, a container, a
 * pull-to-refresh layout, an empty text and an events list. It also declares a fragment variable
 * that only setFragment in a subclass can fill.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garroro.android.ui.fragment.sections.SubEventsSectionFragment;
import com.garroro.android.ui.widget.AppyTextView;

public abstract class SubEventsSectionBinding extends ViewDataBinding {
    public final ConstraintLayout containerLayout;

    public final AppCompatImageView iconImage;

    public final TextView titleText;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * Null until set, since the constructor does not touch it.
     */
    public SubEventsSectionFragment mFragment;

    public final AppyTextView emptyText;

    public final RecyclerView eventsList;

    /**
     * The root comes first and the binding component last. eventsList is passed before
     * refreshLayout and emptyText even though it is declared last among the fields, and each
     * argument is stored in the field of the same name.
     */
    public SubEventsSectionBinding(View _root, TextView titleText, AppCompatImageView iconImage,
        ConstraintLayout containerLayout, RecyclerView eventsList, SwipeRefreshLayout refreshLayout,
        AppyTextView emptyText, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.containerLayout = containerLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
        this.eventsList = eventsList;
    }

    public abstract void setFragment(SubEventsSectionFragment fragment);
}
