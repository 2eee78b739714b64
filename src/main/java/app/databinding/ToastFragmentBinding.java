/*
 * Abstract binding for a toast fragment layout with four text views, plus a fragment variable that
 * a subclass sets through setFragment.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.garroro.android.ui.fragment.sections.ToastFragment;

public abstract class ToastFragmentBinding extends ViewDataBinding {

 public final TextView titleText;

 public final TextView subtitleText;

 public final TextView descriptionText;

 public final TextView actionText;

 /**
  * Not final, so it can be reassigned after construction.
  */
 public ToastFragment fragment;

 public ToastFragmentBinding(Object bindingComponent, View root,
       TextView titleText, TextView subtitleText, TextView descriptionText, TextView actionText) {
    super(bindingComponent, root, 0);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.actionText = actionText;
 }

 public abstract void setFragment(ToastFragment fragment);

}
