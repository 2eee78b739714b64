/*
 * Abstract binding for a registry settings layout that holds an editor, a switch, a title and a
 * list. It also has a settingsFragment variable that subclasses assign through
 * setSettingsFragment.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garroro.android.ui.fragment.editor.section.RegistrySettingsFragment;
import com.garroro.android.ui.widget.Editor;
import com.kyleduo.switchbutton.SwitchButton;

public abstract class RegistrySettingsBinding extends ViewDataBinding {

 public final Editor editor;

 public final SwitchButton switchButton;

 public final TextView titleText;

 public final RecyclerView listView;

 public RegistrySettingsFragment settingsFragment;

 /**
  * Takes root first and the binding component last, the reverse of the ViewDataBinding constructor
  * it forwards to, so a subclass must pass arguments in this order.
  */
 public RegistrySettingsBinding(View root, TextView titleText, RecyclerView listView,
       Editor editor, SwitchButton switchButton, Object bindingComponent) {
    super(bindingComponent, root, 0);
    this.editor = editor;
    this.switchButton = switchButton;
    this.titleText = titleText;
    this.listView = listView;
 }

 public abstract void setSettingsFragment(
     RegistrySettingsFragment settingsFragment);

}
