/*
 * Binds a theme card layout that has no data variables. It maps twelve ids plus the root
 * LinearLayout once into a 13-slot array and passes all thirteen to CardListBinding in that
 * class's parameter order. It then clears the tag of containerLayout and stores itself on the root
 * view. Pending work is tracked in dirtyFlags, which is 1 after construction or invalidateAll and
 * 0 after executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garroro.android.R;
import com.garroro.android.ui.widget.AppyTextView;

public final class ThemeCardBinding extends CardListBinding {
  public static final SparseIntArray VIEW_INDEXES;
  
  // Index of each view id in the array returned by ViewDataBinding.g
  static {
    VIEW_INDEXES = new SparseIntArray();
    VIEW_INDEXES.put(R.id.theme_name, 1);
    VIEW_INDEXES.put(R.id.layout_card, 2);
    VIEW_INDEXES.put(R.id.background, 3);
    VIEW_INDEXES.put(R.id.avatar, 4);
    VIEW_INDEXES.put(R.id.circle_inner, 5);
    VIEW_INDEXES.put(R.id.avatar_caption, 6);
    VIEW_INDEXES.put(R.id.check, 7);
    VIEW_INDEXES.put(R.id.event_name, 8);
    VIEW_INDEXES.put(R.id.date, 9);
    VIEW_INDEXES.put(R.id.colors, 10);
    VIEW_INDEXES.put(R.id.favourite, 11);
    VIEW_INDEXES.put(R.id.bottom_name, 12);
  }
  
  public long dirtyFlags = -1L;
  
  public ThemeCardBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    // 13 is one past bottom_name's index 12.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 13, null, VIEW_INDEXES));
  }
  
  // Receives the views mapped once from the root view
  private ThemeCardBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] bindings) {
    // Each slot from 0 to 12 is used exactly once; for example slot 0, the root LinearLayout, is
    // the eighth argument, and slot 5, circle_inner, is passed as a plain View.
    super(paramDataBindingComponent, paramView, (ImageView)bindings[4], (AppCompatTextView)bindings[6], (ImageView)bindings[3], (AppCompatTextView)bindings[12], (AppCompatTextView)bindings[7], (View)bindings[5], (RecyclerView)bindings[10], (LinearLayout)bindings[0], (AppyTextView)bindings[9], (AppyTextView)bindings[8], (AppCompatTextView)bindings[11], (CardView)bindings[2], (TextView)bindings[1]);
    this.containerLayout.setTag(null);
    // The keyed tag lets getTag(androidx.databinding.library.R.id.dataBinding) on this view return this binding.
    paramView.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized (this) {
      this.dirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  // No variables are bound; only the pending flag is cleared
  @Override
  public final void executeBindings() {
    // With no variables there is nothing to write to the views; zeroing the flags is what makes
    // hasPendingBindings false afterwards.
    synchronized (this) {
      this.dirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
      return false;
    } 
  }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        // Runs after the flag is set and outside the lock, so the scheduled pass finds the pending
        // value already in place.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
