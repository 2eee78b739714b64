/*
 * Keeps the six views of a day cell in final public fields, each set once in the constructor; the
 * 0 passed to ViewDataBinding registers no observable fields. Arguments are assigned by position:
 * rootLayout, dayOfMonthText, dayOfWeekText, stripeView, emptyColoredView, emptyWhiteView.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DayBindingBase extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final TextView dayOfMonthText;
    public final TextView dayOfWeekText;
    public final View stripeView;
    public final AppCompatImageView emptyColoredView;
    public final AppCompatImageView emptyWhiteView;

    public DayBindingBase(Object bindingComponent, final View root,final ConstraintLayout rootLayout,final TextView dayOfMonthText,final TextView dayOfWeekText,final View stripeView,final AppCompatImageView emptyColoredView,final AppCompatImageView emptyWhiteView) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.dayOfMonthText = dayOfMonthText;
        this.dayOfWeekText = dayOfWeekText;
        this.stripeView = stripeView;
        this.emptyColoredView = emptyColoredView;
        this.emptyWhiteView = emptyWhiteView;
    }
}
