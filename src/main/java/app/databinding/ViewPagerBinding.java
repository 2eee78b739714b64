/*
 * Abstract binding for a ViewPager, a RecyclerView and a divider inside a ConstraintLayout, all
 * fixed at construction.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public abstract class ViewPagerBinding extends ViewDataBinding {
	public final ConstraintLayout root;

	public final View divider;

	public final ViewPager pager;

	public final RecyclerView list;

	public ViewPagerBinding(final Object bindingComponent, final View root,
							   final ConstraintLayout root2, final View divider,
							   final ViewPager pager, final RecyclerView list) {
		super(bindingComponent, root, 0);
		// The field root takes root2, not the View given to the superclass.
		this.root = root2;
		this.divider = divider;
		this.pager = pager;
		this.list = list;
	}

	/**
	 * Declared abstract, so each concrete binding defines what refresh updates.
	 */
	public abstract void refresh();
}
