/*
 * Declares the views of a sign-in code screen for a subclass to fill: a code field, an underline,
 * an error text, images and a fragment field. No observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.ui.fragment.startup.SignInCodeFragment;

public abstract class SignInCodeBinding extends ViewDataBinding {
    /**
     * The constructor leaves this null.
     */
    public SignInCodeFragment fragment;
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView closeImage;
    public final ImageView background;
    public final ImageView logo;
    public final EditText codeInput;
    public final View underline;
    public final TextView errorText;

    /**
     * Assignment is by position: backImage is stored as background and helpImage as logo, while
     * the other parameters keep their names.
     */
    public SignInCodeBinding(Object bindingComponent, final View root,final ImageView backImage,final EditText codeInput,final View underline,final ConstraintLayout rootLayout,final TextView errorText,final ImageView helpImage,final AppCompatImageView closeImage) {
        super(bindingComponent, root, 0);
        this.background = backImage;
        this.codeInput = codeInput;
        this.underline = underline;
        this.rootLayout = rootLayout;
        this.errorText = errorText;
        this.logo = helpImage;
        this.closeImage = closeImage;
    }

    public abstract void setFragment(com.garroro.android.ui.fragment.startup.SignInCodeFragment fragment);
}
