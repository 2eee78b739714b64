/*
 * Abstract base for a header row that holds its title text, root constraint layout and divider as
 * final fields, set once by a subclass through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderRowBinding extends ViewDataBinding {

 public final TextView titleText;

 public final ConstraintLayout rootLayout;

 public final View dividerView;

 public HeaderRowBinding(Object bindingComponent, View root,
       TextView titleText, ConstraintLayout rootLayout, View dividerView) {
    super(bindingComponent, root, 0);
    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.dividerView = dividerView;
 }

}
