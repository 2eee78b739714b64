/*
 * Abstract binding for an icon and a text inside a container, with a static inflate that builds it
 * from one fixed menu item layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.R;
import com.garroro.android.ui.widget.AppyTextView;

public abstract class ImageTextBinding extends ViewDataBinding {
	public final ImageView icon;

	public final ConstraintLayout container;

	public final AppyTextView text;

	/**
	 * Here bindingComponent is the last parameter, but it is still passed first to the superclass.
	 */
	public ImageTextBinding(final View root, final ImageView icon, final ConstraintLayout container,
							   final AppyTextView text, final Object bindingComponent) {
		super(bindingComponent, root, 0);
		this.icon = icon;
		this.container = container;
		this.text = text;
	}

	public static ImageTextBinding inflate(LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot) {
		// Uses DataBindingUtil's default component and the sign-out menu item layout; attachToRoot
		// decides whether the new view is added to root.
		return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_menu_section_sign_out,
				root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
}
