/*
 * Abstract binding for a layout with a search input, a header and two RecyclerViews, all fixed at
 * construction with no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerEditBinding extends ViewDataBinding {
	public final ConstraintLayout root;

	public final RecyclerView list;

	public final RecyclerView recentList;

	public final TextView header;

	public final EditText searchInput;

	public RecyclerEditBinding(final Object bindingComponent, final View root,
								  final ConstraintLayout root2, final RecyclerView list,
								  final RecyclerView recentList, final TextView header,
								  final EditText searchInput) {
		super(bindingComponent, root, 0);
		// The field root takes root2, which is separate from the View handed to the superclass.
		this.root = root2;
		this.list = list;
		this.recentList = recentList;
		this.header = header;
		this.searchInput = searchInput;
	}
}
