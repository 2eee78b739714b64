/*
 * Abstract data-binding base for a caption row that keeps final references to six views: a
 * ConstraintLayout root, four text views and an icon, all passed in through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CaptionItemBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public final TextView titleText;

    public final AppCompatTextView valueText;

    public final TextView captionText;

    public final ImageView iconImage;

    public final TextView footerText;

    /**
     * Views are stored by position, not by parameter name: couple becomes rootLayout, and
     * extendedTitle through extendedTitle5 become titleText, valueText, captionText, iconImage and
     * footerText in that order.
     */
    public CaptionItemBinding(Object _bindingComponent, View _root,
        ConstraintLayout couple, TextView extendedTitle, AppCompatTextView extendedTitle2, TextView extendedTitle3,
        ImageView extendedTitle4, TextView extendedTitle5) {
        // The 0 is the count of observable local fields, so this binding registers no field
        // listeners.
        super(_bindingComponent, _root, 0);
        this.rootLayout = couple;
        this.titleText = extendedTitle;
        this.valueText = extendedTitle2;
        this.captionText = extendedTitle3;
        this.iconImage = extendedTitle4;
        this.footerText = extendedTitle5;
    }
}
