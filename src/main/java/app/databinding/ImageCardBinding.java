/*
 * Holds an image card's icon, title, subtitle and ConstraintLayout as public final fields set by
 * the constructor. Nothing is observed, so the base class is told there are zero local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageCardBinding extends ViewDataBinding {
  public final ImageView icon;

  public final ConstraintLayout layout;

  public final AppCompatTextView title;

  public final AppCompatTextView subtitle;

  public ImageCardBinding(Object _bindingComponent, View _root,
      ImageView icon, ConstraintLayout layout, AppCompatTextView title,
      AppCompatTextView subtitle) {
    super(_bindingComponent, _root, 0);
    this.icon = icon;
    this.layout = layout;
    this.title = title;
    this.subtitle = subtitle;
  }
}
