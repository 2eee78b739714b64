/*
 * Holds a single name TextView in a public final field, with no data variables or observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class NameItemBinding extends ViewDataBinding {
  public final TextView name;

  public NameItemBinding(Object _bindingComponent, View _root,
      TextView name) {
    super(_bindingComponent, _root, 0);
    this.name = name;
  }
}
