/*
 * Declares the twelve view fields an age counter binding exposes, plus a static inflate helper. A
 * subclass supplies the views through the constructor. inflate goes through the data binding
 * machinery with the default component to build the binding for the countdown list item layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.R;

public abstract class AgeCounterBindingBase extends ViewDataBinding {

    public final android.widget.TextView daysText;
    public final android.widget.TextView daysValue;
    public final android.widget.TextView hoursText;
    public final android.widget.TextView hoursValue;
    /**
     * Receives the constructor parameter named root, not the _root view passed to the superclass.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final android.widget.TextView minutesText;
    public final android.widget.TextView minutesValue;
    public final android.widget.TextView monthsText;
    public final android.widget.TextView monthsValue;
    public final com.garroro.android.ui.widget.AppyTextView nameText;
    public final android.widget.TextView yearsText;
    public final android.widget.TextView yearsValue;

    public AgeCounterBindingBase(Object _bindingComponent, View _root, android.widget.TextView daysText, android.widget.TextView daysValue, android.widget.TextView hoursText, android.widget.TextView hoursValue, androidx.constraintlayout.widget.ConstraintLayout root, android.widget.TextView minutesText, android.widget.TextView minutesValue, android.widget.TextView monthsText, android.widget.TextView monthsValue, com.garroro.android.ui.widget.AppyTextView nameText, android.widget.TextView yearsText, android.widget.TextView yearsValue) {
        super(_bindingComponent, _root, 0);
        this.daysText = daysText;
        this.daysValue = daysValue;
        this.hoursText = hoursText;
        this.hoursValue = hoursValue;
        this.container = root;
        this.minutesText = minutesText;
        this.minutesValue = minutesValue;
        this.monthsText = monthsText;
        this.monthsValue = monthsValue;
        this.nameText = nameText;
        this.yearsText = yearsText;
        this.yearsValue = yearsValue;
    }

    /**
     * Inflates R.layout.list_item_menu_section_countdown via inflateInternal; root supplies layout
     * parameters and, when attachToRoot is true, becomes the parent of the inflated view. The
     * result is whatever binding the registered mapper creates for that layout, returned as this
     * base type.
     */
    public static AgeCounterBindingBase inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_menu_section_countdown,
                root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
