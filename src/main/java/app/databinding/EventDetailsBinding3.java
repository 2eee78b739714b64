package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garroro.android.ui.widget.AppyTextView;

/**
 * Abstract binding that holds final references to thirteen views. These are title, subtitle, body,
 * count, action and footer texts, an icon, a group, two recycler views, a divider, a separator and
 * the container. A concrete subclass finds these views and passes them to this class in
 * constructor order.
 */
public abstract class EventDetailsBinding3 extends ViewDataBinding {

    public final AppCompatTextView actionText;
    public final AppyTextView bodyText;
    public final TextView countView;
    public final ConstraintLayout container;
    public final RecyclerView detailList;
    public final View divider;
    public final TextView footerView;
    public final Group group;
    public final AppCompatImageView iconView;
    public final RecyclerView listView;
    public final View separatorView;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * Parameter order differs from field declaration order. A subclass must pass views in exactly
     * this order, because swapping two views of the same type would compile but bind the wrong
     * view.
     */
    public EventDetailsBinding3(Object _bindingComponent, View _root
        , TextView titleView
        , AppCompatImageView iconView
        , Group group
        , ConstraintLayout container
        , TextView subtitleView
        , View divider
        , AppyTextView bodyText
        , TextView countView
        , AppCompatTextView actionText
        , RecyclerView listView
        , TextView footerView
        , View separatorView
        , RecyclerView detailList
        ) {
        // Zero observable fields: this base class keeps only view references.
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.iconView = iconView;
        this.group = group;
        this.container = container;
        this.subtitleView = subtitleView;
        this.divider = divider;
        this.bodyText = bodyText;
        this.countView = countView;
        this.actionText = actionText;
        this.listView = listView;
        this.footerView = footerView;
        this.separatorView = separatorView;
        this.detailList = detailList;
    }
}
