/*
 * Holds final references to a sign-in screen's views, including email and password inputs, a logo,
 * an icon and a title. It also has a public fragment field with an abstract setter and a plain
 * getter.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.ui.fragment.startup.SignInAccountFragment;

public abstract class SignInAccountBaseBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final View dividerView;
    public final ConstraintLayout root;
    public final EditText emailInput;
    public final ImageView iconView;
    public final AppCompatImageView logoView;
    public final EditText passwordInput;
    public final TextView titleView;
    /**
     * Not final and null until assigned; getSignInAccountFragment returns it as is, so callers
     * must handle null.
     */
    public SignInAccountFragment fragment;

    public SignInAccountBaseBinding(Object _bindingComponent, View _root, ImageView imageView,
        View dividerView, ConstraintLayout root, EditText emailInput, ImageView iconView,
        AppCompatImageView logoView, EditText passwordInput, TextView titleView) {
        // Zero observed fields, so the base class watches no observable data.
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.dividerView = dividerView;
        this.root = root;
        this.emailInput = emailInput;
        this.iconView = iconView;
        this.logoView = logoView;
        this.passwordInput = passwordInput;
        this.titleView = titleView;
    }

    public abstract void setSignInAccountFragment(SignInAccountFragment fragment);

    public SignInAccountFragment getSignInAccountFragment() {
        return fragment;
    }
}
