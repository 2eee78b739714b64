/*
 * Declares the view fields of an email sign-in form, plus a SignInEmailFragment slot. The
 * constructor stores seventeen views in parameter order and tracks no observed fields, and
 * subclasses implement setFragment. Many parameters share a type, so the compiler cannot catch a
 * mix-up in their order.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garroro.android.ui.fragment.startup.SignInEmailFragment;

public abstract class SignInEmailBinding extends ViewDataBinding {

    public final android.widget.ImageView logo;
    public final android.view.View emailDivider;
    public final androidx.constraintlayout.widget.ConstraintLayout form;
    /**
     * One of four EditText inputs (email, password, confirm, repeat); since they share a type, a
     * subclass that passes them in the wrong order still compiles and wires the wrong field.
     */
    public final android.widget.EditText emailInput;
    public final android.view.View emailUnderline;
    public final android.widget.TextView emailError;
    public final android.view.View passwordDivider;
    public final android.widget.EditText passwordInput;
    public final android.view.View passwordUnderline;
    public final android.widget.EditText confirmInput;
    public final androidx.appcompat.widget.AppCompatImageView togglePassword;
    public final android.widget.EditText repeatInput;
    public final android.view.View repeatUnderline;
    public final android.widget.TextView forgotLabel;
    public final com.garroro.android.ui.widget.AppyTextView submitButton;
    public final android.view.View footerDivider;
    public final android.view.View footer;
   /**
    * Unlike the view fields it is not final, so it can be reassigned after construction.
    */
   public SignInEmailFragment signInEmailFragment;

    /**
     * Seven of the seventeen parameters are plain View (dividers, underlines and the footer), so
     * any view type is accepted for them.
     */
    public SignInEmailBinding(Object _bindingComponent, View _root, android.widget.ImageView logo, android.view.View emailDivider, androidx.constraintlayout.widget.ConstraintLayout form, android.widget.EditText emailInput, android.view.View emailUnderline, android.widget.TextView emailError, android.view.View passwordDivider, android.widget.EditText passwordInput, android.view.View passwordUnderline, android.widget.EditText confirmInput, androidx.appcompat.widget.AppCompatImageView togglePassword, android.widget.EditText repeatInput, android.view.View repeatUnderline, android.widget.TextView forgotLabel, com.garroro.android.ui.widget.AppyTextView submitButton, android.view.View footerDivider, android.view.View footer) {
        super(_bindingComponent, _root, 0);
        this.logo = logo;
        this.emailDivider = emailDivider;
        this.form = form;
        this.emailInput = emailInput;
        this.emailUnderline = emailUnderline;
        this.emailError = emailError;
        this.passwordDivider = passwordDivider;
        this.passwordInput = passwordInput;
        this.passwordUnderline = passwordUnderline;
        this.confirmInput = confirmInput;
        this.togglePassword = togglePassword;
        this.repeatInput = repeatInput;
        this.repeatUnderline = repeatUnderline;
        this.forgotLabel = forgotLabel;
        this.submitButton = submitButton;
        this.footerDivider = footerDivider;
        this.footer = footer;
    }

   /**
    * Abstract; nothing in this class assigns signInEmailFragment.
    */
   public abstract void setFragment(SignInEmailFragment signInEmailFragment);

}
