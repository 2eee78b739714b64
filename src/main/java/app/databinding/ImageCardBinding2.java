/*
 * Abstract binding that holds an icon and a label inside a ConstraintLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageCardBinding2 extends ViewDataBinding {
	public final ConstraintLayout root;

	public final ImageView icon;

	public final TextView label;

	public ImageCardBinding2(final Object bindingComponent, final View root,
								final ConstraintLayout root2, final ImageView icon, final TextView label) {
		super(bindingComponent, root, 0);
		// The field root takes the root2 argument, not the View given to the superclass, so the
		// two may be different views.
		this.root = root2;
		this.icon = icon;
		this.label = label;
	}
}
