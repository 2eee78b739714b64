/*
 * Gives the key person row's concrete binding final fields for its views: the avatar image and
 * initials text, the name and subtitle, and the edit and delete actions. The subclass resolves
 * each view once and passes it into the constructor.
 */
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
    public final AppCompatTextView deleteView;
    public final AppCompatTextView editView;
    public final AppCompatImageView avatarView;
    public final TextView initialsView;
    public final TextView subtitleView;
    public final TextView nameView;

    /**
     * Copies each argument to the field of the same name. initialsView, subtitleView and nameView
     * are all TextView, so their order depends only on parameter position. The 0 means no
     * observable fields.
     */
    public EventItemBindingBase(Object _bindingComponent, View _root, ConstraintLayout rootLayout, AppCompatTextView deleteView, AppCompatTextView editView, AppCompatImageView avatarView, TextView initialsView, TextView subtitleView, TextView nameView) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.deleteView = deleteView;
        this.editView = editView;
        this.avatarView = avatarView;
        this.initialsView = initialsView;
        this.subtitleView = subtitleView;
        this.nameView = nameView;
    }

}
