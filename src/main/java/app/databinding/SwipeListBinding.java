/*
 * Holds the views of a pull-to-refresh list screen (layout root, an icon, the RecyclerView, its
 * SwipeRefreshLayout and a label), each set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SwipeListBinding extends ViewDataBinding {

  public final ConstraintLayout rootLayout;

  public final AppCompatImageView iconImage;

  public final RecyclerView itemsList;

  public final SwipeRefreshLayout refreshLayout;

  public final TextView emptyLabel;

  public SwipeListBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, AppCompatImageView iconImage, RecyclerView itemsList,
      SwipeRefreshLayout refreshLayout, TextView emptyLabel) {
    // SwipeRefreshLayout reports the pull gesture only through a listener given to it. Neither
    // that listener nor a list adapter is attached here.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.itemsList = itemsList;
    this.refreshLayout = refreshLayout;
    this.emptyLabel = emptyLabel;
  }
}
