package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.ui.widget.AppyTextView;

public abstract class ImageTextBinding extends ViewDataBinding {
	public final ImageView icon;

	public final ConstraintLayout container;

	public final AppyTextView text;

	/**
	 * Unlike most bindings here, bindingComponent is the last parameter. Callers must pass it in
	 * that position.
	 */
	public ImageTextBinding(final View root, final ImageView icon, final ConstraintLayout container,
							   final AppyTextView text, final Object bindingComponent) {
		super(0, root, bindingComponent);
		this.icon = icon;
		this.container = container;
		this.text = text;
	}
}
