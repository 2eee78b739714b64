/*
 * Holds typed references to the sixteen views of a chart settings layout: a PieChart with its
 * container, legend and total texts, four value texts, several icons, an overlay view and a
 * SwitchButton. It binds no variables, so it is a plain view holder that a subclass fills through
 * the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.kyleduo.switchbutton.SwitchButton;

public abstract class ChartSettingsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView badgeIcon;

    @NonNull
    public final ConstraintLayout chartContainer;

    @NonNull
    public final TextView legendText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View overlayView;

    /**
     * PieChart comes from the MPAndroidChart library; its data and styling are set on this view by
     * callers, not by the binding.
     */
    @NonNull
    public final PieChart pieChart;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    /**
     * SwitchButton comes from the kyleduo switchbutton library; its checked state is read and
     * written directly on this view.
     */
    @NonNull
    public final SwitchButton notifySwitch;

    @NonNull
    public final TextView valueText1;

    @NonNull
    public final TextView valueText2;

    @NonNull
    public final TextView valueText3;

    @NonNull
    public final TextView valueText4;

    /**
     * Parameter order differs from field declaration order, so a subclass must pass views in this
     * order or views of the same type, such as the four value TextViews, will land in the wrong
     * fields.
     */
    public ChartSettingsBinding(Object bindingComponent, View root
        , ImageView iconView
        , ConstraintLayout rootLayout
        , TextView titleText
        , TextView valueText1
        , TextView valueText2
        , TextView valueText3
        , TextView valueText4
        , ImageView imageView1
        , ImageView imageView2
        , ConstraintLayout chartContainer
        , TextView legendText
        , View overlayView
        , ImageView badgeIcon
        , TextView totalText
        , PieChart pieChart
        , SwitchButton notifySwitch
        ) {
        // 0 observable local fields are tracked.
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.valueText1 = valueText1;
        this.valueText2 = valueText2;
        this.valueText3 = valueText3;
        this.valueText4 = valueText4;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.chartContainer = chartContainer;
        this.legendText = legendText;
        this.overlayView = overlayView;
        this.badgeIcon = badgeIcon;
        this.totalText = totalText;
        this.pieChart = pieChart;
        this.notifySwitch = notifySwitch;
    }

}
