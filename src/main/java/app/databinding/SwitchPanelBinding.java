/*
 * Abstract data-binding base for a panel holding three images, two texts and a SwitchButton, with
 * field names identical to the constructor's parameters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;

public abstract class SwitchPanelBinding extends ViewDataBinding {
    public final ImageView calendar;

    public final AppCompatTextView confetti;

    public final TextView headerCta;

    public final ImageView headerCtaTitle;

    public final SwitchButton price;

    public final ImageView pricePeroidOne;

    /**
     * Each view goes into the field of the same name, so callers must match this parameter order
     * exactly; the three ImageView parameters would accept each other's views without a compile
     * error.
     */
    public SwitchPanelBinding(Object _bindingComponent, View _root,
        ImageView calendar, AppCompatTextView confetti, TextView headerCta,
        ImageView headerCtaTitle, SwitchButton price, ImageView pricePeroidOne) {
        // 0 observable fields, so this base never schedules rebinds for field changes.
        super(_bindingComponent, _root, 0);
        this.calendar = calendar;
        this.confetti = confetti;
        this.headerCta = headerCta;
        this.headerCtaTitle = headerCtaTitle;
        this.price = price;
        this.pricePeroidOne = pricePeroidOne;
    }
}
