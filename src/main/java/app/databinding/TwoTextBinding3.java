/*
 * Stores a title TextView and a subtitle TextView, set once.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding3 extends ViewDataBinding {

  public final TextView titleLabel;

  public final TextView subtitleLabel;

  /**
   * The binding component is the last argument, after the root and the two labels.
   */
  public TwoTextBinding3(View _root, TextView titleLabel, TextView subtitleLabel,
      Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
  }
}
