/*
 * Gives the group access dashboard binding final fields for its views, which the subclass finds
 * once and passes in. They are the container, the sub-event list, the title, and the minus and
 * plus controls with the plus count image and plus text.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of fragment_dashboard_group_access: the root container and one field per id that
 * SubEventListBinding passes on (minus, plus, plus_count, plus_text, sub_event_list, title).
 */
public abstract class GroupAccessBinding extends ViewDataBinding {

    public final ConstraintLayout container;
    public final TextView minus;
    public final TextView plus;
    public final AppCompatImageView plusCount;
    public final TextView plusText;
    public final RecyclerView subEventList;
    public final AppCompatTextView title;

    /**
     * minus, plus and plusText are all TextView and are assigned purely by position. The 0 tells
     * ViewDataBinding that no observable fields are watched.
     */
    public GroupAccessBinding(Object _bindingComponent, View _root, ConstraintLayout container, TextView minus, TextView plus, AppCompatImageView plusCount, TextView plusText, RecyclerView subEventList, AppCompatTextView title) {
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.minus = minus;
        this.plus = plus;
        this.plusCount = plusCount;
        this.plusText = plusText;
        this.subEventList = subEventList;
        this.title = title;
    }
}
