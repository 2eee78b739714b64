/*
 * Abstract binding for a list screen: a RecyclerView and an empty-state text inside a container,
 * plus a button, all fixed at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {
	public final RecyclerView list;

	public final ConstraintLayout container;

	public final TextView emptyText;

	public final AppCompatTextView button;

	public RecyclerBinding(final Object bindingComponent, final View root, final RecyclerView list,
							  final ConstraintLayout container, final TextView emptyText,
							  final AppCompatTextView button) {
		// Passes 0 observable fields, so changes to these views never trigger a rebind by
		// themselves.
		super(bindingComponent, root, 0);
		this.list = list;
		this.container = container;
		this.emptyText = emptyText;
		this.button = button;
	}
}
