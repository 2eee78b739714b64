package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.garroro.android.ui.widget.SquareImageView;

/**
 * Holds the views of a story card row (list_item_story).
 */
public abstract class EventCardBindingBase extends ViewDataBinding {

    public final ConstraintLayout container;
    public final AppCompatTextView delete;
    public final AppCompatTextView edit;
    public final TextView emptyText;
    public final SquareImageView image;
    public final AppCompatTextView imageIcon;
    public final TextView titleText;

    public EventCardBindingBase(Object _bindingComponent, View _root, ConstraintLayout container, AppCompatTextView delete, AppCompatTextView edit, TextView emptyText, SquareImageView image, AppCompatTextView imageIcon, TextView titleText) {
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.delete = delete;
        this.edit = edit;
        this.emptyText = emptyText;
        this.image = image;
        this.imageIcon = imageIcon;
        this.titleText = titleText;
    }

}
