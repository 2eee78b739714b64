/*
 * Holds a list layout's RecyclerView and three text views for a subclass that binds them, with no
 * observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garroro.android.ui.widget.AppyTextView;

public abstract class EventsListBinding extends ViewDataBinding {

  public final RecyclerView list;
  public final AppyTextView subtitle;
  public final AppCompatTextView imgIcon;
  public final TextView title2;

  public EventsListBinding(
      Object _bindingComponent,
      View _root,
      RecyclerView list,
      AppCompatTextView title,
      AppyTextView subtitle,
      TextView emptyText
      ) {
    super(_bindingComponent, _root, 0);
    this.list = list;
    // The title parameter is stored in imgIcon and emptyText in title2, so code reading these
    // views must use those field names.
    this.imgIcon = title;
    this.subtitle = subtitle;
    this.title2 = emptyText;
  }
}
