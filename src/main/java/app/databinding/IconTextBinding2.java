/*
 * Holds an icon ImageView and a label text view for a subclass to bind, with no observable fields
 * tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding2 extends ViewDataBinding {

  public final ImageView iconView;
  public final AppCompatTextView labelView;

  public IconTextBinding2(
      Object _bindingComponent,
      View _root,
      ImageView iconView,
      AppCompatTextView labelView
      ) {
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
    this.labelView = labelView;
  }
}
