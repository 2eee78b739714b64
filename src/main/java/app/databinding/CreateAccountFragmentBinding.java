/*
 * Declares the view references of the account-creation screen: seventeen views, including five
 * text inputs, each stored once in a final field by the constructor. It also carries a mutable
 * fragment reference. setFragment is abstract, so a concrete subclass decides how the fragment is
 * stored and what rebinding it causes.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.ui.fragment.startup.CreateAccountFragment;

public abstract class CreateAccountFragmentBinding extends ViewDataBinding {

  public final ImageView logoImage;

  public final View divider;

  public final ConstraintLayout rootLayout;

  public final EditText emailInput;

  public final EditText passwordInput;

  public final EditText nameInput;

  public final TextView titleLabel;

  public final EditText confirmInput;

  public final EditText usernameInput;

  public final AppCompatTextView submitText;

  public final TextView loginLabel;

  public final AppCompatTextView termsText;

  public final View topDivider;

  public final View middleDivider;

  public final View bottomDivider;

  public final View spacer;

  public final View footerDivider;

  /**
   * Not final and not set by the constructor, so it stays null until something assigns it.
   */
  public CreateAccountFragment fragment;

  public CreateAccountFragmentBinding(Object _bindingComponent, View _root,
      ImageView logoImage, View divider, ConstraintLayout rootLayout, EditText emailInput,
      EditText passwordInput, EditText nameInput, TextView titleLabel, EditText confirmInput,
      EditText usernameInput, AppCompatTextView submitText, TextView loginLabel,
      AppCompatTextView termsText, View topDivider, View middleDivider, View bottomDivider,
      View spacer, View footerDivider) {
    // Zero local fields are observed, so this base registers no field listeners.
    super(_bindingComponent, _root, 0);
    this.logoImage = logoImage;
    this.divider = divider;
    this.rootLayout = rootLayout;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.nameInput = nameInput;
    this.titleLabel = titleLabel;
    this.confirmInput = confirmInput;
    this.usernameInput = usernameInput;
    this.submitText = submitText;
    this.loginLabel = loginLabel;
    this.termsText = termsText;
    this.topDivider = topDivider;
    this.middleDivider = middleDivider;
    this.bottomDivider = bottomDivider;
    this.spacer = spacer;
    this.footerDivider = footerDivider;
  }

  /**
   * Abstract, so each concrete binding decides how this fragment is kept and rebound.
   */
  public abstract void setFragment(CreateAccountFragment fragment);
}
