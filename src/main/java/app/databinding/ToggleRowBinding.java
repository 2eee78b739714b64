/*
 * Abstract binding for a toggle row whose title, description and switch are stored as final fields
 * from the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.garroro.android.ui.widget.AppyTextView;
import com.kyleduo.switchbutton.SwitchButton;

public abstract class ToggleRowBinding extends ViewDataBinding {

 public final TextView titleText;

 public final AppyTextView descriptionText;

 public final SwitchButton toggleSwitch;

 public ToggleRowBinding(Object bindingComponent, View root,
       TextView titleText, AppyTextView descriptionText, SwitchButton toggleSwitch) {
    // The 0 means this base tracks no observable local fields.
    super(bindingComponent, root, 0);
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.toggleSwitch = toggleSwitch;
 }

}
