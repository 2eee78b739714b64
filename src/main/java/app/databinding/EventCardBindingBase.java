/*
 * Provides the story card row's concrete binding with final fields for its views: the container,
 * photo and title, the empty and add labels, and the edit and delete icons. The subclass finds
 * each view once and hands it in.
 */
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
    public final AppCompatTextView deleteIcon;
    public final AppCompatTextView editIcon;
    public final TextView emptyLabel;
    public final SquareImageView photo;
    public final AppCompatTextView addLabel;
    public final TextView titleText;

    /**
     * deleteIcon, editIcon and addLabel share the AppCompatTextView type, so swapping their
     * arguments compiles but binds the wrong view. The 0 declares no observable fields.
     */
    public EventCardBindingBase(Object _bindingComponent, View _root, ConstraintLayout container, AppCompatTextView deleteIcon, AppCompatTextView editIcon, TextView emptyLabel, SquareImageView photo, AppCompatTextView addLabel, TextView titleText) {
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.deleteIcon = deleteIcon;
        this.editIcon = editIcon;
        this.emptyLabel = emptyLabel;
        this.photo = photo;
        this.addLabel = addLabel;
        this.titleText = titleText;
    }

}
