/*
 * Abstract binding that holds two text views as final fields; its constructor takes root first and
 * the binding component last.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding2 extends ViewDataBinding {

 public final TextView primaryText;

 public final TextView secondaryText;

 public TwoTextBinding2(View root,
       TextView primaryText, TextView secondaryText, Object bindingComponent) {
    super(bindingComponent, root, 0);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
 }

}
