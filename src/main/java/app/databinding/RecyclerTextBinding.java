/*
 * Abstract binding for a layout with a RecyclerView and a name text inside a constraint layout. A
 * static inflate helper builds it from the key people menu section list item layout, using the
 * default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garroro.android.R;
import com.garroro.android.ui.widget.AppyTextView;

public abstract class RecyclerTextBinding extends ViewDataBinding {

 public final RecyclerView recyclerView;

 public final ConstraintLayout rootLayout;

 public final AppyTextView nameText;

 public RecyclerTextBinding(Object bindingComponent, View root,
       RecyclerView recyclerView, ConstraintLayout rootLayout, AppyTextView nameText) {
    super(bindingComponent, root, 0);
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.nameText = nameText;
 }

 public static RecyclerTextBinding inflate(LayoutInflater inflater, ViewGroup root,
         boolean attachToRoot) {
     // inflateInternal inflates the layout and returns the binding for it; when attachToRoot is
     // true, the inflated view is added to root.
     return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_menu_section_key_people,
             root, attachToRoot, DataBindingUtil.getDefaultComponent());
 }
}
