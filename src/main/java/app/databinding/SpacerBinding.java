/*
 * Abstract binding that exposes a single Space view as a final field, set once through the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

public abstract class SpacerBinding extends ViewDataBinding {

 public final Space spacer;

 public SpacerBinding(Object bindingComponent, View root,
       Space spacer) {
    super(bindingComponent, root, 0);
    this.spacer = spacer;
 }

}
