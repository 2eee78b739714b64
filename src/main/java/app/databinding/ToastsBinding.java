/*
 * Abstract binding for a refreshable screen with an icon, a container, a SwipeRefreshLayout and an
 * empty-state text. It also holds a fragment reference that is set later through the abstract
 * setFragment.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garroro.android.ui.fragment.sections.ToastsFragment;

public abstract class ToastsBinding extends ViewDataBinding {
	public final AppCompatImageView icon;

	public final ConstraintLayout container;

	public final SwipeRefreshLayout refreshLayout;

	public final TextView emptyText;

	/**
	 * Not final, unlike the view fields, and null until assigned.
	 */
	public ToastsFragment fragment;

	public ToastsBinding(final Object bindingComponent, final View root, final AppCompatImageView icon,
							final ConstraintLayout container, final SwipeRefreshLayout refreshLayout,
							final TextView emptyText) {
		super(bindingComponent, root, 0);
		this.icon = icon;
		this.container = container;
		this.refreshLayout = refreshLayout;
		this.emptyText = emptyText;
	}

	public abstract void setFragment(ToastsFragment fragment);
}
