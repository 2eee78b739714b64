/*
 * Holds the views of a form layout for a subclass that does the binding: three Editor widgets, a
 * Spinner, a hint text view and a ConstraintLayout container. The constructor stores each view as
 * given and registers no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.ui.widget.Editor;

public abstract class EditorFormBinding extends ViewDataBinding {

  public final Editor firstEditor;
  public final Editor secondEditor;
  public final ConstraintLayout container;
  public final Editor thirdEditor;
  public final Spinner spinner;
  public final AppCompatTextView hintView;

  public EditorFormBinding(
      Object _bindingComponent,
      View _root,
      Editor firstEditor,
      Editor secondEditor,
      ConstraintLayout container,
      Editor thirdEditor,
      Spinner spinner,
      AppCompatTextView hintView
      ) {
    // The 0 means no observable local fields, so nothing here is watched for changes.
    super(_bindingComponent, _root, 0);
    this.firstEditor = firstEditor;
    this.secondEditor = secondEditor;
    this.container = container;
    this.thirdEditor = thirdEditor;
    this.spinner = spinner;
    this.hintView = hintView;
  }
}
