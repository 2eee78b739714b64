/*
 * Holds the five views of a list row (layout root, title and value labels, leading and trailing
 * icons) as final fields filled by the constructor. It carries no data variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding extends ViewDataBinding {

  public final ConstraintLayout rootLayout;

  public final TextView titleLabel;

  public final ImageView leadingIcon;

  public final ImageView trailingIcon;

  public final TextView valueLabel;

  public ListItemBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, TextView titleLabel, ImageView leadingIcon, ImageView trailingIcon,
      TextView valueLabel) {
    // A local field count of zero means no observable data is tracked by this base.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.titleLabel = titleLabel;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.valueLabel = valueLabel;
  }
}
