/*
 * Binds an event detail layout of eighteen mapped view ids that has no data variables. The public
 * constructor maps the root's tree once into a 19-slot array, casts fifteen of those slots in the
 * order ProfileHeaderBinding's constructor takes them, and stores itself on the root view.
 * dirtyFlags is the only state: it is 1 after construction or invalidateAll and 0 after
 * executeBindings, and hasPendingBindings just tests it against zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.R;
import com.garroro.android.ui.widget.AppyTextView;

public final class EventDetailsBinding2 extends ProfileHeaderBinding {
  public static final SparseIntArray VIEW_INDEXES;
  
  // Index of each view id in the array returned by ViewDataBinding.g
  static {
    VIEW_INDEXES = new SparseIntArray();
    VIEW_INDEXES.put(R.id.host, 1);
    VIEW_INDEXES.put(R.id.name, 2);
    VIEW_INDEXES.put(R.id.date, 3);
    VIEW_INDEXES.put(R.id.topTextView, 4);
    VIEW_INDEXES.put(R.id.centerTextView, 5);
    VIEW_INDEXES.put(R.id.bottomTextView, 6);
    VIEW_INDEXES.put(R.id.time, 7);
    VIEW_INDEXES.put(R.id.RSVP, 8);
    VIEW_INDEXES.put(R.id.calendar, 9);
    VIEW_INDEXES.put(R.id.date_line_left, 10);
    VIEW_INDEXES.put(R.id.date_line_right, 11);
    VIEW_INDEXES.put(R.id.address, 12);
    VIEW_INDEXES.put(R.id.phone, 13);
    VIEW_INDEXES.put(R.id.website, 14);
    VIEW_INDEXES.put(R.id.map, 15);
    VIEW_INDEXES.put(R.id.call, 16);
    VIEW_INDEXES.put(R.id.web, 17);
    VIEW_INDEXES.put(R.id.underline, 18);
  }
  
  public long dirtyFlags = -1L;
  
  public EventDetailsBinding2(DataBindingComponent paramDataBindingComponent, View paramView) {
    // 19 is one more than the largest index, 18 for underline; slot 0 holds the root
    // ConstraintLayout, whose plain tag is cleared below.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 19, null, VIEW_INDEXES));
  }
  
  // Receives the views mapped once from the root view
  private EventDetailsBinding2(DataBindingComponent paramDataBindingComponent, View paramView, Object[] bindings) {
    // The arguments follow the superclass parameters, not the index order; for example slot 8, the
    // RSVP view, goes first as an AppyTextView. Slots 10, 11 and 18, the two date lines and the
    // underline, are mapped but not handed on.
    super(paramDataBindingComponent, paramView, (AppyTextView)bindings[8], (AppCompatTextView)bindings[12], (TextView)bindings[6], (ImageButton)bindings[9], (ImageButton)bindings[16], (TextView)bindings[5], (AppCompatImageView)bindings[3], (TextView)bindings[1], (ImageButton)bindings[15], (AppyTextView)bindings[2], (TextView)bindings[13], (TextView)bindings[7], (TextView)bindings[4], (ImageButton)bindings[17], (TextView)bindings[14]);
    ((ConstraintLayout)bindings[0]).setTag(null);
    // Lets getTag with the dataBinding id on this root view return the binding.
    paramView.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Set under the same lock as executeBindings and hasPendingBindings, before requestRebind() runs, so hasPendingBindings() returns true while requestRebind() runs.
    synchronized (this) {
      this.dirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  // No variables are bound; only the pending flag is cleared
  @Override
  public final void executeBindings() {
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
