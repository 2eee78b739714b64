/*
 * Holds the two buttons of a layout for a subclass to supply; the 0 passed to ViewDataBinding
 * means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonPairBinding extends ViewDataBinding {
  public final Button leftButton;
  
  public final Button rightButton;
  
  public ButtonPairBinding(Object paramObject, View paramView, Button paramButton1, Button paramButton2) {
    super(paramObject, paramView, 0);
    this.leftButton = paramButton1;
    this.rightButton = paramButton2;
  }
}
