package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of a key person row (list_item_key_person_new).
 */
public abstract class EventItemBindingBase extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final AppCompatTextView delete;
    public final AppCompatTextView edit;
    public final AppCompatImageView image;
    public final TextView imagePlaceholder;
    public final TextView subtitle;
    public final TextView title;

    public EventItemBindingBase(Object _bindingComponent, View _root, ConstraintLayout rootLayout, AppCompatTextView delete, AppCompatTextView edit, AppCompatImageView image, TextView imagePlaceholder, TextView subtitle, TextView title) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.delete = delete;
        this.edit = edit;
        this.image = image;
        this.imagePlaceholder = imagePlaceholder;
        this.subtitle = subtitle;
        this.title = title;
    }

}
