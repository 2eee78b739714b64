/*
 * Binds a guest count screen layout that maps 39 ids into a 40-slot array and has no data
 * variables. The public constructor maps the root's view tree once, passes 32 of those slots, slot
 * 0 among them, to ProfileFormBinding2 in that class's parameter order, clears the tag on
 * contentLayout and registers itself on the root. A single dirtyFlags field, guarded by this
 * object's lock, records whether a rebind is pending: the constructor and invalidateAll set it to
 * 1 and call requestRebind, and executeBindings resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.R;

public final class GuestCountBinding extends ProfileFormBinding2 {
  public static final SparseIntArray VIEW_INDEXES;
  
  // Index of each view id in the array returned by ViewDataBinding.g
  static {
    VIEW_INDEXES = new SparseIntArray();
    VIEW_INDEXES.put(R.id.container_layout, 1);
    VIEW_INDEXES.put(R.id.screen_title, 2);
    VIEW_INDEXES.put(R.id.total_guests_title, 3);
    VIEW_INDEXES.put(R.id.count_on_list, 4);
    VIEW_INDEXES.put(R.id.count_with_plus_ones, 5);
    VIEW_INDEXES.put(R.id.view_count_on_list, 6);
    VIEW_INDEXES.put(R.id.view_count_plus_ones, 7);
    VIEW_INDEXES.put(R.id.forward_total_guests, 8);
    VIEW_INDEXES.put(R.id.activity_title, 9);
    VIEW_INDEXES.put(R.id.count_logged_in, 10);
    VIEW_INDEXES.put(R.id.view_count_login_mobile, 11);
    VIEW_INDEXES.put(R.id.view_mobile_line, 12);
    VIEW_INDEXES.put(R.id.number_login_mobile, 13);
    VIEW_INDEXES.put(R.id.icon_mobile, 14);
    VIEW_INDEXES.put(R.id.view_count_login_web, 15);
    VIEW_INDEXES.put(R.id.view_web_line, 16);
    VIEW_INDEXES.put(R.id.number_login_web, 17);
    VIEW_INDEXES.put(R.id.icon_web, 18);
    VIEW_INDEXES.put(R.id.view_count_login_mixed, 19);
    VIEW_INDEXES.put(R.id.view_mixed_line, 20);
    VIEW_INDEXES.put(R.id.number_login_mixed, 21);
    VIEW_INDEXES.put(R.id.icon_mixed, 22);
    VIEW_INDEXES.put(R.id.view_count_login_none, 23);
    VIEW_INDEXES.put(R.id.view_none_line, 24);
    VIEW_INDEXES.put(R.id.number_login_none, 25);
    VIEW_INDEXES.put(R.id.icon_none, 26);
    VIEW_INDEXES.put(R.id.forward_login_activity, 27);
    VIEW_INDEXES.put(R.id.plus_ones, 28);
    VIEW_INDEXES.put(R.id.plus_ones_title, 29);
    VIEW_INDEXES.put(R.id.plus_ones_desc, 30);
    VIEW_INDEXES.put(R.id.add_guests_background, 31);
    VIEW_INDEXES.put(R.id.import_contact_icon, 32);
    VIEW_INDEXES.put(R.id.import_contact_text, 33);
    VIEW_INDEXES.put(R.id.add_guest_separator, 34);
    VIEW_INDEXES.put(R.id.add_guests_subtitle, 35);
    VIEW_INDEXES.put(R.id.enter_guest_icon, 36);
    VIEW_INDEXES.put(R.id.enter_guest_text, 37);
    VIEW_INDEXES.put(R.id.appy_cards, 38);
    VIEW_INDEXES.put(R.id.appy_cards_title, 39);
  }
  
  public long dirtyFlags = -1L;
  
  public GuestCountBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    // 40 is the largest index, 39 for appy_cards_title, plus one. An id missing from the inflated
    // tree leaves its slot null, and the casts below pass that null through unchanged.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 40, null, VIEW_INDEXES));
  }
  
  // Receives the views mapped once from the root view
  private GuestCountBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] bindings) {
    // Slot 0, the root ConstraintLayout, is the tenth argument, between slot 8 and slot 22. Slots
    // 3, 9, 29, 30, 31, 34, 35 and 39 are mapped but not handed to the superclass; the title and
    // description ids are among them.
    super(paramDataBindingComponent, paramView, (AppCompatImageView)bindings[38], (ConstraintLayout)bindings[1], (TextView)bindings[10], (TextView)bindings[4], (TextView)bindings[5], (ImageView)bindings[36], (AppCompatTextView)bindings[37], (ImageView)bindings[27], (ImageView)bindings[8], (ConstraintLayout)bindings[0], (ImageView)bindings[22], (ImageView)bindings[14], (ImageView)bindings[26], (ImageView)bindings[18], (ImageView)bindings[32], (AppCompatTextView)bindings[33], (TextView)bindings[21], (TextView)bindings[13], (TextView)bindings[25], (TextView)bindings[17], (TextView)bindings[28], (AppCompatTextView)bindings[2], (View)bindings[19], (View)bindings[11], (View)bindings[23], (View)bindings[15], (View)bindings[6], (View)bindings[7], (View)bindings[20], (View)bindings[12], (View)bindings[24], (View)bindings[16]);
    this.contentLayout.setTag(null);
    paramView.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Raised from its initial -1 to 1 under the same lock that hasPendingBindings reads, before
    // requestRebind schedules the pass that consumes it.
    synchronized (this) {
      this.dirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  // No variables are bound; only the pending flag is cleared
  @Override
  public final void executeBindings() {
    // Clears every bit at once; with nothing bound, this is the whole rebind, and
    // hasPendingBindings reports false until invalidateAll runs again.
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
