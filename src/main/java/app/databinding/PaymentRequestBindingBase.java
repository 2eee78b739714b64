/*
 * Holds final references to a payment request layout's ConstraintLayout, two dividers, two check
 * boxes, three texts and two captions, plus the PaymentRequestLifePostFragment it is bound to,
 * which stays null until assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.ui.fragment.startup.PaymentRequestLifePostFragment;

public abstract class PaymentRequestBindingBase extends ViewDataBinding  {

    public final AppCompatTextView captionText;
    public final View              dividerTop;
    public final ConstraintLayout  layoutRoot;
    public final View              dividerBottom;
    public final CheckBox          checkFirst;
    public final TextView          textFirst;
    public final CheckBox          checkSecond;
    public final TextView          textSecond;
    public final AppCompatTextView captionSecond;
    public final TextView          textThird;

    public PaymentRequestLifePostFragment fragment;

    /**
     * Ten views follow root with repeated types (two CheckBox, three TextView, two View, two
     * AppCompatTextView), so only the argument order decides which field each view lands in, and a
     * swap compiles without error.
     */
    public PaymentRequestBindingBase(Object bindingComponent, View root, AppCompatTextView captionText, View dividerTop, ConstraintLayout layoutRoot, View dividerBottom, CheckBox checkFirst, TextView textFirst, CheckBox checkSecond, TextView textSecond, AppCompatTextView captionSecond, TextView textThird) {
        // The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0);
        this.captionText = captionText;
        this.dividerTop = dividerTop;
        this.layoutRoot = layoutRoot;
        this.dividerBottom = dividerBottom;
        this.checkFirst = checkFirst;
        this.textFirst = textFirst;
        this.checkSecond = checkSecond;
        this.textSecond = textSecond;
        this.captionSecond = captionSecond;
        this.textThird = textThird;
    }

    public abstract void setFragment(PaymentRequestLifePostFragment fragment);
}
