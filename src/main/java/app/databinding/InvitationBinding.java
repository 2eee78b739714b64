/*
 * Holds three text views and their ConstraintLayout container for an invitation layout, for a
 * subclass to bind; no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class InvitationBinding extends ViewDataBinding {

  public final TextView titleView;
  public final ConstraintLayout container;
  public final TextView detailView;
  public final TextView valueView;

  public InvitationBinding(
      Object _bindingComponent,
      View _root,
      TextView titleView,
      ConstraintLayout container,
      TextView detailView,
      TextView valueView
      ) {
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
    this.container = container;
    this.detailView = detailView;
    this.valueView = valueView;
  }
}
