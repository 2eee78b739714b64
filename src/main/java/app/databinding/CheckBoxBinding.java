/*
 * Abstract binding that holds a check box and its label under one root; all binding work is left
 * to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CheckBoxBinding extends ViewDataBinding {
	public final CheckBox checkBox;

	public final TextView label;

	public CheckBoxBinding(final Object bindingComponent, final View root, final CheckBox checkBox,
							  final TextView label) {
		super(bindingComponent, root, 0);
		this.checkBox = checkBox;
		this.label = label;
	}
}
