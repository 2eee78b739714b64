/*
 * Abstract binding for an icon, an input field and two titles under one root, with no variables or
 * observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.ui.widget.AppyTextView;

public abstract class EditTextBinding extends ViewDataBinding {
	public final AppCompatTextView imgIcon;

	public final EditText input;

	public final AppyTextView title;

	public final TextView title2;

	public EditTextBinding(final Object bindingComponent, final View root,
							  final AppCompatTextView title, final EditText input,
							  final AppyTextView subtitle, final TextView label) {
		super(bindingComponent, root, 0);
		// The parameter names differ from the fields: title fills imgIcon, subtitle fills title
		// and label fills title2.
		this.imgIcon = title;
		this.input = input;
		this.title = subtitle;
		this.title2 = label;
	}
}
