/*
 * Holds the ten views of a sub-event row as public final fields. The constructor sets each field
 * once from the view a concrete binding passes in. It passes 0 to ViewDataBinding as the count of
 * observed fields, so nothing here watches observable data.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.garroro.android.ui.widget.AppyTextView;

/**
 * Holds the views of a sub-event row (list_item_sub_event): the three date lines over the date background, name, time and the timeline lines.
 */
public abstract class ListItemSubEventBinding extends ViewDataBinding {

    public final TextView dateLine3;
    public final TextView dateLine2;
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView dateBackground;
    public final AppyTextView title;
    public final TextView timeText;
    public final TextView dateLine1;
    public final View bottomLine;
    public final AppCompatImageView circleView;
    public final View topLine;

    /**
     * Each argument goes to the field of the same name. The three date lines, timeText and the two
     * line Views share types with their neighbours, so passing them in the wrong order still
     * compiles and lands them in the wrong fields.
     */
    public ListItemSubEventBinding(Object _bindingComponent, View _root, TextView dateLine3, TextView dateLine2, ConstraintLayout rootLayout, AppCompatImageView dateBackground, AppyTextView title, TextView timeText, TextView dateLine1, View bottomLine, AppCompatImageView circleView, View topLine) {
        super(_bindingComponent, _root, 0);
        this.dateLine3 = dateLine3;
        this.dateLine2 = dateLine2;
        this.rootLayout = rootLayout;
        this.dateBackground = dateBackground;
        this.title = title;
        this.timeText = timeText;
        this.dateLine1 = dateLine1;
        this.bottomLine = bottomLine;
        this.circleView = circleView;
        this.topLine = topLine;
    }

}
