/*
 * Holds the views of an event card (title, image, host line, footer and a divider inside a
 * ConstraintLayout) as public final fields set once by the constructor. Nothing is observed, so
 * the base class is given zero local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class EventCardBinding extends ViewDataBinding {
  public final AppCompatTextView title;

  public final View divider;

  public final ConstraintLayout layout;

  public final ImageView image;

  public final TextView host;

  public final AppCompatTextView footer;

  public EventCardBinding(Object _bindingComponent, View _root,
      AppCompatTextView title, View divider, ConstraintLayout layout, ImageView image,
      TextView host, AppCompatTextView footer) {
    super(_bindingComponent, _root, 0);
    this.title = title;
    this.divider = divider;
    this.layout = layout;
    this.image = image;
    this.host = host;
    this.footer = footer;
  }
}
