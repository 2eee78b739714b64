/*
 * Holds typed references to five views of a sign-in screen and a SignInAccessRequestedFragment
 * variable, on top of the data binding library's ViewDataBinding. A concrete subclass passes the
 * views to the constructor and implements setAccessRequestedFragment.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.ui.fragment.startup.SignInAccessRequestedFragment;
import com.garroro.android.ui.widget.AppyTextView;

public abstract class AccessRequestedBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final AppCompatTextView backButton;

    @NonNull
    public final AppyTextView title;
    /**
     * Public and not final, and nothing in this class assigns it, so code that reads it must allow
     * for null.
     */
    public SignInAccessRequestedFragment accessRequestedFragment;

    public AccessRequestedBinding(Object bindingComponent, View root
        , ImageView iconView
        , View dividerView
        , ConstraintLayout rootLayout
        , AppCompatTextView titleText
        , AppyTextView descriptionText
        ) {
        // The trailing 0 is the number of observable local fields this binding tracks; none are
        // watched here.
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.dividerView = dividerView;
        this.rootLayout = rootLayout;
        // The titleText argument is stored in backButton, and descriptionText goes into title on
        // the next line, so a subclass must pass views in parameter order rather than by field
        // name.
        this.backButton = titleText;
        this.title = descriptionText;
    }

    public abstract void setAccessRequestedFragment(@Nullable SignInAccessRequestedFragment signInAccessRequestedFragment);

}
