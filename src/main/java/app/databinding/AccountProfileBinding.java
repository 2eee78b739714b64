/*
 * Declares the abstract base that holds the sixteen views of the account profile layout, plus the
 * fragment that a subclass binds through setFragment. The constructor stores each view in its
 * final field and hands the root to ViewDataBinding with no observed fields. A subclass must
 * supply the views and implement setFragment and the binding passes.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.ui.fragment.startup.AccountProfileFragment;

public abstract class AccountProfileBinding extends ViewDataBinding {

  public final EditText addressField;
  public final EditText notesField;
  public final EditText postalField;
  public final EditText firstNameField;
  public final EditText bioField;
  public final ImageView avatarView;
  public final AppCompatTextView countryLabel;
  public final EditText phoneField;
  public final EditText emailField;
  public final EditText cityField;
  public final ImageView clearIcon;
  public final AppCompatTextView stateLabel;
  public final AppCompatTextView zipLabel;
  public final EditText regionField;
  public final AppCompatImageView avatarEditIcon;
  public final EditText lastNameField;
  /**
   * Not final and not set in this class, so it stays null until a subclass's setFragment assigns
   * it; code reading it must allow for null.
   */
  public AccountProfileFragment fragment;

  /**
   * Views arrive in a different order from the field declarations, so a subclass must pass them by
   * this parameter list, not by field order. Each is stored exactly as given.
   */
  public AccountProfileBinding(
      Object _bindingComponent,
      View _root,
      EditText addressField,
      EditText firstNameField,
      ImageView avatarView,
      AppCompatImageView avatarEditIcon,
      EditText emailField,
      EditText phoneField,
      EditText lastNameField,
      EditText cityField,
      AppCompatTextView countryLabel,
      EditText postalField,
      AppCompatTextView stateLabel,
      EditText regionField,
      AppCompatTextView zipLabel,
      ImageView clearIcon,
      EditText notesField,
      EditText bioField
      ) {
    // The 0 tells ViewDataBinding that no observable local fields are tracked.
    super(_bindingComponent, _root, 0);
    this.addressField = addressField;
    this.firstNameField = firstNameField;
    this.avatarView = avatarView;
    this.avatarEditIcon = avatarEditIcon;
    this.emailField = emailField;
    this.phoneField = phoneField;
    this.lastNameField = lastNameField;
    this.cityField = cityField;
    this.countryLabel = countryLabel;
    this.postalField = postalField;
    this.stateLabel = stateLabel;
    this.regionField = regionField;
    this.zipLabel = zipLabel;
    this.clearIcon = clearIcon;
    this.notesField = notesField;
    this.bioField = bioField;
  }

  public abstract void setFragment(AccountProfileFragment fragment);
}
