package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of one caption row. It has no variables or setter; the subclass only supplies
 * views.
 */
public abstract class CaptionItemBinding extends ViewDataBinding {
    public final ConstraintLayout couple;

    public final TextView extendedTitle;

    public final AppCompatTextView extendedTitle2;

    public final TextView extendedTitle3;

    public final ImageView extendedTitle4;

    public final TextView extendedTitle5;

    /**
     * extendedTitle, extendedTitle3 and extendedTitle5 are all TextView. Their relative order at
     * the call site is not type-checked.
     */
    public CaptionItemBinding(Object _bindingComponent, View _root,
        ConstraintLayout couple, TextView extendedTitle, AppCompatTextView extendedTitle2, TextView extendedTitle3,
        ImageView extendedTitle4, TextView extendedTitle5) {
        super(_bindingComponent, _root, 0);
        this.couple = couple;
        this.extendedTitle = extendedTitle;
        this.extendedTitle2 = extendedTitle2;
        this.extendedTitle3 = extendedTitle3;
        this.extendedTitle4 = extendedTitle4;
        this.extendedTitle5 = extendedTitle5;
    }
}
