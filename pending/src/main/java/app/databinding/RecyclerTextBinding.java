package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garroro.android.ui.widget.AppyTextView;

public abstract class RecyclerTextBinding extends ViewDataBinding {

 public final RecyclerView recyclerView;

 public final ConstraintLayout rootLayout;

 public final AppyTextView nameText;

 /**
  * Stores the three views as passed, with no null check. rootLayout is its own parameter, separate
  * from root.
  */
 public RecyclerTextBinding(Object bindingComponent, View root,
       RecyclerView recyclerView, ConstraintLayout rootLayout, AppyTextView nameText) {
    super(0, root, bindingComponent);
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.nameText = nameText;
 }

}
