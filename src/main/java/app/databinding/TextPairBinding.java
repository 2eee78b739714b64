/*
 * Abstract binding for a label and a button under one root; here bindingComponent is the last
 * constructor argument rather than the first.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {
	public final TextView label;

	public final AppCompatTextView button;

	public TextPairBinding(final View root, final TextView label, final AppCompatTextView button,
							  final Object bindingComponent) {
		super(bindingComponent, root, 0);
		this.label = label;
		this.button = button;
	}
}
