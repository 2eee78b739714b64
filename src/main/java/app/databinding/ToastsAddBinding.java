/*
 * Holds an add form's button, title, icon and EditText input as public final fields. It also has a
 * public mFragment slot that subclasses fill through setFragment; no fields are observed.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.garroro.android.ui.fragment.sections.ToastsAddFragment;

public abstract class ToastsAddBinding extends ViewDataBinding {
  public final Button addButton;

  public final TextView title;

  public final ImageView icon;

  public final EditText input;

  /**
   * The constructor leaves this null until something assigns it.
   */
  public ToastsAddFragment mFragment;

  public ToastsAddBinding(Object _bindingComponent, View _root,
      Button addButton, TextView title, ImageView icon, EditText input) {
    super(_bindingComponent, _root, 0);
    this.addButton = addButton;
    this.title = title;
    this.icon = icon;
    this.input = input;
  }

  public abstract void setFragment(ToastsAddFragment fragment);
}
