/*
 * Declares the views of a welcome screen for a subclass to fill: a logo, a hero image, title and
 * message texts, an action text and a fragment field. The constructor stores each view under its
 * own name, tracks no observable fields and leaves fragment null. setFragment is declared for the
 * subclass to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.ui.fragment.sections.WelcomeFragment;
import com.garroro.android.ui.widget.AppyTextView;
import com.garroro.android.ui.widget.SquareImageView;

public abstract class WelcomeBinding extends ViewDataBinding {
    public WelcomeFragment fragment;
    public final AppCompatImageView logoImage;
    public final SquareImageView heroImage;
    public final TextView titleText;
    public final TextView messageText;
    public final AppyTextView actionText;
    public final ConstraintLayout rootLayout;

    public WelcomeBinding(Object bindingComponent, final View root,final AppCompatImageView logoImage,final ConstraintLayout rootLayout,final SquareImageView heroImage,final TextView titleText,final TextView messageText,final AppyTextView actionText) {
        super(bindingComponent, root, 0);
        this.logoImage = logoImage;
        this.rootLayout = rootLayout;
        this.heroImage = heroImage;
        this.titleText = titleText;
        this.messageText = messageText;
        this.actionText = actionText;
    }

    public abstract void setFragment(com.garroro.android.ui.fragment.sections.WelcomeFragment fragment);
}
