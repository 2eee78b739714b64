/*
 * Abstract binding that keeps a single text view from an inflated layout root; it declares no
 * variables and observes no fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garroro.android.ui.widget.AppyTextView;

public abstract class AppyTextBinding extends ViewDataBinding {
	public final AppyTextView text;

	public AppyTextBinding(final Object bindingComponent, final View root, final AppyTextView text) {
		super(bindingComponent, root, 0);
		this.text = text;
	}
}
