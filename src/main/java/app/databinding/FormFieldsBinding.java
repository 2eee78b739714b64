/*
 * Keeps final references to a form's six views (a title, the constraint layout root, three text
 * inputs and an action text), assigned once at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FormFieldsBinding extends ViewDataBinding {

  public final TextView titleLabel;

  public final ConstraintLayout rootLayout;

  public final EditText firstInput;

  public final EditText secondInput;

  public final AppCompatTextView actionText;

  public final EditText thirdInput;

  /**
   * The three EditText parameters share a type, so passing them in the wrong order still compiles.
   * firstInput, secondInput and thirdInput follow parameter position exactly.
   */
  public FormFieldsBinding(Object _bindingComponent, View _root,
      TextView titleLabel, ConstraintLayout rootLayout, EditText firstInput, EditText secondInput,
      AppCompatTextView actionText, EditText thirdInput) {
    super(_bindingComponent, _root, 0);
    this.titleLabel = titleLabel;
    this.rootLayout = rootLayout;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.actionText = actionText;
    this.thirdInput = thirdInput;
  }
}
