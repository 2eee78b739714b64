/*
 * Holds six views of a guest book editing screen (two images, a name input and two texts) plus a
 * GuestBookEditFragment variable. A subclass passes the views to the constructor and implements
 * setGuestBookEditFragment.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.ui.fragment.editor.GuestBookEditFragment;

public abstract class GuestBookEditBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView heroImage;
    /**
     * Public and mutable, and nothing in this class assigns it, so readers must allow for null.
     */
    public GuestBookEditFragment fragment;

    /**
     * Two parameters are ImageViews and two are TextViews, so swapping arguments of the same type
     * compiles but fills the wrong fields.
     */
    public GuestBookEditBinding(Object bindingComponent, View root
        , ImageView avatarImage
        , TextView titleText
        , ConstraintLayout rootLayout
        , ImageView heroImage
        , EditText nameInput
        , TextView subtitleText
        ) {
        // 0 observable local fields are tracked.
        super(bindingComponent, root, 0);
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.heroImage = heroImage;
        this.nameInput = nameInput;
        this.subtitleText = subtitleText;
    }

    public abstract void setGuestBookEditFragment(@Nullable GuestBookEditFragment guestBookEditFragment);

}
