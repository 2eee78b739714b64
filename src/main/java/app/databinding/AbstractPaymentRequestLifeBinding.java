/*
 * Holds the views of a payment request screen: a title and a header text, three dividers, three
 * CheckBoxes each with a TextView label, and the root ConstraintLayout. The constructor stores
 * each argument in the field of the same name and tells ViewDataBinding there are no local
 * observable fields. A subclass implements setFragment to supply the PaymentRequestLifeFragment,
 * the one field not fixed at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.ui.fragment.startup.PaymentRequestLifeFragment;

public abstract class AbstractPaymentRequestLifeBinding extends ViewDataBinding {

    public final AppCompatTextView headerText;
    public final AppCompatTextView titleText;
    public final View divider;
    public final View divider2;
    public final View divider3;
    public final CheckBox checkboxOne;
    public final CheckBox checkboxThree;
    public final CheckBox checkboxTwo;
    public final TextView labelOne;
    public final TextView labelThree;
    public final TextView labelTwo;

    public PaymentRequestLifeFragment fragment;

    public final ConstraintLayout rootLayout;

    /**
     * Arguments follow layout order, not field order; because several share a type (three Views,
     * three CheckBoxes, three TextViews), a swapped argument compiles and lands in the wrong
     * field.
     */
    public AbstractPaymentRequestLifeBinding(Object d, View v, AppCompatTextView titleText,
            View divider, ConstraintLayout rootLayout, View divider2, CheckBox checkboxOne,
            View divider3, CheckBox checkboxTwo, TextView labelOne, CheckBox checkboxThree,
            TextView labelTwo, TextView labelThree, AppCompatTextView headerText) {
        super(d, v, 0);
        this.titleText = titleText;
        this.divider = divider;
        this.rootLayout = rootLayout;
        this.divider2 = divider2;
        this.checkboxOne = checkboxOne;
        this.divider3 = divider3;
        this.checkboxTwo = checkboxTwo;
        this.labelOne = labelOne;
        this.checkboxThree = checkboxThree;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.headerText = headerText;
    }

    public abstract void setFragment(PaymentRequestLifeFragment Fragment);
}
