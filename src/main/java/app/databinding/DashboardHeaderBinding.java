/*
 * Gives the invitation wrap row's binding final view fields under the names its adapter reads, so
 * the adapter never has to look views up by id.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of list_item_sign_in_invitation_wrap (built by EventPhotoBinding), named as
 * SignInInvitationWrapAdapter reads them: rootLayout = container_layout, dateLabel = date,
 * deleteView = delete, imageView = photo, backgroundView = photo_bg, placeholderIcon = photo_logo,
 * nameLabel = title.
 */
public abstract class DashboardHeaderBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final TextView dateLabel;
    public final TextView deleteView;
    public final ImageView imageView;
    public final ImageView backgroundView;
    public final ImageView placeholderIcon;
    public final TextView nameLabel;

    /**
     * imageView, backgroundView and placeholderIcon are all ImageView and arrive one after
     * another, as do dateLabel and deleteView as TextViews, so only parameter position keeps them
     * apart. The 0 tells ViewDataBinding there are no observable fields.
     */
    public DashboardHeaderBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout,
            TextView dateLabel, TextView deleteView, ImageView imageView, ImageView backgroundView,
            ImageView placeholderIcon, TextView nameLabel) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.dateLabel = dateLabel;
        this.deleteView = deleteView;
        this.imageView = imageView;
        this.backgroundView = backgroundView;
        this.placeholderIcon = placeholderIcon;
        this.nameLabel = nameLabel;
    }
}
