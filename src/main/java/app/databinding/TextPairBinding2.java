/*
 * Keeps final references to a title, a subtitle, the layout root, one text input and an action
 * text.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding2 extends ViewDataBinding {

  public final TextView titleLabel;

  public final TextView subtitleLabel;

  public final ConstraintLayout rootLayout;

  public final EditText textField;

  public final AppCompatTextView actionText;

  public TextPairBinding2(Object _bindingComponent, View _root,
      TextView titleLabel, TextView subtitleLabel, ConstraintLayout rootLayout, EditText inputField,
      AppCompatTextView actionText) {
    super(_bindingComponent, _root, 0);
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.rootLayout = rootLayout;
    // The parameter named inputField is stored in textField. Callers must match by position, since
    // the names differ.
    this.textField = inputField;
    this.actionText = actionText;
  }
}
