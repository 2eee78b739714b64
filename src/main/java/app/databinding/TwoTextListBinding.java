/*
 * Holds two text views and a RecyclerView of a layout as final fields for a subclass to supply;
 * the 0 passed to ViewDataBinding means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TwoTextListBinding extends ViewDataBinding {
  public final TextView firstText;
  
  public final RecyclerView list;
  
  public final TextView secondText;
  
  public TwoTextListBinding(Object paramObject, View paramView, TextView paramTextView1, TextView paramTextView2, RecyclerView paramRecyclerView) {
    super(paramObject, paramView, 0);
    this.firstText = paramTextView1;
    this.secondText = paramTextView2;
    this.list = paramRecyclerView;
  }
}
